// Stand-in for Gaode's navigation SDK (com.amap.api.navi.*), which no registry here serves:
// just the members this project overrides.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviInfo;

/** What the navigation view tells its listener. */
public interface AMapNaviViewListener {
    boolean onNaviBackClick();
    void onNaviCancel();
    void onNaviMapMode(int mode);
    void onNaviTurnClick();
    void onScanViewButtonClick();
    void onLockMap(boolean locked);
    void onNaviViewLoaded();
    void onPlayRing(int type);
    void onMapTypeChanged(int type);
    void onNaviViewShowMode(int mode);
    void onNextRoadClick();
    void onNaviInfoUpdated(AMapNaviInfo info);
    void onNaviSetting();
}
