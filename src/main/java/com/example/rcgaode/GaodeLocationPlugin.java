/*
 * Answers one-shot location requests from Dart on the rcGaodeLocationPlugin channel. Each
 * getLocation call builds its own AMapLocationClient from the registrar's context. The client's
 * listener replies later with either an error or a lat/lon map. Any other method is answered as
 * not implemented.
 */
package com.example.rcgaode;

import com.amap.api.location.AMapLocationClient;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class GaodeLocationPlugin implements MethodChannel.MethodCallHandler {

    final MethodChannel channel;
    final PluginRegistry.Registrar registrar;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "rcGaodeLocationPlugin");
        channel.setMethodCallHandler(new GaodeLocationPlugin(channel, registrar));
    }

    public GaodeLocationPlugin(MethodChannel channel, PluginRegistry.Registrar registrar) {
        this.channel = channel;
        this.registrar = registrar;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (methodCall.method) {
            case "getLocation": {// 单次定位
                // A new client for each call means concurrent requests never share a listener or a
                // reply.
                AMapLocationClient client = new AMapLocationClient(registrar.context());
                client.setLocationListener(location -> {
                    // A non-zero code is a failure: the code goes back as a string error code,
                    // together with the library's error text.
                    if (location.getErrorCode() != 0) {
                        result.error(String.valueOf(location.getErrorCode()), location.getErrorInfo(), null);
                        return;
                    }
                    // The position goes back in degrees, as doubles under lat and lon.
                    Map<String, Object> position = new HashMap<>();
                    position.put("lat", location.getLatitude());
                    position.put("lon", location.getLongitude());
                    result.success(position);
                });
                client.startLocation();
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

}
