/*
 * The plain list version of the doctors adapter. It supplies only row creation and uses the
 * binding, lookup and update logic it inherits.
 */
package ch.pelnefen.patient.dam.doctorslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelnefen.patient.R;
import ch.pelnefen.patient.helpers.doctorsAroundMe.DoctorAMViewHolder;
import ch.pelnefen.patient.models.Doctor;

import java.util.List;

public class DoctorsAroundMeRecycleViewAdapter extends BaseDoctorsAroundMeRecycleViewAdapter {

    public DoctorsAroundMeRecycleViewAdapter(List<Doctor> doctors) {
        super(doctors);
    }

    public DoctorsAroundMeRecycleViewAdapter() {
        super();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, since RecyclerView attaches it
        // itself. viewType is ignored, so every row uses the same layout and a DoctorAMViewHolder,
        // which the inherited binding needs.
        View result = LayoutInflater.from(parent.getContext()).inflate(R.layout.dam_doctor_row_general_list_item, parent, false);
        return new DoctorAMViewHolder(result);
    }
}
