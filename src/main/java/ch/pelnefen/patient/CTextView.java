/*
 * A text view whose three constructors all set the book-weight face from VFont as the normal
 * typeface.
 */
package ch.pelnefen.patient;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ch.pelnefen.patient.helpers.VFont;

public class CTextView extends AppCompatTextView {

    public CTextView(Context context) {
        super(context);
        init(null);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * The attrs argument is not read, so XML attributes do not change the font chosen here.
     */
    private void init(AttributeSet attrs){
        setTypeface(VFont.getFruBook(getContext()), Typeface.NORMAL);
    }
}
