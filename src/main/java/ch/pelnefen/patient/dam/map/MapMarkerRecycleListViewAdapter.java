/*
 * Adapter for the list of doctors shown with the map. It reuses the doctors-around-me base adapter
 * and only replaces the row layout with the marker item, bound through DoctorAMViewHolder.
 */
package ch.pelnefen.patient.dam.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.pelnefen.patient.R;
import ch.pelnefen.patient.dam.doctorslist.BaseDoctorsAroundMeRecycleViewAdapter;
import ch.pelnefen.patient.helpers.doctorsAroundMe.DoctorAMViewHolder;
import ch.pelnefen.patient.models.Doctor;

import java.util.List;

public class MapMarkerRecycleListViewAdapter extends BaseDoctorsAroundMeRecycleViewAdapter {

    public MapMarkerRecycleListViewAdapter(List<Doctor> list) {
        super(list);
    }

    public MapMarkerRecycleListViewAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dam_doctor_row_marker_item,
                parent, false);
        return new DoctorAMViewHolder(view);
    }
}
