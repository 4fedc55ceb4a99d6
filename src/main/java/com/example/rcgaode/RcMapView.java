/*
 * Embeds an AMap TextureMapView in Flutter as a platform view and links it to Dart through a
 * method channel that is unique to each view id. The constructor creates the channel, the map and
 * its custom style, the listeners and the marker helpers. onMethodCall then turns each Dart call
 * into a camera move or a marker change, which it hands to those helpers. Map events flow back to
 * Dart over the same channel: onMapLoaded once loading ends, onMapStatusChangeStart while the
 * camera moves, and onMapStatusChangeFinish with the new centre. The host has to forward onResume
 * and onPause, and call dispose when the view goes away.
 */
package com.example.rcgaode;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcMapView implements PlatformView, MethodChannel.MethodCallHandler {

    private AMap aMap;
    private TextureMapView mMapView;
    private final MethodChannel methodChannel;
    private PluginRegistry.Registrar registrar;
    private Activity curAct;
    private InfoWinMarkerManager infoWinMarkerManager;
    private MarkersOverlayMger makerMager;
    private RunnerMakersManager runnerManager;


    //地图状态变化原因: 1 为手势拖动, 0 为其他
    private int resaon = 0;


    /**
     * Stays null until the first movePoint call. removeTraceMark and clear set it back to null, so
     * the next movePoint builds a fresh marker instead of moving a removed one.
     */
    private TdfMarker tdfMarker = null;

    private StartAndEndMarker startAndEndMarker;



    /**
     * The id keeps each view's channel separate, so id 2 listens on
     * "plugins.com.rc/rcgaodemapview_2". The map has to exist before the helpers are built,
     * because they take the same AMap from it.
     */
    public RcMapView(PluginRegistry.Registrar registrar, BinaryMessenger messenger, int id) {

        //1.创建通道
        methodChannel = new MethodChannel(messenger, "plugins.com.rc/rcgaodemapview_" + id);
        methodChannel.setMethodCallHandler(this);

        //2.建立引用
        this.registrar = registrar;


        //3.创建地图
        mMapView = new TextureMapView(registrar.activeContext());
        curAct = registrar.activity();
        // Starts the map view's lifecycle, using the activity's intent extras as its state bundle,
        // which may be null. This must come before getMap and before any onResume.
        mMapView.onCreate(curAct.getIntent().getExtras());

        //4.获取地图控制器
        aMap = mMapView.getMap();

        // The style is applied before the map loads. If either style asset cannot be read, the
        // default style remains.
        initCustomMapStyle(curAct, aMap);

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                onLoadComplated();
            }
        });

        // Returning true marks every marker tap as handled, so the SDK's default tap behaviour
        // does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        // The adapter supplies info-window views for markers whose windows are shown, such as the
        // titled ones from StartAndEndMarker.
        RcMapInfoWinAdapter adatper = new RcMapInfoWinAdapter(registrar.activeContext());
        infoWinMarkerManager = new InfoWinMarkerManager(aMap);
        aMap.setInfoWindowAdapter(adatper);
        makerMager = new MarkersOverlayMger(aMap);
        // runnerManager and startAndEndMarker are given the view rather than aMap and call getMap
        // on it themselves.
        runnerManager = new RunnerMakersManager(mMapView, registrar.context());
        startAndEndMarker = new StartAndEndMarker(registrar.context(), mMapView);


        // Only onScroll does any work here; it feeds the reason value that the camera listener
        // reports.
        aMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {

            }

            @Override
            public void onFling(float v, float v1) {

            }

            @Override
            public void onScroll(float v, float v1) {
                // Flags the camera change that follows as caused by a drag. The flag holds until
                // onCameraChangeFinish resets it.
                resaon = 1;
            }

            @Override
            public void onLongPress(float v, float v1) {

            }

            @Override
            public void onDown(float v, float v1) {

            }

            @Override
            public void onUp(float v, float v1) {

            }

            @Override
            public void onMapStable() {

            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Fires on every camera update during a move, not just once. Each call sends the
                // current reason, for example 1 for each frame of a drag and 0 during a
                // setLocation animation.
                methodChannel.invokeMethod("onMapStatusChangeStart", resaon);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The flag is reset before reporting, so a later programmatic move reads 0. A drag
                // ending at 30.5, 114.2 sends {"lat": 30.5, "lon": 114.2}.
                resaon = 0;
                double lat = cameraPosition.target.latitude;
                double lon = cameraPosition.target.longitude;

                Map<String, Object> map = new HashMap<>();
                map.put("lat", lat);
                map.put("lon", lon);

                methodChannel.invokeMethod("onMapStatusChangeFinish", map);
            }

        });

    }


    @Override
    public View getView() {
        return this.mMapView;
    }

    @Override
    public void dispose() {

        // Detaching the handler first keeps calls that arrive late from reaching a destroyed map.
        methodChannel.setMethodCallHandler(null);
        mMapView.onDestroy();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {


        // Most cases reply success(null) right away. addRoute and addRouteWithInfo hand the result
        // to GaodeRouteSearch and do not reply here. Unknown method names get notImplemented.
        switch (methodCall.method) {
            case "setPoint":
                Map<String, Number> setAnchorMap = methodCall.arguments();
                // x and y must arrive as Double; a Dart int fails this cast. setCenterPosition
                // truncates them to whole pixels, so 120.7 becomes 120.
                double x = (Double) setAnchorMap.get("x");
                double y = (Double) setAnchorMap.get("y");
                setCenterPosition(x, y);
                result.success(null);
                break;

            case "setLocation":
                Map<String, Number> locaPointMap = methodCall.arguments();
                // Unlike setPoint, this reads the values through Number.doubleValue, so both Dart
                // ints and doubles are accepted.
                double lat = locaPointMap.get("lat").doubleValue();
                double lon = locaPointMap.get("lon").doubleValue();
                setLocation(lat, lon);
                result.success(null);
                break;

            case "addMarks":
                // Expects a list of {lat, lon} maps. An empty list adds nothing, and earlier
                // runners stay until removeMarkers is called.
                List<Map<String, Number>> markercoorList = methodCall.arguments();
                List<LatLng> politLatLngs = new ArrayList<>();
                for (int i = 0; i < markercoorList.size(); i++) {
                    Map<String, Number> latLonMap = markercoorList.get(i);
                    double workerLat = latLonMap.get("lat").doubleValue();
                    double workerLon = latLonMap.get("lon").doubleValue();
                    politLatLngs.add(new LatLng(workerLat, workerLon));
                }
                runnerManager.addRunners(politLatLngs);
                result.success(null);
                break;

            case "removeMarkers":
                runnerManager.clearRunner();
                result.success(null);
                break;

            case "addMark":
                Map<String, Double> markLocaPointMap = methodCall.arguments();
                // These values are unboxed straight from Double, so the coordinates must be sent
                // as doubles.
                double mlat = markLocaPointMap.get("lat");
                double mlon = markLocaPointMap.get("lon");
                makerMager.addMarker(new LatLng(mlat, mlon), BitmapDescriptorFactory.fromResource(R.drawable.marker_default));
                result.success(null);
                break;

            case "addInfo":
                Map<String, Object> markLocaWithInfoMap = methodCall.arguments();
                Double nlat = (Double) markLocaWithInfoMap.get("lat");
                Double nlon = (Double) markLocaWithInfoMap.get("lon");
                String info = (String) markLocaWithInfoMap.get("info");
                // type must arrive as an integer. 0 uses the home-location layout and 1 the runner
                // layout. Any other value adds nothing but still replies success.
                int type = (int) markLocaWithInfoMap.get("type");
                if (type == 0) {
                    View v = LayoutInflater.from(registrar.context()).inflate(R.layout.iv_home_location_layout, mMapView, false);
                    infoWinMarkerManager.addInfoWin(new LatLng(nlat, nlon), info, type, BitmapDescriptorFactory.fromView(v));
                } else if (type == 1) {
                    View view = LayoutInflater.from(registrar.context()).inflate(R.layout.iv_runner_layout, mMapView, false);
                    infoWinMarkerManager.addInfoWin(new LatLng(nlat, nlon), info, type, BitmapDescriptorFactory.fromView(view));
                }
                result.success(null);
                break;

            case "removeInfo":
                Map<String, Double> delInfoLocaPointMap = methodCall.arguments();
                Double dlat = delInfoLocaPointMap.get("lat");
                Double dlon = delInfoLocaPointMap.get("lon");
                infoWinMarkerManager.removeInfo(new LatLng(dlat, dlon));
                result.success(null);
                break;

            case "addRoute":
                Map<String, Object> routeMap = methodCall.arguments();
                double flat = (Double) routeMap.get("flat");
                double flon = (Double) routeMap.get("flon");
                double elat = (Double) routeMap.get("elat");
                double elon = (Double) routeMap.get("elon");
                // Width and height come in as doubles and are truncated to int pixels before the
                // route search uses them.
                double rwidth = (double) routeMap.get("width");
                double rheight = (double) routeMap.get("height");
                // The result is passed to the search object, so replying to Dart is left to it; no
                // success call follows in this case.
                GaodeRouteSearch routeSearch = new GaodeRouteSearch(registrar.activeContext(), result);
                // With no route info, the trailing arguments are 0 and an empty string.
                // addRouteWithInfo fills the last one with its info text.
                routeSearch.addWalkRoute(mMapView, new LatLonPoint(flat, flon),
                        new LatLonPoint(elat, elon), (int) rwidth,
                        (int) rheight, 0, "");
                break;

            case "addRouteWithInfo":
                Map<String, Object> routeward = methodCall.arguments();
                double fwlat = (double) routeward.get("flat");
                double fwlon = (double) routeward.get("flon");
                double ewlat = (double) routeward.get("elat");
                double ewlon = (double) routeward.get("elon");
                double widthward = (double) routeward.get("width");
                double heightward = (double) routeward.get("height");
                String infoward = (String) routeward.get("info");
                GaodeRouteSearch routeSearchWard = new GaodeRouteSearch(registrar.activeContext(), result);
                routeSearchWard.addWalkRoute(mMapView, new LatLonPoint(fwlat, fwlon),
                        new LatLonPoint(ewlat, ewlon), (int) widthward,
                        (int) heightward, 0, infoward);
                break;

            case "movePoint":
                Map<String, Object> moveMap = methodCall.arguments();
                double actlat = (double) moveMap.get("lat");
                double actlon = (double) moveMap.get("lon");
                // The first call builds the trace marker from the runner layout; later calls only
                // move that same marker.
                if (tdfMarker == null) {
                    View v = LayoutInflater.from(registrar.context()).inflate(R.layout.iv_runner_layout, mMapView, false);
                    tdfMarker = new TdfMarker(aMap, new LatLng(actlat, actlon), BitmapDescriptorFactory.fromView(v));
                } else {
                    tdfMarker.changePosition(new LatLng(actlat, actlon));
                }
                result.success(null);
                break;

            case "removeTraceMark":
                if (tdfMarker != null) {
                    tdfMarker.remove();
                    tdfMarker = null;
                }
                result.success(null);
                break;

            case "setStartEndPoint":
                Map<String, Object> startEndMap = methodCall.arguments();
                double slat = (double) startEndMap.get("lat");
                double slon = (double) startEndMap.get("lon");
                double elat1 = (double) startEndMap.get("endlat");
                double elon1 = (double) startEndMap.get("endlon");
                double width1 = (double) startEndMap.get("width");
                double height1 = (double) startEndMap.get("height");
                // Width and height are truncated to ints and become the area StartAndEndMarker
                // fits both points into when it moves the camera.
                startAndEndMarker.addStartAndEnd(slat, slon, elat1, elon1, (int) width1, (int) height1);
                result.success(null);
                break;

            case "setStartEndPointWithInfo":
                Map<String, Object> startEndInfoMap = methodCall.arguments();
                double slatn = (double) startEndInfoMap.get("lat");
                double slonn = (double) startEndInfoMap.get("lon");
                double elatn = (double) startEndInfoMap.get("endlat");
                double elonn = (double) startEndInfoMap.get("endlon");
                double widthn = (double) startEndInfoMap.get("width");
                double heightn = (double) startEndInfoMap.get("height");
                String infon = (String) startEndInfoMap.get("info");
                startAndEndMarker.addStartAndEndWithInfo(slatn, slonn, elatn, elonn, (int) widthn, (int) heightn, infon);
                result.success(null);
                break;

            case "setStartPoint":
                Map<String, Object> startMap = methodCall.arguments();
                double startLat = (double) startMap.get("lat");
                double startLon = (double) startMap.get("lon");
                // Only places a marker. changeStartPointInfo needs this call, setStartEndPoint or
                // setStartEndPointWithInfo to have run first, because it writes to the marker
                // stored there.
                startAndEndMarker.addStart(startLat, startLon);
                result.success(null);
                break;

            case "changeStartPointInfo":
                Map<String, Object> changeMap = methodCall.arguments();
                String changeInfo = (String) changeMap.get("info");
                startAndEndMarker.changeStartPointInfo(changeInfo);
                result.success(null);
                break;


            // aMap.clear removes every overlay; the trace and info-window markers are dropped so
            // movePoint and addInfo add new ones, while runnerManager and startAndEndMarker still
            // hold their removed Marker references.
            case "clear":

                aMap.clear();
                tdfMarker = null;
                infoWinMarkerManager.markers.clear();
                result.success(null);
                break;


            default:
                result.notImplemented();
                break;
        }

    }

    /**
     * Runs when the map reports it has loaded. It hides the compass, scale, zoom and location
     * controls, and makes pinch zoom centre on the map centre. The minimum zoom of 10 stops users
     * zooming out past level 10. Dart is told only after these settings are in place.
     */
    private void onLoadComplated() {

        UiSettings settings = aMap.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setScaleControlsEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setGestureScaleByMapCenter(true);
        aMap.setMinZoomLevel(10f);

        methodChannel.invokeMethod("onMapLoaded", null);
    }

    /**
     * The host must forward activity lifecycle events here. The null check skips a map view that
     * does not exist.
     */
    public void onResume() {
        if (null != mMapView) {
            mMapView.onResume();
        }

    }

    public void onPause() {
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    /**
     * Animates to a complete CameraPosition, so the tilt and rotation are replaced along with the
     * target and zoom.
     */
    public void setLocation(double lat, double lon) {

        //目标点, 缩放级别 15, 倾斜角 30, 旋转角 30

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lon), 15f, 30f, 30f));
        aMap.animateCamera(cameraUpdate);


    }

    public void setCenterPosition(double x, double y) {

        // Sets the screen pixel (x, y) as the point the map treats as its centre, for example when
        // zooming.
        aMap.setPointToCenter((int) x, (int) y);

    }

    /**
     * Both asset files must load; a custom style is applied only when the base and extra data are
     * both present.
     */
    void initCustomMapStyle(Activity activity, AMap aMap) {
        byte[] style = getMapStyleDatas(activity, "style.data");
        byte[] stylesExtra = getMapStyleDatas(activity, "style_extra.data");

        if (style != null && stylesExtra != null) {
            CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
            customMapStyleOptions.setStyleData(style);
            customMapStyleOptions.setStyleExtraData(stylesExtra);
            aMap.setCustomMapStyle(customMapStyleOptions);
        }
    }

    /**
     * Opens the asset and sizes the buffer by available(), then reads into it. Returns null if the
     * asset cannot be opened. Errors while closing the stream are ignored.
     */
    byte[] getMapStyleDatas(Activity activity, String path) {
        byte[] buffer = null;
        InputStream is = null;
        try {
            is = activity.getAssets().open(path);
            int lenght = is.available();
            buffer = new byte[lenght];
            is.read(buffer);
        } catch (IOException ignored) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
        }
        return buffer;
    }

}
