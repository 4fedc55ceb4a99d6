// Stand-in for Gaode's search SDK (com.amap.api.services.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

/**
 * The route web service: a walk goes along the start's latitude, then along the end's longitude;
 * the answer comes on the main looper.
 */
public class RouteSearch {
    public static final int CODE_SUCCESS = 1000;
    static final int CODE_INVALID_PARAMETER = 1901;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        OnRouteSearchListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        if (!valid(from) || !valid(to)) {
            main.post(() -> l.onWalkRouteSearched(null, CODE_INVALID_PARAMETER));
            return;
        }
        LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
        List<WalkStep> steps = Arrays.asList(step(from, corner), step(corner, to));
        float distance = 0;
        for (WalkStep s : steps) {
            distance += AMapUtils.calculateLineDistance(latLng(s.getPolyline().get(0)), latLng(s.getPolyline().get(1)));
        }
        WalkRouteResult result = new WalkRouteResult(Arrays.asList(new WalkPath(distance, steps)));
        main.post(() -> l.onWalkRouteSearched(result, CODE_SUCCESS));
    }

    private static boolean valid(LatLonPoint p) {
        return Math.abs(p.getLatitude()) <= 90 && Math.abs(p.getLongitude()) <= 180;
    }

    private static WalkStep step(LatLonPoint a, LatLonPoint b) {
        return new WalkStep(Arrays.asList(a, b));
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public interface OnRouteSearchListener {
        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** The walk mode is taken but there is one kind of walk here. */
    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }
}
