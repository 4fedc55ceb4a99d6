// Stand-in for Gaode's location SDK (com.amap.api.location.*), a device service that no registry
// here serves: just the members this project calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
