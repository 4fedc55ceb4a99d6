/*
 * Info window that differs from CustomInfoWindow only in its layout.
 */
package com.example.rcgaode;

import android.content.Context;

public class CustomInfo3Window extends CustomInfoWindow {
    public CustomInfo3Window(Context context) {
        super(context, R.layout.custom_info3_window);
    }
}
