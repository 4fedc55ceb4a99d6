// Stand-in for Gaode's search SDK (com.amap.api.services.*), a web service that no registry here
// serves: just the members this project calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** The places the service knows (callers add them); the geocoder answers from them too. */
    public static final List<PoiItem> PLACES = new ArrayList<>();
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<PoiItem> found = new ArrayList<>();
            for (PoiItem place : PLACES) {
                // An empty city matches only places whose city is empty here; the SDK searches
                // nationwide then.
                if (place.getTitle().contains(query.keyword) && place.city.equals(query.city)) {
                    found.add(place);
                }
            }
            listener.onPoiSearched(new PoiResult(found), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static class Query {
        final String keyword;
        final String city;

        /**
         * type is dropped here, so no POI category narrows results as in the SDK.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {
        /** rCode AMapException.CODE_AMAP_SUCCESS is success. */
        void onPoiSearched(PoiResult result, int rCode);
    }
}
