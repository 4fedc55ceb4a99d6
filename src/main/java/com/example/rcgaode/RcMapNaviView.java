/*
 * Hosts an AMap navigation view as a Flutter platform view, with its own channel named
 * "plugins.com.rc/rcgaodeNaviView_" plus the view id. The constructor takes the shared AMapNavi
 * instance, registers this object as its listener, turns on the built-in voice and builds the
 * view. The view's resume and pause follow the host activity through Application lifecycle
 * callbacks. A "calculateWalkRoute" call asks for a walking route to lat and lon, and the int[]
 * route-success callback then starts navigation. Init results, arrival and user cancel are
 * reported to Dart, and dispose tears everything down.
 */
package com.example.rcgaode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class RcMapNaviView implements PlatformView, MethodChannel.MethodCallHandler, AMapNaviListener, AMapNaviViewListener {
    private PluginRegistry.Registrar registrar;
    /**
     * Registered as a listener in the constructor; dispose stops navigation and destroys this
     * instance.
     */
    private AMapNavi mAMapNavi;    //导航对象(单例)
    private AMapNaviView mAMapNaviView;      //导航view
    private final MethodChannel methodChannel;
    /**
     * Kept in a field so dispose can unregister the very object that was registered.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Each message sent to Dart is a method call with null arguments and no reply handler; most
     * other callbacks in this class have empty bodies.
     */
    @Override
    public void onInitNaviFailure() {
        methodChannel.invokeMethod("onInitNaviFailure", null);
    }

    @Override
    public void onInitNaviSuccess() {
        methodChannel.invokeMethod("onInitNaviSuccess", null);
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s){

    }
    @Override
    public void onEndEmulatorNavi() {

    }
    @Override
    public void onArriveDestination() {
        methodChannel.invokeMethod("onArriveDestination", null);
    }

    /**
     * Runs after a route calculation started by calculateWalkRoute succeeds. The route ids in ints
     * are not used, and navigation starts right away without any message to Dart.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // 1: real GPS navigation
        mAMapNavi.startNavi(1);
    }
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }


    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * This only tells Dart that the user cancelled; nothing is stopped here, and dispose is where
     * navigation is stopped.
     */
    @Override
    public void onNaviCancel() {
        methodChannel.invokeMethod("onNaviCancel", null);
    }


    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }


    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviSetting() {

    }

    /**
     * Needs registrar.activity() to be non-null, because it is read here and in initNaviView.
     * Building the view without an attached activity throws a NullPointerException.
     */
    public RcMapNaviView(PluginRegistry.Registrar registrar, BinaryMessenger messenger, int id) {
        // The id suffix gives each view instance its own channel, so calls meant for one view
        // never reach another.
        this.methodChannel = new MethodChannel(messenger, "plugins.com.rc/rcgaodeNaviView_" + id);
        this.methodChannel.setMethodCallHandler(this);
        this.registrar = registrar;
        mAMapNavi = AMapNavi.getInstance(this.registrar.activity().getApplication().getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);

        mAMapNavi.setUseInnerVoice(true);//设置系统语音

        initNaviView();
    }

    private void initNaviView() {
        // The view is created with activeContext. The host activity's intent extras are passed to
        // onCreate as its saved state, and they may be null.
        mAMapNaviView = new AMapNaviView(registrar.activeContext());
        mAMapNaviView.onCreate(registrar.activity().getIntent().getExtras());

        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(1);

        // The callback is registered on the Application and unregistered in dispose.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Application callbacks fire for every activity in the app; the identity check
                // forwards only the host activity's resume and pause to the view.
                if (activity == registrar.activity()) {
                    mAMapNaviView.onResume();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == registrar.activity()) {
                    mAMapNaviView.onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
        // Without this registration the navigation view would never receive onResume or onPause.
        registrar.activity().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public View getView() {
        // Returns the same view created in the constructor for the whole life of this object.
        return mAMapNaviView;
    }

    /**
     * Order matters: the view is released and destroyed first, then navigation is stopped before
     * the shared instance is destroyed.
     */
    @Override
    public void dispose() {
        // The callbacks and the channel handler are removed first, so neither a lifecycle event
        // nor a Dart call can reach the view or the navigator after they are destroyed.
        registrar.activity().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        methodChannel.setMethodCallHandler(null);
        mAMapNaviView.onDestroy();
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {

        Map<String, Object> params;
        switch (methodCall.method) {
            case "calculateWalkRoute": {
                params = (Map<String, Object>) methodCall.arguments;
                // These casts unbox only a Double. A Dart int such as 30 arrives as an Integer and
                // throws ClassCastException, and a missing key throws NullPointerException.
                double lat = (double) (params.get("lat"));
                double lon = (double) (params.get("lon"));
                // Only the destination is passed. result.success(null) is sent right away, before
                // the route is known; a successful calculation shows up later through
                // onCalculateRouteSuccess, which starts navigation.
                mAMapNavi.calculateWalkRoute(new NaviLatLng(lat, lon));
                result.success(null);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

}
