/*
 * Handles taps on map markers. The city-center marker only closes its info window and consumes the
 * click. For any other marker, the matching doctor item is found by comparing marker ids and
 * passed to the doctors map.
 */
package ch.pelnefen.patient.dam.map;

import ch.pelnefen.patient.interfaces.IDoctorsMap;
import ch.pelnefen.patient.models.DigitalMapMarker;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class OnMapMarkerClickListener implements GoogleMap.OnMarkerClickListener {

    private IDoctorsMap doctorsMap;

    public OnMapMarkerClickListener(IDoctorsMap doctorsMap) {
        this.doctorsMap = doctorsMap;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Marker ids identify markers, so the stored city-center marker must be the same one shown
        // on the map.
        if (marker != null && doctorsMap != null && doctorsMap.getCityCenterMarker() != null && marker.getId().equals(doctorsMap.getCityCenterMarker().getId())) {
            marker.hideInfoWindow();
            return true;
        }
        if (marker != null) {
            // A linear scan returns the first item whose rendered Marker has the clicked id, or
            // null if none does.
            DigitalMapMarker clickedItem = CollectionsKt.firstOrNull(doctorsMap.getDoctorsDigitalMapMarkers(), new Function1<DigitalMapMarker, Boolean>() {
                @Override
                public Boolean invoke(DigitalMapMarker digitalMapMarker) {
                    return digitalMapMarker != null && digitalMapMarker.getMarkerData() != null && digitalMapMarker.getMarkerData().mapMarker != null
                            && digitalMapMarker.getMarkerData().mapMarker.getId().equals(marker.getId());
                }
            });
            // clickedItem is null when no item's stored marker matches, such as a cluster marker,
            // and is passed on as null.
            doctorsMap.ClusterItemClick(clickedItem);
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
