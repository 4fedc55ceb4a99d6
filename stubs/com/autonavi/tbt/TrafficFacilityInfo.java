// Stand-in for Gaode's navigation SDK (not served here); nothing reads it.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
