// Stand-in for Gaode's search SDK (com.amap.api.services.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;

/**
 * The route web service: a walk goes along the start's latitude, then along the end's longitude;
 * the answer comes on the main looper.
 */
public class RouteSearch {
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
        if (Math.abs(from.getLatitude()) > 90 || Math.abs(to.getLatitude()) > 90
                || Math.abs(from.getLongitude()) > 180 || Math.abs(to.getLongitude()) > 180) {
            main.post(() -> l.onWalkRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
        WalkPath path = new WalkPath(metres(from, corner) + metres(corner, to),
                Arrays.asList(new WalkStep(Arrays.asList(from, corner)), new WalkStep(Arrays.asList(corner, to))));
        main.post(() -> l.onWalkRouteSearched(new WalkRouteResult(Arrays.asList(path)), AMapException.CODE_AMAP_SUCCESS));
    }

    private static float metres(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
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
