package de.ralmetra.app.android.dao.model;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity OpeningTime.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class OpeningTimeDao$Properties {

    public final static Property From = new Property(0, String.class, "from", false, "FROM");
    /**
     * Id is the primary key, mapped to _id at position 1. Every position here must match
     * createTable and the readEntity offsets.
     */
    public final static Property Id = new Property(1, Long.class, "id", true, "_id");
    public final static Property OpeningDayId = new Property(2, Long.class, "openingDayId", false, "OPENING_DAY_ID");
    public final static Property To = new Property(3, String.class, "to", false, "TO");
}
