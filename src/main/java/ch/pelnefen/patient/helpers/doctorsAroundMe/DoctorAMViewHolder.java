/*
 * Binds one Doctor to a RecyclerView row that shows two name lines, an address and a distance. A
 * caller first supplies a click observer, then calls setDoctor for each bind. A tap on the row
 * reports the bound Doctor to that observer.
 */
package ch.pelnefen.patient.helpers.doctorsAroundMe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.pelnefen.patient.CTextView;
import ch.pelnefen.patient.R;
import ch.pelnefen.patient.interfaces.IDoctorsAroundMeItemClickObserver;
import ch.pelnefen.patient.models.Doctor;

public class DoctorAMViewHolder extends RecyclerView.ViewHolder {
    private final CTextView name1;
    private final CTextView name2;
    private final CTextView address;
    private final CTextView distance;
    private Doctor doctor;
    private IDoctorsAroundMeItemClickObserver observer;

    public DoctorAMViewHolder(View itemView) {
        super(itemView);
        // The listener is set once, but it reads the doctor and observer fields at tap time, so it
        // always reports the doctor from the latest setDoctor call; with no observer set, taps do
        // nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (observer != null) {
                    observer.itemClick(doctor);
                }
            }
        });
        // findViewById yields null when the row layout lacks an id, which is why every setter
        // below checks its view before writing to it.
        name1 = itemView.findViewById(R.id.specialityRowItemDAMN1);
        name2 = itemView.findViewById(R.id.specialityRowItemDAMN2);
        address = itemView.findViewById(R.id.specialityRowItemDAMFormattedAddress);
        distance = itemView.findViewById(R.id.specialityRowItemDAMFormattedDistance);
    }

    public void setObserver(IDoctorsAroundMeItemClickObserver observer) {
        this.observer = observer;
    }
    public void setName1(String name1) {
        if (this.name1 != null)
            this.name1.setText(name1);
    }
    public void setName2(String name2) {
        if (this.name2 != null) {
            this.name2.setText(name2);
            // A second name that is null, empty or only whitespace hides the view with GONE, so it
            // takes no space; for example "  " is trimmed to length 0 and hides it.
            if (name2 != null && name2.trim().length() > 0) {
                this.name2.setVisibility(View.VISIBLE);
            } else {
                this.name2.setVisibility(View.GONE);
            }
        }
    }
    public void setAddress(String address) {
        if (this.address != null)
            this.address.setText(address);
    }
    public void setDistance(String distance) {
        if (this.distance != null)
            this.distance.setText(distance);
    }

    /**
     * The doctor must not be null, because its getters run at once. The distance label is passed
     * through to Doctor.getFormattedDistance, which puts it before the number, as in "Distance", a
     * gap, then "1.50 km".
     */
    public void setDoctor(Doctor doctor, String distanceText) {
        this.doctor = doctor;
        setName1(doctor.getName1());
        setName2(doctor.getName2());
        setAddress(doctor.getFormattedAddress());
        setDistance(doctor.getFormattedDistance(distanceText));
    }
}
