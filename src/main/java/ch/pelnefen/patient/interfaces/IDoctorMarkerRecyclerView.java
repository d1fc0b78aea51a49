/*
 * Package-private contract for adding a list of doctors and clearing them again.
 */
package ch.pelnefen.patient.interfaces;

import ch.pelnefen.patient.models.Doctor;

import java.util.List;

interface IDoctorMarkerRecyclerView {
    void AddAll(List<Doctor> markersToAdd);
    void Clear();
}
