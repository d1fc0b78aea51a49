/*
 * Contract for the doctors map as used by marker and cluster code. It hands out bitmaps for single
 * markers, for markers showing a doctor count and for clusters, along with the list of digital
 * markers. It handles cluster item clicks and reports camera state, including a flag for skipping
 * the next camera move.
 */
package ch.pelnefen.patient.interfaces;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import ch.pelnefen.patient.models.DigitalMapMarker;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public interface IDoctorsMap {

    Bitmap getMapMarkerSingleBigIcon();
    BitmapDescriptor getMapMarkerSingleSmallIcon();

    Bitmap createDrawableForMarker(int doctorCount);
    Bitmap createBigDrawableForMarker(int doctorCount);
    Bitmap createClusterDrawableForMarker(int clusterSize);
    List<DigitalMapMarker> getDoctorsDigitalMapMarkers();

    boolean ClusterItemClick(Object item);

    boolean isMapsOperationInProgress();
    boolean isDismissNextCameraMove();
    void setDismissNextCameraMove(boolean value);
    LinearLayout getDoctorInfoDisplayLayout();
    CameraPosition getCurrentCameraPosition();
    Marker getCityCenterMarker();
}
