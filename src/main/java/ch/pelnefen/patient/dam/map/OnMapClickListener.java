/*
 * Tapping empty map space hides the doctor info panel and clears the last selected marker; while
 * that panel layout is null, nothing happens.
 */
package ch.pelnefen.patient.dam.map;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public class OnMapClickListener implements GoogleMap.OnMapClickListener {

    private DoctorsMapPartial doctorsMap;

    public OnMapClickListener(DoctorsMapPartial doctorsMap) {
        this.doctorsMap = doctorsMap;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if(doctorsMap.getDoctorInfoDisplayLayout() != null){
            doctorsMap.getDoctorInfoDisplayLayout().setVisibility(View.GONE);
            doctorsMap.resetLastSelectedMarker();
        }
    }
}
