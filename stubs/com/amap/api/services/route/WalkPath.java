// Stand-in for Gaode's search SDK (com.amap.api.services.*), which no registry here serves:
// just the members this project calls.
package com.amap.api.services.route;

import java.util.List;

/** A walk: its steps and its length in metres. */
public class WalkPath {
    private final float distance;
    private final List<WalkStep> steps;

    WalkPath(float distance, List<WalkStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
