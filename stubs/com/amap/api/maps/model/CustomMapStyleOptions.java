// Stand-in for Gaode's map SDK (com.amap.api.maps.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.maps.model;

/** A custom map style; this map draws no tiles, so the data is not kept. */
public class CustomMapStyleOptions {
    public void setStyleData(byte[] data) {
    }

    public void setStyleExtraData(byte[] data) {
    }
}
