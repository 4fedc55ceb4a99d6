/*
 * Inflates a layout whose root is a single TextView and exposes it as the info window view, with
 * settable text.
 */
package com.example.rcgaode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Info window of style 0; the other styles only change the layout.
 */
public class CustomInfoWindow {
    private final TextView content;

    public CustomInfoWindow(Context context) {
        this(context, R.layout.custom_info_window);
    }

    /**
     * Subclasses pick the layout here. The cast fails unless the layout's root is a TextView, and
     * inflating with no parent ignores the root's layout params.
     */
    CustomInfoWindow(Context context, int layout) {
        content = (TextView) LayoutInflater.from(context).inflate(layout, null);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public View getView() {
        return content;
    }
}
