// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// the camera moves this project makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, width, height) -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /** Centers the bounds and takes the largest zoom that shows them inside the map, less the padding in px. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            if (east < west) east += 1;
            double north = Projection.y(bounds.northeast.latitude);
            double south = Projection.y(bounds.southwest.latitude);
            double scale = Math.min((width - 2 * padding) / (east - west), (height - 2 * padding) / (south - north));
            float zoom = (float) Math.min(MAX_ZOOM, Math.log(scale / Projection.TILE_SIZE) / Math.log(2));
            return new CameraPosition(Projection.latLng((west + east) / 2, (north + south) / 2), zoom, current.tilt, current.bearing);
        });
    }
}
