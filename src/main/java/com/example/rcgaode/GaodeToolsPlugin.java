/*
 * Serves two distance queries on the "rcGaodeToolsPlugin" channel, both taking a start point
 * (flat, flon) and an end point (elat, elon). "distance" hands the points and the pending Result
 * to GaodeRouteSearch and does not answer here. "lineDistance" answers at once with
 * AMapUtils.calculateLineDistance. Any other method gets notImplemented.
 */
package com.example.rcgaode;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;

import java.util.Map;

/**
 * gaode tools
 */
public class GaodeToolsPlugin implements MethodChannel.MethodCallHandler {

    final MethodChannel channel;
    final PluginRegistry.Registrar registrar;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "rcGaodeToolsPlugin");
        channel.setMethodCallHandler(new GaodeToolsPlugin(channel, registrar));

        // The destroy listener does nothing and returns false, so the view is not kept.
        registrar.addViewDestroyListener(
                new PluginRegistry.ViewDestroyListener() {
                    @Override
                    public boolean onViewDestroy(FlutterNativeView flutterNativeView) {
                        return false;
                    }
                });
    }

    public GaodeToolsPlugin(MethodChannel channel, PluginRegistry.Registrar registrar) {
        this.channel = channel;
        this.registrar = registrar;
    }


    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Declared once for both cases; each case keeps its locals inside braces so both blocks
        // can reuse the names flat, flon, elat and elon.
        Map<String, Object> params;
        switch (methodCall.method) {
            case "distance": {// 获取路径距离
                params = (Map<String, Object>) methodCall.arguments;
                // Reading through Number accepts both int and double from Dart; a missing key
                // gives null and a NullPointerException.
                double flat = ((Number) params.get("flat")).doubleValue();
                double flon = ((Number) params.get("flon")).doubleValue();
                double elat = ((Number) params.get("elat")).doubleValue();
                double elon = ((Number) params.get("elon")).doubleValue();
                // The Result is handed over here, so this case must not call result again;
                // activeContext is used as the search context.
                GaodeRouteSearch routeSearch = new GaodeRouteSearch(registrar.activeContext(), result);
                routeSearch.getDistance(new LatLonPoint(flat, flon), new LatLonPoint(elat, elon));
                break;
            }
            case "lineDistance":{//获取两点间直线距离

                params = (Map<String, Object>) methodCall.arguments;
                // Same parsing as distance: a missing key throws before anything is computed.
                double flat = ((Number) params.get("flat")).doubleValue();
                double flon = ((Number) params.get("flon")).doubleValue();
                double elat = ((Number) params.get("elat")).doubleValue();
                double elon = ((Number) params.get("elon")).doubleValue();
                // calculateLineDistance returns a float, which the standard codec sends to Dart as
                // a double.
                result.success(AMapUtils.calculateLineDistance(new LatLng(flat,flon),new LatLng(elat,elon)));
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

}
