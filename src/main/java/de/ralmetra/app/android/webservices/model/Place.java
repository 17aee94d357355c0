package de.ralmetra.app.android.webservices.model;

import android.content.Context;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.profile.store.StoreSearchItem;

/**
 * A place the store web service finds for a search text; Gson fills the fields.
 */
public class Place implements StoreSearchItem {

    private String city;
    private String district;
    private double latitude;
    private double longitude;
    private String street;
    private String zipCode;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * A place is shown only when it has a city or a zip code for its row.
     */
    @Override
    public boolean isValid() {
        return (city != null && !city.isEmpty()) || (zipCode != null && !zipCode.isEmpty());
    }

    /**
     * The "zip city" line, after the street when the place has one.
     */
    public String getPlaceString(Context context) {
        final String zipCity = context.getString(R.string.regular_store_place_zipcode_city,
                zipCode == null ? "" : zipCode, city == null ? "" : city).trim();
        return street == null || street.isEmpty() ? zipCity : street + ", " + zipCity;
    }
}
