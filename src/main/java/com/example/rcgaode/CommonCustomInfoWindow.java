/*
 * Info window that differs from CustomInfoWindow only in its inflated layout.
 */
package com.example.rcgaode;

import android.content.Context;

public class CommonCustomInfoWindow extends CustomInfoWindow {
    public CommonCustomInfoWindow(Context context) {
        super(context, R.layout.common_custom_info_window);
    }
}
