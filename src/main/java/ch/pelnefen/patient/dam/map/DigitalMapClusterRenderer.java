/*
 * Renders the map's clusters and single doctor markers through the maps-utils default renderer.
 * Cluster icons are bitmaps built by the doctors map for the cluster's size. Each item marker that
 * is created or updated is written back into its IDigitalMapMarker's marker data. That stored
 * Marker is what the marker-click listener compares ids against to find the clicked doctor. A
 * group is drawn as one cluster only when the base rule allows it and it has at least 16 members.
 */
package ch.pelnefen.patient.dam.map;

import android.content.Context;

import ch.pelnefen.patient.interfaces.IDigitalMapMarker;
import ch.pelnefen.patient.interfaces.IDoctorsMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class DigitalMapClusterRenderer extends DefaultClusterRenderer {

    /**
     * Builds the cluster bitmaps; it is called on every cluster render, so it must be non-null.
     */
    private IDoctorsMap doctorsMap;

    public DigitalMapClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager, IDoctorsMap doctorsMap) {
        super(context, map, clusterManager);
        this.doctorsMap = doctorsMap;
    }

    @Override
    protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        int clusterSize = cluster.getSize();
        // Setting the icon on the options means the new cluster marker appears with the size
        // bitmap from the start.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(doctorsMap.createClusterDrawableForMarker(clusterSize)));
    }

    @Override
    protected void onClusterRendered(Cluster cluster, Marker mapMarker) {
        super.onClusterRendered(cluster, mapMarker);
        // The icon is applied again on the live marker after the base call, and z-index 2 matches
        // the z-index given to item markers.
        mapMarker.setIcon(BitmapDescriptorFactory.fromBitmap(doctorsMap.createClusterDrawableForMarker(cluster.getSize())));
        mapMarker.setZIndex(2);
    }

    @Override
    protected void onClusterItemRendered(ClusterItem clusterItem, Marker mapMarker) {
        super.onClusterItemRendered(clusterItem, mapMarker);

        // Items of other types are still drawn but get no link back to their Marker.
        IDigitalMapMarker marker = clusterItem instanceof IDigitalMapMarker ? (IDigitalMapMarker) clusterItem : null;
        if (marker == null) return;
        // The stored Marker is the only way a clicked map marker is traced back to its doctor
        // item.
        marker.getMarkerData().mapMarker = mapMarker;
        mapMarker.setZIndex(2);
    }

    @Override
    protected void onClusterItemUpdated(ClusterItem clusterItem, Marker mapMarker) {
        super.onClusterItemUpdated(clusterItem, mapMarker);
        IDigitalMapMarker marker = clusterItem instanceof IDigitalMapMarker ? (IDigitalMapMarker) clusterItem : null;
        if (marker == null) return;
        // Updating the link when an existing marker is reused keeps id matching correct.
        marker.getMarkerData().mapMarker = mapMarker;
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // A group of 15 is drawn as 15 separate markers, while 16 can become one cluster icon if
        // the base rule also agrees.
        return super.shouldRenderAsCluster(cluster) && cluster.getSize() > 15;
    }
}
