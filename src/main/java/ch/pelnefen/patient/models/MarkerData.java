/*
 * Holds the data behind one map marker: its location, the doctors placed there and the map Marker
 * drawn for it. ContainDoctor lets callers check by account number whether a doctor already
 * belongs to this marker.
 */
package ch.pelnefen.patient.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class MarkerData {
    private LatLng Location;
    public LatLng getLocation() {
        return Location;
    }
    public void setLocation(LatLng Location) {
        this.Location = Location;
    }
    public List<Doctor> AssociatedDoctors;
    /**
     * Reference to the drawn map Marker.
     */
    public Marker mapMarker;

    public boolean ContainDoctor(String accountNo) {
        // A missing list means no doctors, so the answer is false rather than an exception.
        if (AssociatedDoctors == null)
            return false;
        // Counts the doctors whose AccountNo equals the argument and tests whether the count is
        // above zero. Objects.equals makes a null accountNo match doctors with a null AccountNo.
        return  CollectionsKt.count(AssociatedDoctors, new Function1<Doctor, Boolean>() {
            @Override
            public Boolean invoke(Doctor doctor) {
                return Objects.equals(doctor.AccountNo, accountNo);
            }
        }) > 0;
    }
}
