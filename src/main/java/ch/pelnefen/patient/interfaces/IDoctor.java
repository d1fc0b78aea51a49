/*
 * Contract for an object that exposes an account number and coordinates, all as strings.
 */
package ch.pelnefen.patient.interfaces;

public interface IDoctor {
    String getAccountNo();
    void setAccountNo(String value);
    String getLongitude();
    void setLongitude(String value);
    String getLatitude();
    void setLatitude(String value);
}
