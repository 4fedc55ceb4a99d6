// Stand-in for Gaode's location SDK (com.amap.api.location.*), a device service that no registry
// here serves: just the members this project calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/** Gives one fix per start: the device's last known position, GPS first, then network. */
public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * This stub posts one last-known fix per start; Gaode's client locates itself and by default
     * repeats until stopped.
     */
    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            listener.onLocationChanged(fix == null ? new AMapLocation(12) : new AMapLocation(fix));
        });
    }
}
