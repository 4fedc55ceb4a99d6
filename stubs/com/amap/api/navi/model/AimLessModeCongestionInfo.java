// Stand-in for Gaode's navigation SDK (not served here); nothing reads it.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
