// Stand-in for the Google Maps SDK (Google Play services draws the real map, and no machine here has it):
// the options of an advanced marker, named in android-maps-utils' MarkerManager.Collection.addMarker overloads;
// this project draws plain markers only.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
}
