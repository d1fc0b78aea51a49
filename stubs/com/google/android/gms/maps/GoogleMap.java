// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// the map keeps its markers, circles, camera and listeners in memory. A camera move applies at once, and one
// onCameraIdle is posted on the main looper for all moves made before it runs, as a real map's camera stops once.
// tapMarker and tapMap stand for a finger on the map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private boolean cameraIdlePosted;
    private int nextMarkerId;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, "m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, oldest first (stand-in only: a test reads what the map shows). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
        if (!cameraIdlePosted) {
            cameraIdlePosted = true;
            mainHandler.post(() -> {
                cameraIdlePosted = false;
                if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            });
        }
    }

    /**
     * Jumps at once, unlike the real map, which animates over time before the camera goes idle.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * Nothing in this stub ever calls the drag or info window listeners; the real map calls them
     * on user gestures.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) mainHandler.post(callback::onMapLoaded);
    }

    /** A finger taps the marker: the map's marker click listener gets it (stand-in only). */
    public boolean tapMarker(Marker marker) {
        // Unlike the real map, a false or missing result here neither centers the camera nor opens
        // the info window.
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    /** A finger taps the map where no marker is (stand-in only). */
    public void tapMap(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }
}
