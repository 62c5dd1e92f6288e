/*
 * Plain string bean for the pledge form. The JSON the tests read back is keyed by these field
 * names, for example "firstName" and "email".
 */
package com.braranix.RethinkPlasticApp;

/**
 * A pledge record, written under "UserData". Date and time start empty, since the form checks
 * them before anything sets them.
 */
public class UserData {

    /**
     * These stay null until set. location receives the "latitude, longitude" extra, which can be
     * "".
     */
    private String firstName, lastName, organization, email, location;
    /**
     * Empty rather than null, so isEmpty() on an unset date or time is true instead of throwing a
     * NullPointerException.
     */
    private String date = "", time = "";

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
