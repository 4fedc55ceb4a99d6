/*
 * Answers reverse-geocoding requests from Flutter on the "rcbaidugeocoder" channel. A
 * "reverseGeoCode" call with lat and lon starts an asynchronous AMap regeocode query. Its listener
 * later completes the same Result with the formatted address, or with an error whose code is the
 * AMap result code. Any other method gets notImplemented. registerWith installs the handler and a
 * view-destroy listener that calls onDestroy.
 */
package com.example.rcgaode;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;

import java.util.Map;

public class GaodeSuggestionSearchPlugin implements MethodChannel.MethodCallHandler {
  final MethodChannel channel;
  private final PluginRegistry.Registrar registrar;

  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "rcbaidugeocoder");
    GaodeSuggestionSearchPlugin plugin = new GaodeSuggestionSearchPlugin(registrar, channel);
    channel.setMethodCallHandler(plugin);

    registrar.addViewDestroyListener(
      new PluginRegistry.ViewDestroyListener() {
        @Override
        public boolean onViewDestroy(FlutterNativeView flutterNativeView) {
          plugin.onDestroy();
          // Returning false tells Flutter that the plugin does not keep the destroyed native view.
          return false;
        }
      });
  }

  public GaodeSuggestionSearchPlugin(PluginRegistry.Registrar registrar, MethodChannel channel) {
    this.registrar = registrar;
    this.channel = channel;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "reverseGeoCode": {
        // Reading through Number accepts both Dart ints and doubles; a missing lat or lon throws a
        // NullPointerException before any query starts.
        Map<String, Object> params = (Map<String, Object>) call.arguments;
        LatLonPoint point = new LatLonPoint(((Number) params.get("lat")).doubleValue(),
            ((Number) params.get("lon")).doubleValue());
        // A new GeocodeSearch is made for each call, so each listener stays tied to its own
        // Result.
        GeocodeSearch search = new GeocodeSearch(registrar.context());
        search.setOnGeocodeSearchListener((regeocodeResult, rCode) -> {
          // Any code other than success is passed to Dart as the error code in string form, and
          // the listener returns without reading the address.
          if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            result.error(String.valueOf(rCode), "reverse geocode failed", null);
            return;
          }
          result.success(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        });
        search.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
        break;
      }
      default:
        result.notImplemented();
        break;
    }
  }

  void onDestroy() {
  }
}
