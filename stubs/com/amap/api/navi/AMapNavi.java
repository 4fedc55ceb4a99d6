// Stand-in for Gaode's navigation SDK (com.amap.api.navi.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/** Navigation, one per app: routes from the device's GPS position; listeners hear on the main looper. */
public class AMapNavi {
    public static final int NOT_NAVIGATING = -1;
    private static AMapNavi instance;
    private final Context context;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int lastRouteId;
    private int naviType = NOT_NAVIGATING;

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context.getApplicationContext());
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        post(listener::onInitNaviSuccess);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        // the stand-in speaks no guidance
    }

    /**
     * No path is planned here: success only hands out the next route id, where the SDK plans an
     * actual walking route to the target.
     */
    public void calculateWalkRoute(NaviLatLng to) {
        Location from = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // failure codes: 1 no GPS position, 2 target out of range
        int error = from == null ? 1 : Math.abs(to.getLatitude()) > 90 || Math.abs(to.getLongitude()) > 180 ? 2 : 0;
        int[] routeIds = {++lastRouteId};
        for (AMapNaviListener listener : listeners) {
            post(() -> {
                if (error == 0) {
                    listener.onCalculateRouteSuccess(routeIds);
                } else {
                    listener.onCalculateRouteFailure(error);
                }
            });
        }
    }

    /**
     * Only the type is recorded here; Gaode's navigation also begins guidance and calls each
     * listener's onStartNavi.
     */
    public void startNavi(int type) {
        naviType = type;
    }

    public int getNaviType() {
        return naviType;
    }

    /** Plays the device reaching the destination. */
    public void arriveAtDestination() {
        naviType = NOT_NAVIGATING;
        for (AMapNaviListener listener : listeners) {
            listener.onArriveDestination();
        }
    }

    public void stopNavi() {
        naviType = NOT_NAVIGATING;
    }

    public void destroy() {
        listeners.clear();
        instance = null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
