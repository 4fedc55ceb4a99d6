/*
 * Registers the map, location, suggestion search, POI search, tools, external map request and
 * navigation plugins with one registrar. It also opens a "rcgaode" channel of its own, where
 * getPlatformVersion returns "Android " plus the OS release, for example "Android 10". setAK is
 * acknowledged with null and does nothing else, and any other method replies notImplemented.
 */
package com.example.rcgaode;

import android.os.Build;

import com.example.rcgaode.extern.map.ExternalMapRequestPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RcgaodePlugin implements MethodChannel.MethodCallHandler {
    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {

        //注册地图插件
        RcMapPlugin.registerWith(registrar);
        //注册定位插件
        GaodeLocationPlugin.registerWith(registrar);
        //注册地理搜索
        GaodeSuggestionSearchPlugin.registerWith(registrar);
        //注册POI搜索
        GaodePoiSearchPlugin.registerWith(registrar);
        //注册工具
        GaodeToolsPlugin.registerWith(registrar);
        //注册外部高德请求
        ExternalMapRequestPlugin.registerWith(registrar);
        //注册导航
        RcMapNaviPlugin.registerWith(registrar);

        // Each plugin registered above sets up its own channel; this one handles only the two
        // plugin-level methods below.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "rcgaode");
        channel.setMethodCallHandler(new RcgaodePlugin());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getPlatformVersion": {
                result.success("Android " + Build.VERSION.RELEASE);
            }
            break;

            case "setAK": {
                result.success(null);

            }
            break;

            default:
                result.notImplemented();
                break;
        }
    }
}
