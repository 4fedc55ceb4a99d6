/*
 * Manages a group of runner markers that all share one icon, inflated from the runner layout when
 * the manager is built. addRunners adds a batch in one call and keeps the returned markers, and
 * clearRunner removes all of them from the map and forgets them.
 */
package com.example.rcgaode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class RunnerMakersManager {

    private AMap map;
    private List<Marker> runners = new ArrayList<>();
    private BitmapDescriptor icon;

    public RunnerMakersManager(TextureMapView mapView, Context mContext) {
        this.map = mapView.getMap();
        View v = LayoutInflater.from(mContext).inflate(R.layout.iv_runner_layout, mapView, false);
        // The icon is made once here and reused by every marker the manager adds.
        icon = BitmapDescriptorFactory.fromView(v);
    }

    public void addRunners(List<LatLng> latLngs) {
        ArrayList<MarkerOptions> mkoList = new ArrayList<>();
        for (int i = 0; i < latLngs.size(); i++) {
            MarkerOptions mko = new MarkerOptions()
                    .position(latLngs.get(i))
                    .icon(icon);
            mkoList.add(mko);
        }
        if (mkoList.size()>0){
            // The second argument false keeps the camera where it is instead of zooming to fit the
            // new markers, which are tracked beside the earlier ones so clearRunner removes all.
            this.runners.addAll(map.addMarkers(mkoList,false));
        }

    }

    /**
     * Each marker is removed from the map before the list is emptied, so a second call finds
     * nothing left to remove.
     */
    public void clearRunner() {
        for (int i = 0; i < runners.size(); i++) {
            runners.get(i).remove();
        }
        runners.clear();
    }
}
