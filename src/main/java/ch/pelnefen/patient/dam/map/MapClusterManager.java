/*
 * Extends the clustering manager to intercept marker clicks. A click on the stored city marker
 * only hides its info window and is consumed; any other marker goes to the standard cluster
 * handling. Each click also shows a long toast through the stored context.
 */
package ch.pelnefen.patient.dam.map;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

public class MapClusterManager extends ClusterManager{

    public Marker getCityMarker() {
        return cityMarker;
    }

    public void setCityMarker(Marker cityMarker) {
        this.cityMarker = cityMarker;
    }

    /**
     * Kept only to show the toast in onMarkerClick.
     */
    private Context context;

    public MapClusterManager(Context context, GoogleMap map) {
        super(context, map);
        this.context = context;
    }

    MapClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        super(context, map, markerManager);
        this.context = context;
    }

    private Marker cityMarker;


    @Override
    public boolean onMarkerClick(Marker marker) {
        Toast.makeText(context, "CLICK", Toast.LENGTH_LONG).show();
        // The match is by marker id; while no city marker is set, every click falls through to the
        // base handler.
        if (cityMarker != null && marker.getId().equals(cityMarker.getId())) {
            cityMarker.hideInfoWindow();
            // Returning true reports the click as consumed.
            return true;
        }
        return super.onMarkerClick(marker);
    }
}
