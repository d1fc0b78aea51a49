// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// a circle on the map; remove takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> map;
    private final LatLng center;
    private final double radius;
    private final int strokeColor;

    /** Made by GoogleMap.addCircle: map is the list of the circles on the map. */
    public Circle(List<Circle> map, CircleOptions options) {
        this.map = map;
        this.center = options.center;
        this.radius = options.radius;
        this.strokeColor = options.strokeColor;
    }

    public double getRadius() {
        return radius;
    }

    public void remove() {
        map.remove(this);
    }
}
