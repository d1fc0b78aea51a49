/*
 * Holds one doctor record with every field kept as a string, including coordinates and distance.
 * It builds two display strings: an address on one or two lines, and a labelled distance in
 * kilometres. Equality and hashing use only Id and AccountNo, so two records with the same keys
 * count as the same doctor in sets, maps and list lookups.
 */
package ch.pelnefen.patient.models;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Objects;

public class Doctor {
    public String Id;
    public String AccountNo;
    public String Name1;
    public String Name2;
    public String Street;
    public String HouseNumber;
    public String PostalCode;
    public String City;
    public String Country;
    public String TelNumber;
    public String EMail;
    public String Website;
    public String Longitude;
    public String Latitude;
    public String Distance;
    public String Radius;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String account) {
        AccountNo = account;
    }

    public String getName1() {
        return Name1;
    }

    public void setName1(String name1) {
        Name1 = name1;
    }

    public String getName2() {
        return Name2;
    }

    public void setName2(String name2) {
        Name2 = name2;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getHouseNumber() {
        return HouseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        HouseNumber = houseNumber;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getTelNumber() {
        return TelNumber;
    }

    public void setTelNumber(String telNumber) {
        TelNumber = telNumber;
    }

    public String getEMail() {
        return EMail;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getFormattedAddress() {
        // The short form is used only when street and house number are both null or empty; for
        // example Street "Main", HouseNumber "5", PostalCode "8000", City "Town" gives "Main 5
        // \n8000 Town". Null parts are printed by String.format as the text "null".
        if ((getStreet() == null || getStreet().isEmpty())
                && (getHouseNumber() == null || getHouseNumber().isEmpty()))
            return String.format("%s %s", PostalCode, City);
        return String.format("%s %s \n%s %s", Street, HouseNumber, PostalCode, City );
    }

    public String getFormattedDistance(String distanceText) {
        // Fixed symbols make the result independent of the device locale: a dot for decimals and a
        // space between thousands.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(' ');
        // The pattern groups by three and always shows two decimals, so "1234.5" becomes "1
        // 234.50". A null distance shows as "0.00", and a non-numeric distance makes parseDouble
        // throw NumberFormatException.
        String dist = new DecimalFormat("#,##0.00",otherSymbols).format(getDistance()!=null? Double.parseDouble(getDistance()): 0);
        // The label comes first, then a fixed run of spaces, then the number and " km".
        return String.format("%s         %s km", distanceText, dist);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Doctor doctor = (Doctor) o;
        // Other fields such as name, address or distance are ignored, so records that differ only
        // there are still equal.
        return Objects.equals(Id, doctor.Id) && Objects.equals(AccountNo, doctor.AccountNo);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal doctors always share a hash code.
        return Objects.hash(Id, AccountNo);
    }
}
