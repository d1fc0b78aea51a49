// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// what the map shows, from the camera's target and zoom and the size of the map's view
// (Web Mercator, 256 * 2^zoom px round the world; the stand-in's map is flat, without tilt or bearing).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_SIZE = 256;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        double x = x(camera.target.longitude);
        double y = y(camera.target.latitude);
        double halfWidth = width / 2.0 / worldSize;
        double halfHeight = height / 2.0 / worldSize;
        LatLng farLeft = latLng(x - halfWidth, y - halfHeight);
        LatLng farRight = latLng(x + halfWidth, y - halfHeight);
        LatLng nearLeft = latLng(x - halfWidth, y + halfHeight);
        LatLng nearRight = latLng(x + halfWidth, y + halfHeight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** The world as the unit square: x runs from west to east, y from north to south. */
    static double x(double longitude) {
        return longitude / 360 + 0.5;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), (x - 0.5) * 360);
    }
}
