// Stand-in for Gaode's map SDK (com.amap.api.maps.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker icon's image. */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
