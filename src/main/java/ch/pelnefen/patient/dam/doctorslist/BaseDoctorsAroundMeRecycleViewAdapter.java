/*
 * Shows a list of doctors in a RecyclerView and leaves row creation to subclasses. Binding casts
 * each holder to DoctorAMViewHolder and passes it the doctor, the shared distance text and the
 * click observer. Doctors can be looked up by id or account number, added without duplicates, or
 * cleared, and each change sends the matching RecyclerView notification.
 */
package ch.pelnefen.patient.dam.doctorslist;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelnefen.patient.helpers.doctorsAroundMe.DoctorAMViewHolder;
import ch.pelnefen.patient.interfaces.IDoctorsAroundMeItemClickObserver;
import ch.pelnefen.patient.models.Doctor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class BaseDoctorsAroundMeRecycleViewAdapter extends RecyclerView.Adapter  {
    private List<Doctor> data;
    private String distanceText;
    private IDoctorsAroundMeItemClickObserver observer;

    /**
     * The caller's list is stored as given, not copied, so addAll and clear also change that list.
     */
    public BaseDoctorsAroundMeRecycleViewAdapter(List<Doctor> doctors) {
        this.data = doctors;
    }

    public BaseDoctorsAroundMeRecycleViewAdapter() {
        this.data = new ArrayList<>();
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;

        // Every row is marked changed so each one binds again and shows the new distance text.
        for(int i = 0; i < data.size(); i++) {
            this.notifyItemChanged(i);
        }
    }

    public void setObserver(IDoctorsAroundMeItemClickObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Doctor doctor = null;
        // If the position is out of range or the entry is null, binding does nothing and the
        // holder keeps its old content.
        if(data != null && data.size() > position)
            doctor =  data.get(position);

        if(doctor == null)
            return;

        // The cast works only when the subclass's onCreateViewHolder returns a DoctorAMViewHolder.
        DoctorAMViewHolder holderInstance = (DoctorAMViewHolder)holder;
        holderInstance.setDoctor(doctor, distanceText);
        holderInstance.setObserver(this.observer);
    }

    @Override
    public int getItemCount() {
        if(data == null)
            return 0;

        return this.data.size();
    }

    public Doctor GetItem(String id) {
        if(this.data == null || this.data.size() <= 0)
            return null;

        // Finds the first doctor whose id matches, searching in order. Objects.equals means a null
        // id matches a doctor whose id is also null.
        return CollectionsKt.firstOrNull(this.data, new Function1<Doctor, Boolean>() {
            @Override
            public Boolean invoke(Doctor doctor) {
            if(doctor != null)
             return Objects.equals(doctor.getId(), id);
            return false;
            }
        });
    }

    public Doctor GetItemByAccount(String accountNo) {
        if(this.data == null || this.data.size() <= 0)
            return null;

        Log.i("DAM LV",  "GetItemByAccount");

        Doctor result = CollectionsKt.firstOrNull(this.data, new Function1<Doctor, Boolean>() {
            @Override
            public Boolean invoke(Doctor doctor) {
            if(doctor != null)
             return Objects.equals(doctor.getAccountNo(), accountNo);
            return false;
            }
        });

        Log.i("DAM LV",  "GetItemByAccount doctor" + result);
        return result;
    }

    public void addAll(List<Doctor> doctors) {
        if(this.data == null)
            this.data = new ArrayList<>();

        if(doctors == null ||doctors.size() <= 0)
            return;

        for(Doctor doctor : doctors) {
            // Duplicates are found with contains, so Doctor.equals decides them. With two stored
            // doctors and input [A, B], where B is already stored, A is added at index 2 and
            // notifyItemInserted(2) is sent, and B is skipped.
            if(!this.data.contains(doctor)) {
                this.data.add(doctor);
                this.notifyItemInserted(this.data.size()-1);
            }
        }
    }

    public void clear() {
        if(this.data != null)
            this.data.clear();
        else
            this.data = new ArrayList<>();

        // After a clear, RecyclerView gets one full refresh instead of a removal notice for each
        // item.
        this.notifyDataSetChanged();
    }
}
