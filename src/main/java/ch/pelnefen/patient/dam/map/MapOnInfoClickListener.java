/*
 * Closes a marker's info window when the user taps that window, and does nothing else.
 */
package ch.pelnefen.patient.dam.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapOnInfoClickListener implements GoogleMap.OnInfoWindowClickListener {

    @Override
    public void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }
}
