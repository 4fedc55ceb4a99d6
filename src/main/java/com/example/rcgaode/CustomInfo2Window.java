/*
 * Info window that differs from CustomInfoWindow only in its layout.
 */
package com.example.rcgaode;

import android.content.Context;

public class CustomInfo2Window extends CustomInfoWindow {
    public CustomInfo2Window(Context context) {
        super(context, R.layout.custom_info2_window);
    }
}
