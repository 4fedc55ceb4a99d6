// Stand-in for Gaode's navigation SDK (com.amap.api.navi.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The navigation view; the stand-in draws nothing and keeps its lifecycle state. */
public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;
    private boolean resumed;
    private boolean destroyed;

    public AMapNaviView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        // nothing saved to restore
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setNaviMode(int mode) {
        // the stand-in draws no map to turn
    }

    /**
     * Only flags change here, where Gaode's view also resumes, pauses and frees its map.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Plays the user pressing the view's cancel button. */
    public void clickCancel() {
        listener.onNaviCancel();
    }
}
