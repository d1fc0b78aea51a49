/*
 * Cluster item for the clustering library that also carries a full icon, a scaled small icon, and
 * the MarkerData behind the item.
 */
package ch.pelnefen.patient.interfaces;

import ch.pelnefen.patient.models.MarkerData;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.clustering.ClusterItem;

public interface IDigitalMapMarker extends ClusterItem {
    BitmapDescriptor getScaledSmallIcon() ;

    void setScaledSmallIcon(BitmapDescriptor value);
    BitmapDescriptor getIcon() ;

    void setIcon(BitmapDescriptor value);

    MarkerData getMarkerData();

}
