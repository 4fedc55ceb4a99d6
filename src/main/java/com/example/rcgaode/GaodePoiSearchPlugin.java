/*
 * Runs an asynchronous keyword POI search for Dart on the rcGaodePoiSearchPlugin channel.
 * searchPoi reads keyword and city from a map argument and starts the search. The listener later
 * answers either a list of name, address, lat and lon maps or an error code. Other methods are not
 * implemented.
 */
package com.example.rcgaode;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GaodePoiSearchPlugin implements MethodChannel.MethodCallHandler {

    final MethodChannel channel;
    final PluginRegistry.Registrar registrar;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "rcGaodePoiSearchPlugin");
        channel.setMethodCallHandler(new GaodePoiSearchPlugin(channel, registrar));
    }

    public GaodePoiSearchPlugin(MethodChannel channel, PluginRegistry.Registrar registrar) {
        this.channel = channel;
        this.registrar = registrar;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (methodCall.method) {
            case "searchPoi": {// 关键字搜索POI
                // The arguments must be a map. A missing keyword or city reaches the query as
                // null.
                Map<String, Object> params = (Map<String, Object>) methodCall.arguments;
                // The empty middle argument leaves the category open, so only the keyword and the
                // city narrow the results.
                PoiSearch.Query query = new PoiSearch.Query((String) params.get("keyword"), "", (String) params.get("city"));
                PoiSearch search = new PoiSearch(registrar.context(), query);
                search.setOnPoiSearchListener((poiResult, rCode) -> {
                    // Any code other than success answers an error, with the number as a string.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                        result.error(String.valueOf(rCode), "poi search failed", null);
                        return;
                    }
                    // No matches is not an error: the reply is then an empty list, as the tests
                    // expect for a city with no match.
                    List<Map<String, Object>> pois = new ArrayList<>();
                    for (PoiItem item : poiResult.getPois()) {
                        Map<String, Object> poi = new HashMap<>();
                        // The item's title becomes name and its snippet becomes address.
                        poi.put("name", item.getTitle());
                        poi.put("address", item.getSnippet());
                        poi.put("lat", item.getLatLonPoint().getLatitude());
                        poi.put("lon", item.getLatLonPoint().getLongitude());
                        pois.add(poi);
                    }
                    result.success(pois);
                });
                search.searchPOIAsyn();
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

}
