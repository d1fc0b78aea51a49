package ch.pelnefen.patient.dam.map;

import android.os.AsyncTask;
import android.view.View;

import ch.pelnefen.patient.models.Doctor;

import java.util.List;

public class MarkerDrawAsyncTask extends AsyncTask{

    private List<Doctor> doctors;
    private DoctorsMapPartial map;
    private Boolean onEmpty;
    public MarkerDrawAsyncTask(DoctorsMapPartial map, Boolean onEmpty, List<Doctor> doctors) {
        this.map = map;
        this.onEmpty = onEmpty;
        this.doctors = doctors;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        map.getDoctorList().clear();
        map.getDoctorList().addAll(doctors);
        if(map.isMapVisible() == View.VISIBLE){
            map.drawMapElements(map.getDoctorList(), onEmpty);
        } else {
            map.setShouldDrawMapMarkers(true);
        }
        return null;
    }
}
