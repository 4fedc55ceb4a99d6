/*
 * Opens turn-by-turn navigation in an external map app for Dart on the
 * rcGaodeExternalMapRequestPlugin channel. openNavi first checks that the package GAODE_MAP is
 * installed. It then starts that app with a navi URI built from the name, lat and lon arguments.
 * It answers true once the activity is started and false when the app is absent.
 */
package com.example.rcgaode.extern.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public class ExternalMapRequestPlugin implements MethodChannel.MethodCallHandler {

    static final String GAODE_MAP = "com.autonavi.minimap";

    final MethodChannel channel;
    final PluginRegistry.Registrar registrar;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "rcGaodeExternalMapRequestPlugin");
        channel.setMethodCallHandler(new ExternalMapRequestPlugin(channel, registrar));
    }

    public ExternalMapRequestPlugin(MethodChannel channel, PluginRegistry.Registrar registrar) {
        this.channel = channel;
        this.registrar = registrar;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (methodCall.method) {
            case "openNavi": {// 调起高德地图导航
                Map<String, Object> params = (Map<String, Object>) methodCall.arguments;
                Context context = registrar.activeContext();
                try {
                    // getPackageInfo throws when the package is not installed; that case is
                    // answered as false, not as an error.
                    context.getPackageManager().getPackageInfo(GAODE_MAP, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    result.success(false);
                    break;
                }
                // Uri.encode keeps spaces and reserved characters in the name inside the one
                // poiname value.
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + context.getPackageName()
                        + "&poiname=" + Uri.encode((String) params.get("name"))
                        + "&lat=" + params.get("lat") + "&lon=" + params.get("lon") + "&dev=0");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Setting the package sends the intent to that app and to no other handler.
                intent.setPackage(GAODE_MAP);
                // activeContext may be the application context, and starting an activity from a
                // context that is not an activity needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                result.success(true);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

}
