/*
 * A map cluster item that wraps one MarkerData, which holds its location and associated doctors,
 * plus two icon slots filled by callers. The clustering library reads its position, title, snippet
 * and z-index. The icons and the MarkerData are set and read through the IDigitalMapMarker
 * accessors.
 */
package ch.pelnefen.patient.models;

import ch.pelnefen.patient.interfaces.IDigitalMapMarker;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class DigitalMapMarker implements IDigitalMapMarker   {
    private BitmapDescriptor scaledSmallIcon;
    private BitmapDescriptor icon;

    public MarkerData getMarkerData() {
        return markerData;
    }

    /**
     * Replaces the whole MarkerData, so the location and doctor list come from the new object; a
     * MarkerData without a list leaves AssociatedDoctors null.
     */
    public void setMarkerData(MarkerData markerData) {
        this.markerData = markerData;
    }

    private MarkerData markerData;

    /**
     * Both constructors start with a fresh MarkerData and an empty, mutable doctor list, so
     * callers can add doctors straight away without a null check.
     */
    public DigitalMapMarker(LatLng location) {
        this.markerData = new MarkerData();
        this.markerData.setLocation(location);
        this.markerData.AssociatedDoctors = new ArrayList<>();
    }

    /**
     * This constructor leaves the location null until setMarkerData or MarkerData.setLocation
     * supplies one, so getPosition returns null until then.
     */
    public DigitalMapMarker() {
        this.markerData = new MarkerData();
        this.markerData.AssociatedDoctors = new ArrayList<>();
    }

    @Override
    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Override
    public void setIcon(BitmapDescriptor value) {
        icon = value;
    }

    @Override
    public BitmapDescriptor getScaledSmallIcon() { return scaledSmallIcon; }

    @Override
    public void setScaledSmallIcon(BitmapDescriptor value) { this.scaledSmallIcon = value; }

    /**
     * Position of this item, used by the clustering library.
     * @see com.google.maps.android.clustering.ClusterItem#getPosition()
     * */
    @Override
    public LatLng getPosition() {
        return markerData.getLocation();
    }

    /**
     * Marker title used by the clustering library; always empty.
     * @see com.google.maps.android.clustering.ClusterItem#getTitle()
     * */
    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Marker snippet used by the clustering library; always empty.
     * @see com.google.maps.android.clustering.ClusterItem#getSnippet()
     * */
    @Override
    public String getSnippet() {
        return"" ;
    }

    /**
     * Starts at 0 until setZindex is called.
     */
    private float zindex;

    public void setZindex(float value) {
        this.zindex = value;
    }

    /**
     * Marker z-index used by the clustering library.
     * @see com.google.maps.android.clustering.ClusterItem#getZIndex()
     * */
    @Override
    public Float getZIndex() {
        // The float field is autoboxed, so this never returns null.
        return this.zindex;
    }
}
