/*
 * Holds one site's data as plain mutable fields: address, city, zip code, coordinates, feature
 * flags, cart limit and the list of beacons placed there. Values are set through the setters and
 * read back as stored. The exceptions are getBeacons and getDistance, which turn a missing value
 * into an empty list or 0, and hasRouter, which looks up a beacon by its major and minor values.
 */
package com.lorrilix.core.site;

import com.lorrilix.core.networking.site.Beacon;

import java.util.ArrayList;
import java.util.List;

public class Site {
    private String mAddress;
    private int cartLimit;
    private boolean cartLimitActive;
    private String city;
    /**
     * May be null until setBeacons is called; getBeacons then hands out a new empty list, so items
     * added to that list are not kept.
     */
    private List<Beacon> mBeacons;
    /**
     * Boxed so that an unknown distance can be held as null, which getDistance reports as 0.
     */
    private Double mDistance;
    private String mExternalIdentifier;
    private String mId;
    private String mImageHash;
    private double mLatitude;
    private double mLongitude;
    private String mName;
    private boolean mNavigationEnabled;
    private boolean mSelfCheckoutEnabled;
    private String zipCode;

    public List<Beacon> getBeacons() {
        return mBeacons == null ? new ArrayList<>() : mBeacons;
    }

    public double getDistance() {
        return mDistance == null ? 0 : mDistance;
    }

    /**
     * True only when some beacon matches both major and minor through equals; with a null or empty
     * beacon list the loop is skipped and the result is false.
     */
    public boolean hasRouter(String major, String minor) {
        if (!(mBeacons == null || mBeacons.isEmpty())) {
            for (Beacon beacon : getBeacons()) {
                if (beacon.getMajor().equals(major) && beacon.getMinor().equals(minor)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getCartLimit() {
        return cartLimit;
    }

    public String getCity() {
        return city;
    }

    public String getExternalIdentifier() {
        return mExternalIdentifier;
    }

    public String getId() {
        return mId;
    }

    public String getImageHash() {
        return mImageHash;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isCartLimitActive() {
        return cartLimitActive;
    }

    public boolean isNavigationEnabled() {
        return mNavigationEnabled;
    }

    public boolean isSelfCheckoutEnabled() {
        return mSelfCheckoutEnabled;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in
     * getBeacons and hasRouter.
     */
    public void setBeacons(List<Beacon> beacons) {
        mBeacons = beacons;
    }

    public void setCartLimit(int cartLimit) {
        this.cartLimit = cartLimit;
    }

    public void setCartLimitActive(boolean cartLimitActive) {
        this.cartLimitActive = cartLimitActive;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Accepts null to clear the distance, after which getDistance returns 0.
     */
    public void setDistance(Double distance) {
        mDistance = distance;
    }

    public void setExternalIdentifier(String externalIdentifier) {
        mExternalIdentifier = externalIdentifier;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImageHash(String imageHash) {
        mImageHash = imageHash;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNavigationEnabled(boolean navigationEnabled) {
        mNavigationEnabled = navigationEnabled;
    }

    public void setSelfCheckoutEnabled(boolean selfCheckoutEnabled) {
        mSelfCheckoutEnabled = selfCheckoutEnabled;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
