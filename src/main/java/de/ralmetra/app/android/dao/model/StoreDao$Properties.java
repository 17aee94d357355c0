package de.ralmetra.app.android.dao.model;

import org.greenrobot.greendao.Property;

/**
 * Ordinals 0–6 follow the column order in createTable. PrimaryId is the only key property and maps
 * to "_id".
 */
public class StoreDao$Properties {
    public final static Property City = new Property(0, String.class, "city", false, "CITY");
    public final static Property PrimaryId = new Property(1, Long.class, "primaryId", true, "_id");
    public final static Property StoreId = new Property(2, String.class, "storeId", false, "STORE_ID");
    public final static Property Street = new Property(3, String.class, "street", false, "STREET");
    public final static Property ZipCode = new Property(4, String.class, "zipCode", false, "ZIP_CODE");
    public final static Property Latitude = new Property(5, Double.class, "latitude", false, "LATITUDE");
    public final static Property Longitude = new Property(6, Double.class, "longitude", false, "LONGITUDE");
};
