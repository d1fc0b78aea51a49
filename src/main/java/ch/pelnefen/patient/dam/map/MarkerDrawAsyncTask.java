/*
 * Replaces the map's doctor list with the given doctors. If the map view is visible, markers are
 * drawn at once; otherwise a flag is set so they are drawn later. The redraw value goes unchanged
 * to drawMapElements.
 */
package ch.pelnefen.patient.dam.map;

import android.os.AsyncTask;
import android.view.View;

import ch.pelnefen.patient.models.Doctor;

import java.util.List;

public class MarkerDrawAsyncTask extends AsyncTask{

    private List<Doctor> doctors;
    private DoctorsMapPartial doctorsMap;
    private Boolean redraw;
    public MarkerDrawAsyncTask(DoctorsMapPartial doctorsMap, Boolean redraw, List<Doctor> doctors) {
        this.doctorsMap = doctorsMap;
        this.redraw = redraw;
        this.doctors = doctors;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Clearing and refilling the same list object means every holder of getDoctorList sees the
        // new doctors.
        doctorsMap.getDoctorList().clear();
        doctorsMap.getDoctorList().addAll(doctors);
        if(doctorsMap.isMapVisible() == View.VISIBLE){
            doctorsMap.drawMapElements(doctorsMap.getDoctorList(), redraw);
        } else {
            doctorsMap.setShouldDrawMapMarkers(true);
        }
        return null;
    }
}
