/*
 * Places start and end markers on the map. Their icons come from two layouts and are inflated once
 * in the constructor. addStartAndEnd and addStartAndEndWithInfo add the pair and then animate the
 * camera to fit both points, and the second also shows the end marker's title in its info window.
 * addStart places a single marker using the end icon and stores it as endMarker, which is why
 * changeStartPointInfo retitles that marker. Each add call overwrites the stored references
 * without removing markers placed before.
 */
package com.example.rcgaode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class StartAndEndMarker {

    private AMap aMap;
    private Marker startMarker = null;
    private Marker endMarker = null;
    private BitmapDescriptor fromIcon;
    private BitmapDescriptor toIcon;

    public StartAndEndMarker(Context context, TextureMapView mapView) {
        this.aMap = mapView.getMap();
        View from = LayoutInflater.from(context).inflate(R.layout.iv_get_layout, mapView, false);
        View to = LayoutInflater.from(context).inflate(R.layout.iv_recv_layout, mapView, false);
        fromIcon = BitmapDescriptorFactory.fromView(from);
        toIcon = BitmapDescriptorFactory.fromView(to);
    }

    /**
     * pLeft and pTop are passed to newLatLngBounds in its width and height slots, with no padding,
     * so the camera fits both points within that pixel area.
     */
    public void addStartAndEnd(double slat, double slon, double elat, double elon, int pLeft, int pTop) {

        /**
         * 添加起点
         */

        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(slat, slon))
                .icon(fromIcon);
        startMarker = aMap.addMarker(options);

        /**
         * 添加终点
         */

        MarkerOptions options1 = new MarkerOptions()
                .position(new LatLng(elat, elon))
                .icon(toIcon);

        endMarker = aMap.addMarker(options1);
        endMarker.setObject(3);

        /**
         * 移动到合适的位置
         */

        try {

            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(new LatLng(slat, slon));
            builder.include(new LatLng(elat, elon));
            LatLngBounds build = builder.build();
            // Any failure while building the bounds or animating is only printed, and the markers
            // already added stay on the map.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build, pLeft, pTop, 0));

        } catch (Throwable e) {
           e.printStackTrace();
        }
    }

    /**
     * Matches addStartAndEnd, but also gives the end marker the info text as its title and opens
     * its info window before the camera moves.
     */
    public void addStartAndEndWithInfo(double slat, double slon, double elat, double elon, int pLeft, int pTop, String info) {

        /**
         * 添加起点
         */

        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(slat, slon))
                .icon(fromIcon);
        startMarker = aMap.addMarker(options);

        /**
         * 添加终点
         */

        MarkerOptions options1 = new MarkerOptions()
                .position(new LatLng(elat, elon))
                .icon(toIcon);

        endMarker = aMap.addMarker(options1);
        endMarker.setTitle(info);
        endMarker.setObject(3);
        endMarker.showInfoWindow();

        /**
         * 移动到合适的位置
         */

        try {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(new LatLng(slat, slon));
            builder.include(new LatLng(elat, elon));
            LatLngBounds build = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build, pLeft, pTop, 0));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The marker uses toIcon and is stored in endMarker, so changeStartPointInfo and clear act on
     * it.
     */
    public void addStart(double lat, double lon) {
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(lat, lon))
                .icon(toIcon);
        endMarker = aMap.addMarker(options);
        endMarker.setObject(3);
    }

    /**
     * Needs one of the add methods to have run first; while endMarker is still null this throws a
     * NullPointerException.
     */
    public void changeStartPointInfo(String info) {
        endMarker.setTitle(info);
        endMarker.showInfoWindow();
    }

    /**
     * Removes whichever markers exist but keeps the references, so a later changeStartPointInfo
     * still writes to the removed end marker.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
    }
}
