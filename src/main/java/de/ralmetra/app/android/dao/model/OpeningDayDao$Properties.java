package de.ralmetra.app.android.dao.model;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity OpeningDay.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class OpeningDayDao$Properties {

    /**
     * The first argument is the column position. It must match the column order in createTable and
     * the cursor offsets in readEntity.
     */
    public final static Property Days = new Property(0, String.class, "days", false, "DAYS");
    public final static Property Extra = new Property(1, Boolean.class, "extra", false, "EXTRA");
    public final static Property Id = new Property(2, Long.class, "id", true, "_id");
    public final static Property StoreId = new Property(3, Long.class, "storeId", false, "STORE_ID");
}
