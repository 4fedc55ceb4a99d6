// Stand-in for Gaode's map SDK (com.amap.api.maps.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.maps;

/** Which built-in controls show; they all show until turned off. */
public class UiSettings {
    private boolean compass = true;
    private boolean scaleControls = true;
    private boolean zoomControls = true;
    private boolean myLocationButton = true;
    private boolean gestureScaleByMapCenter;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setGestureScaleByMapCenter(boolean byCenter) {
        gestureScaleByMapCenter = byCenter;
    }

    public boolean isGestureScaleByMapCenter() {
        return gestureScaleByMapCenter;
    }
}
