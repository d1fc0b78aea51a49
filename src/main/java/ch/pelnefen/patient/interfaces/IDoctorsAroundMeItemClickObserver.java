/*
 * Callback that receives the Doctor whose list row was tapped.
 */
package ch.pelnefen.patient.interfaces;

import ch.pelnefen.patient.models.Doctor;

public interface IDoctorsAroundMeItemClickObserver {
    public void itemClick(Doctor doctor);
}
