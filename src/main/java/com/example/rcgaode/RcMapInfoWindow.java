package com.example.rcgaode;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

public class RcMapInfoWindow {
    private Context _context;
    private AMap aMap;
    public RcMapInfoWindow(Context context , AMap _aMap){
        this._context = context;
        aMap = _aMap;
    }

    /**
     * The created view is filled but never attached to the map, so the call shows nothing.
     */
    public void addInfoWin(LatLng latLng, String msg) {
        CustomInfoWindow infoWindowView = new CustomInfoWindow(this._context);
        infoWindowView.setContent(msg);
    }
}
