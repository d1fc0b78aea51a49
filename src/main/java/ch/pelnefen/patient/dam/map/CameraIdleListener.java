/*
 * Reacts each time the map camera comes to rest. An open info window on the city-center marker is
 * closed and the event ends there; otherwise a one-shot dismiss flag on the doctors map can
 * swallow the event. If neither applies, markers are re-clustered when the zoom changed, and the
 * search button is shown only while the camera center differs from the center stored at
 * construction.
 */
package ch.pelnefen.patient.dam.map;

import android.view.View;
import android.widget.TextView;

import ch.pelnefen.patient.interfaces.IDoctorsMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;

public class CameraIdleListener implements GoogleMap.OnCameraIdleListener {

    private TextView mapSearchBtn;
    private LatLng lastCenterOfSearch;
    private IDoctorsMap doctorsMap;
    private ClusterManager clusterManager;
    /**
     * Starts at -1 so the first idle event differs from any real zoom level and always triggers
     * clustering.
     */
    private float previousZoomLevel = -1.0f;

    public CameraIdleListener() {
    }

    public CameraIdleListener(TextView mapSearchBtn, IDoctorsMap doctorsMap, ClusterManager clusterManager) {
        this.mapSearchBtn = mapSearchBtn;
        this.doctorsMap = doctorsMap;
        // The search center is captured once, here; if no camera position exists yet it stays null
        // and shouldSearch is then false on every idle event.
        if (doctorsMap != null && doctorsMap.getCurrentCameraPosition() != null)
            this.lastCenterOfSearch = doctorsMap.getCurrentCameraPosition().target;
        this.clusterManager = clusterManager;
    }

    @Override
    public void onCameraIdle() {
        //close marker even on move if city center is shown
        if (doctorsMap.getCityCenterMarker() != null && doctorsMap.getCityCenterMarker().isInfoWindowShown()) {
            doctorsMap.getCityCenterMarker().hideInfoWindow();
            // Returning early skips clustering and leaves the search button as it was for this
            // event.
            return;
        }
        //skip a camera move that was flagged to be dismissed
        if (doctorsMap.isDismissNextCameraMove()) {
            // Clearing the flag limits the skip to exactly one idle event.
            doctorsMap.setDismissNextCameraMove(false);
            return;
        }

        LatLng currentPosition = doctorsMap.getCurrentCameraPosition().target;
        // Panning at zoom 12 keeps the existing clusters; going from zoom 12 to 13 rebuilds them.
        if (previousZoomLevel != doctorsMap.getCurrentCameraPosition().zoom) {
            clusterManager.cluster();
        }
        previousZoomLevel = doctorsMap.getCurrentCameraPosition().zoom;
        // Coordinates are compared exactly, so any pan, however small, shows the button, and only
        // a return to the identical center hides it.
        boolean shouldSearch = currentPosition != null && lastCenterOfSearch != null &&
                (lastCenterOfSearch.longitude != currentPosition.longitude || lastCenterOfSearch.latitude != currentPosition.latitude); // if map is moved from last search of displayed doctors

        if (shouldSearch) {
            mapSearchBtn.setVisibility(View.VISIBLE);
        } else {
            mapSearchBtn.setVisibility(View.GONE);
        }
    }
}
