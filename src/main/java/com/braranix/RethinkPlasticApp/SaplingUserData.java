/*
 * Extends the pledge bean, so one serialized object carries the pledge's fields alongside these
 * two.
 */
package com.braranix.RethinkPlasticApp;

/**
 * A planted-saplings record, written under "SaplingUserData": the pledge's fields plus the number
 * of saplings and the stored image's name.
 */
public class SaplingUserData extends UserData {

    /**
     * Both stay null until set. The count is kept as typed, so the tests read back "3".
     */
    private String numberOfSaplings, saplingImageId;

    public String getNumberOfSaplings() {
        return numberOfSaplings;
    }

    public void setNumberOfSaplings(String numberOfSaplings) {
        this.numberOfSaplings = numberOfSaplings;
    }

    public String getSaplingImageId() {
        return saplingImageId;
    }

    public void setSaplingImageId(String saplingImageId) {
        this.saplingImageId = saplingImageId;
    }
}
