/*
 * Holds one store's location, its id and its weekly opening days, as read from a server reply.
 */
package de.ralmetra.app.android.webservices.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A store as the store and profile web services send it; Gson fills the fields.
 */
public class Store {

    private String city;
    private double latitude;
    private double longitude;
    /**
     * The JSON key is "id", so renaming this field keeps working, but changing the annotation
     * breaks parsing of the store id.
     */
    @SerializedName("id")
    private String storeId;
    private String street;
    private String zipCode;
    /**
     * Starts as an empty list, so a reply without opening days still yields an empty list. A reply
     * that sends the key as null replaces it with null.
     */
    private List<OpeningDay> openingDays = new ArrayList<>();

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public List<OpeningDay> getOpeningDays() {
        return openingDays;
    }
}
