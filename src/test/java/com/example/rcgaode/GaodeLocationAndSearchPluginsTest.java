/*
 * Drives the location, reverse geocode and POI search channels through the host activity and
 * checks both their answers and their error cases. Places are added to PoiSearch.PLACES, and a
 * last known fix is set on the shadow LocationManager, before the calls are made.
 */
package com.example.rcgaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GaodeLocationAndSearchPluginsTest {
    @Test
    public void getLocationAnswersTheLastKnownFixAndAnErrorWithoutOne() {
        MainActivity host = Host.start();
        // With no fix known yet, getLocation must answer an error rather than a position.
        assertNotNull(Host.call(host, "rcGaodeLocationPlugin", "getLocation", null).errorCode);

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.1);
        // The network provider's last known fix is set on Robolectric's shadow, and the next call
        // must report exactly its coordinates.
        shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Map<?, ?> position = (Map<?, ?>) Host.call(host, "rcGaodeLocationPlugin", "getLocation", null).value;
        assertEquals(30.5, position.get("lat"));
        assertEquals(104.1, position.get("lon"));
    }

    @Test
    public void reverseGeoCodeAnswersTheNearestAddressAndAnErrorWithNoPlaceNear() {
        // The two places differ only in latitude, so that alone decides which one is nearest.
        PoiSearch.PLACES.add(new PoiItem("Kuanzhai Alley", "Jinli Rd 1", "Chengdu", new LatLonPoint(30.6730, 104.05)));
        PoiSearch.PLACES.add(new PoiItem("Wenshu Temple", "Wenshu Rd 66", "Chengdu", new LatLonPoint(30.6750, 104.05)));
        MainActivity host = Host.start();
        // 30.6746 is 0.0004 from 30.6750 and 0.0016 from 30.6730, so the Wenshu Rd 66 address is
        // expected.
        assertEquals("Wenshu Rd 66", Host.call(host, "rcbaidugeocoder", "reverseGeoCode",
                Host.args("lat", 30.6746, "lon", 104.05)).value);
        // A point far from every place must give an error, not the nearer of two distant places.
        assertNotNull(Host.call(host, "rcbaidugeocoder", "reverseGeoCode",
                Host.args("lat", -45.0, "lon", -120.0)).errorCode);
    }

    @Test
    public void searchPoiAnswersPlacesWithTheKeywordInTheCityAndEmptyWithNoMatch() {
        // The same name appears in two cities, so only the city argument can tell them apart.
        PoiSearch.PLACES.add(new PoiItem("West Lake Teahouse", "Beishan St 2", "Hangzhou", new LatLonPoint(30.25, 120.15)));
        PoiSearch.PLACES.add(new PoiItem("West Lake Teahouse", "Dongfeng Rd 3", "Kunming", new LatLonPoint(25.04, 102.71)));
        MainActivity host = Host.start();
        // "Lake Tea" is only part of the name, so the keyword does not need to match the whole
        // title.
        List<?> pois = (List<?>) Host.call(host, "rcGaodePoiSearchPlugin", "searchPoi",
                Host.args("keyword", "Lake Tea", "city", "Hangzhou")).value;
        assertEquals(1, pois.size());
        Map<?, ?> poi = (Map<?, ?>) pois.get(0);
        assertEquals("West Lake Teahouse", poi.get("name"));
        assertEquals("Beishan St 2", poi.get("address"));
        assertEquals(30.25, poi.get("lat"));
        assertEquals(120.15, poi.get("lon"));
        // A city with no match gives an empty list, not an error.
        assertEquals(Collections.emptyList(), Host.call(host, "rcGaodePoiSearchPlugin", "searchPoi",
                Host.args("keyword", "Lake Tea", "city", "Lhasa")).value);
    }
}
