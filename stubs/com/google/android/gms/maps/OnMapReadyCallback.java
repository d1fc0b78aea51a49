// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// the callback that SupportMapFragment.getMapAsync hands the map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
