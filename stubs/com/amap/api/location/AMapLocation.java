// Stand-in for Gaode's location SDK (com.amap.api.location.*), a device service that no registry
// here serves: just the members this project calls.
package com.amap.api.location;

import android.location.Location;

/** A fix; error code 0 when it holds a position. */
public class AMapLocation extends Location {
    private final int errorCode;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "no position known";
    }
}
