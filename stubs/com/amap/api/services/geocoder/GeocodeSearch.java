// Stand-in for Gaode's search SDK (com.amap.api.services.*), a web service that no registry here
// serves: just the members this project calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

/** Reverse geocoding from the places the service knows (PoiSearch.PLACES): the nearest one's address. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiItem nearest = null;
            float best = query.radius;
            float[] metres = new float[1];
            for (PoiItem place : PoiSearch.PLACES) {
                LatLonPoint p = place.getLatLonPoint();
                Location.distanceBetween(query.point.getLatitude(), query.point.getLongitude(),
                        p.getLatitude(), p.getLongitude(), metres);
                if (metres[0] <= best) {
                    best = metres[0];
                    nearest = place;
                }
            }
            // Here a point with no known place within the radius gets the invalid-parameter code,
            // while Gaode's service still names the point's area.
            if (nearest == null) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER); // nothing within the radius
            } else {
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(nearest.getSnippet())), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        /** rCode AMapException.CODE_AMAP_SUCCESS is success. */
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
