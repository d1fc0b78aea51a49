// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// a circle on the map; remove takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> map;
    private final double radius;

    /** Made by GoogleMap.addCircle: map is the list of the circles on the map. */
    public Circle(List<Circle> map, CircleOptions options) {
        this.map = map;
        this.radius = options.radius;
    }

    public double getRadius() {
        return radius;
    }

    public void remove() {
        map.remove(this);
    }
}
