/*
 * Callback that takes a map position and a search radius in kilometres.
 */
package ch.pelnefen.patient.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface IMapSearchClickListener {
    public void mapSearch(LatLng position, double kmRadius);
}
