// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// an icon; it keeps its Bitmap so that what was drawn can be read back.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stand-in only: the bitmap this icon was made from. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
