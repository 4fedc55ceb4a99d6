/*
 * Places a text box on an AMap by rendering a filled CustomInfoWindow into a bitmap and adding it
 * as a marker icon. Each call makes a new view and a new marker. The marker is not kept, so
 * nothing here removes it later.
 */
package com.example.rcgaode;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class RcMapInfoWindow {
    private Context _context;
    private AMap aMap;
    public RcMapInfoWindow(Context context , AMap _aMap){
        this._context = context;
        aMap = _aMap;
    }

    /**
     * The filled view reaches the map as the icon of a marker at latLng.
     */
    public void addInfoWin(LatLng latLng, String msg) {
        CustomInfoWindow infoWindowView = new CustomInfoWindow(this._context);
        infoWindowView.setContent(msg);
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(infoWindowView.getView())));
    }
}
