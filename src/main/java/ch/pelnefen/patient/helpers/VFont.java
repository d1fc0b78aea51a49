/*
 * Caches custom typefaces loaded from the app's asset fonts folder so each font file is read only
 * once per process. Each getter loads its font on the first call and stores it in a static field.
 * Every later call returns that same Typeface, whatever Context is passed. The Context only
 * supplies the AssetManager for the first load, so any Context of this app works.
 */
package ch.pelnefen.patient.helpers;

import android.content.Context;
import android.graphics.Typeface;

public class VFont {
    /**
     * One static slot per font, null until its getter first runs; package-private, so code in this
     * package can also read or preset them.
     */
    static Typeface _fruBold;
    static Typeface _fruLight;
    static Typeface _fruBook;
    static Typeface _fruMedium;
    static Typeface _fruLightIt;
    static Typeface _fruBoldIt;

    public static Typeface getFruBold(Context context) {
        // Lazy load: createFromAsset runs only while the slot is still null, and the result is
        // kept for the lifetime of the class.
        if (_fruBold == null) {
            _fruBold = Typeface.createFromAsset(context.getAssets(), "fonts/FrutigerNeueLTComBold.ttf");
        }
        return _fruBold;
    }

    public static Typeface getFruLight(Context context) {
        if (_fruLight == null) {
            _fruLight =Typeface.createFromAsset(context.getAssets(), "fonts/FrutigerNeueLTW1G-Light.otf");
        }
        return _fruLight;
    }

    public static Typeface getFruBook(Context context) {
        if (_fruBook == null) {
            _fruBook = Typeface.createFromAsset(context.getAssets(), "fonts/frutigerNeueBook.ttf");
        }
        return _fruBook;
    }

    public static Typeface getFruMedium(Context context) {
        if (_fruMedium == null) {
            _fruMedium =Typeface.createFromAsset(context.getAssets(), "fonts/FrutigerNeueLTW1G-Medium.otf");
        }
        return _fruMedium;
    }

    public static Typeface getFruLightItalic(Context context) {
        if (_fruLightIt == null) {
            _fruLightIt = Typeface.createFromAsset(context.getAssets(), "fonts/FrutigerNeueLTW1G-LightIt.otf");
        }
        return _fruLightIt;
    }

    public static Typeface getFruBoldItalic(Context context) {
        if (_fruBoldIt == null) {
            _fruBoldIt = Typeface.createFromAsset(context.getAssets(), "fonts/FrutigerNeueLTComBoldIt.ttf");
        }
        return _fruBoldIt;
    }
}
