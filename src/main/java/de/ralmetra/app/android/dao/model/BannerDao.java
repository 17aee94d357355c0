/*
 * Maps Banner objects to rows of the BANNER table in SQLite through greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based statement bind indexes and the cursor
 * offsets all follow one column order, so ordinal n is bound at index n + 1 and read at offset +
 * n. Writes go through bindValues, and reads go through readKey and the two readEntity overloads.
 * After an insert, updateKeyAfterInsert copies the generated row id back into the entity. The two
 * enum fields pass through the shared converter fields in both directions, booleans are stored as
 * 1 or 0, and dates are stored as epoch milliseconds.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.ralmetra.app.android.banner.Banner;
import de.ralmetra.app.android.banner.FrequencyUnit;
import de.ralmetra.app.android.banner.FrequencyUnitConverter;
import de.ralmetra.app.android.banner.Type;
import de.ralmetra.app.android.banner.TypeConverter;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BANNER".
*/
public class BannerDao extends AbstractDao<Banner, Long> {

    public static final String TABLENAME = "BANNER";

    /**
     * Properties of entity Banner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that every bind index (ordinal + 1) and cursor offset
         * (offset + ordinal) below depends on, so reordering or inserting a property means
         * changing createTable, both bindValues overloads and both readEntity overloads together.
         */
        public final static Property Active = new Property(0, boolean.class, "active", false, "ACTIVE");
        public final static Property BackgroundImageUrl = new Property(1, String.class, "backgroundImageUrl", false, "BACKGROUND_IMAGE_URL");
        public final static Property BadgePosition = new Property(2, int.class, "badgePosition", false, "BADGE_POSITION");
        public final static Property BadgeUrl = new Property(3, String.class, "badgeUrl", false, "BADGE_URL");
        public final static Property Body = new Property(4, String.class, "body", false, "BODY");
        public final static Property CallToActionImageUrl = new Property(5, String.class, "callToActionImageUrl", false, "CALL_TO_ACTION_IMAGE_URL");
        public final static Property CallToActionLink = new Property(6, String.class, "callToActionLink", false, "CALL_TO_ACTION_LINK");
        public final static Property CallToActionText = new Property(7, String.class, "callToActionText", false, "CALL_TO_ACTION_TEXT");
        public final static Property CampaignId = new Property(8, Long.class, "campaignId", false, "CAMPAIGN_ID");
        public final static Property Closable = new Property(9, boolean.class, "closable", false, "CLOSABLE");
        public final static Property DarkTextColor = new Property(10, boolean.class, "darkTextColor", false, "DARK_TEXT_COLOR");
        public final static Property Frequency = new Property(11, int.class, "frequency", false, "FREQUENCY");
        public final static Property FrequencyUnit = new Property(12, Integer.class, "frequencyUnit", false, "FREQUENCY_UNIT");
        /**
         * Id is the only primary-key property and maps to column _id at ordinal 13, which readKey
         * and readEntity read at offset + 13 and bindValues binds at index 14.
         */
        public final static Property Id = new Property(13, Long.class, "id", true, "_id");
        public final static Property MaxShowCount = new Property(14, int.class, "maxShowCount", false, "MAX_SHOW_COUNT");
        public final static Property Position = new Property(15, int.class, "position", false, "POSITION");
        public final static Property Priority = new Property(16, int.class, "priority", false, "PRIORITY");
        public final static Property SecondaryImageUrl = new Property(17, String.class, "secondaryImageUrl", false, "SECONDARY_IMAGE_URL");
        public final static Property ShowFrom = new Property(18, Date.class, "showFrom", false, "SHOW_FROM");
        public final static Property ShowTo = new Property(19, Date.class, "showTo", false, "SHOW_TO");
        public final static Property Title = new Property(20, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(21, Integer.class, "type", false, "TYPE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity checks for that.
     */
    private DaoSession daoSession;

    /**
     * One converter instance per DAO is shared by both bindValues overloads for writing and both
     * readEntity overloads for reading, so the integer written for an enum must map back to the
     * same enum.
     */
    private final FrequencyUnitConverter frequencyUnitConverter = new FrequencyUnitConverter();
    private final TypeConverter typeConverter = new TypeConverter();


    public BannerDao(DaoConfig config) {
        super(config);
    }
    
    public BannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, and _id is declared INTEGER PRIMARY KEY, so in
        // SQLite it is the rowid and gets a value when inserted as NULL, which
        // updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER\" (" +
                "\"ACTIVE\" INTEGER NOT NULL ," + // 0: active
                "\"BACKGROUND_IMAGE_URL\" TEXT NOT NULL ," + // 1: backgroundImageUrl
                "\"BADGE_POSITION\" INTEGER NOT NULL ," + // 2: badgePosition
                "\"BADGE_URL\" TEXT," + // 3: badgeUrl
                "\"BODY\" TEXT," + // 4: body
                "\"CALL_TO_ACTION_IMAGE_URL\" TEXT," + // 5: callToActionImageUrl
                "\"CALL_TO_ACTION_LINK\" TEXT," + // 6: callToActionLink
                "\"CALL_TO_ACTION_TEXT\" TEXT," + // 7: callToActionText
                "\"CAMPAIGN_ID\" INTEGER," + // 8: campaignId
                "\"CLOSABLE\" INTEGER NOT NULL ," + // 9: closable
                "\"DARK_TEXT_COLOR\" INTEGER NOT NULL ," + // 10: darkTextColor
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 11: frequency
                "\"FREQUENCY_UNIT\" INTEGER," + // 12: frequencyUnit
                "\"_id\" INTEGER PRIMARY KEY ," + // 13: id
                "\"MAX_SHOW_COUNT\" INTEGER NOT NULL ," + // 14: maxShowCount
                "\"POSITION\" INTEGER NOT NULL ," + // 15: position
                "\"PRIORITY\" INTEGER NOT NULL ," + // 16: priority
                "\"SECONDARY_IMAGE_URL\" TEXT," + // 17: secondaryImageUrl
                "\"SHOW_FROM\" INTEGER NOT NULL ," + // 18: showFrom
                "\"SHOW_TO\" INTEGER NOT NULL ," + // 19: showTo
                "\"TITLE\" TEXT," + // 20: title
                "\"TYPE\" INTEGER);"); // 21: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Banner entity) {
        // Clearing first matters because the statement may be reused: a nullable field skipped
        // below must end up NULL rather than keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into true,
        // so true goes in as 1 and comes back as true.
        stmt.bindLong(1, entity.isActive() ? 1L: 0L);
        // getImageUrl1 feeds the BACKGROUND_IMAGE_URL column, which is NOT NULL, so this value
        // must not be null.
        stmt.bindString(2, entity.getImageUrl1());
        stmt.bindLong(3, entity.getBadgePosition());
 
        String badgeUrl = entity.getBadgeUrl();
        // Nullable columns are bound only when a value is present; otherwise the cleared slot is
        // written as NULL and reads back as null.
        if (badgeUrl != null) {
            stmt.bindString(4, badgeUrl);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
 
        String callToActionImageUrl = entity.getCallToActionImageUrl();
        if (callToActionImageUrl != null) {
            stmt.bindString(6, callToActionImageUrl);
        }
 
        String callToActionLink = entity.getCallToActionLink();
        if (callToActionLink != null) {
            stmt.bindString(7, callToActionLink);
        }
 
        String callToActionText = entity.getCallToActionText();
        if (callToActionText != null) {
            stmt.bindString(8, callToActionText);
        }
 
        Long campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindLong(9, campaignId);
        }
        stmt.bindLong(10, entity.isClosable() ? 1L: 0L);
        stmt.bindLong(11, entity.isDarkTextColor() ? 1L: 0L);
        stmt.bindLong(12, entity.getFrequency());
 
        FrequencyUnit frequencyUnit = entity.getFrequencyUnit();
        if (frequencyUnit != null) {
            // The enum is stored as the integer the converter returns; a null unit leaves
            // FREQUENCY_UNIT NULL, and readEntity turns that back into null.
            stmt.bindLong(13, frequencyUnitConverter.convertToDatabaseValue(frequencyUnit));
        }
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the row id on insert; an id that is set is
        // written as given.
        if (id != null) {
            stmt.bindLong(14, id);
        }
        stmt.bindLong(15, entity.getMaxShowCount());
        stmt.bindLong(16, entity.getPosition());
        stmt.bindLong(17, entity.getPriority());
 
        String secondaryImageUrl = entity.getImageUrl2();
        if (secondaryImageUrl != null) {
            stmt.bindString(18, secondaryImageUrl);
        }
        // Dates are stored as milliseconds since the epoch; for example, a Date one second after
        // the epoch is stored as 1000. Both showFrom and showTo must be non-null, because getTime
        // is called on them directly.
        stmt.bindLong(19, entity.getShowFrom().getTime());
        stmt.bindLong(20, entity.getShowTo().getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        Type type = entity.getType();
        if (type != null) {
            stmt.bindLong(22, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Banner entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for the platform
        // SQLiteStatement; any change to one overload has to be made to the other, or the two
        // write paths store different rows.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.isActive() ? 1L: 0L);
        stmt.bindString(2, entity.getImageUrl1());
        stmt.bindLong(3, entity.getBadgePosition());
 
        String badgeUrl = entity.getBadgeUrl();
        if (badgeUrl != null) {
            stmt.bindString(4, badgeUrl);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
 
        String callToActionImageUrl = entity.getCallToActionImageUrl();
        if (callToActionImageUrl != null) {
            stmt.bindString(6, callToActionImageUrl);
        }
 
        String callToActionLink = entity.getCallToActionLink();
        if (callToActionLink != null) {
            stmt.bindString(7, callToActionLink);
        }
 
        String callToActionText = entity.getCallToActionText();
        if (callToActionText != null) {
            stmt.bindString(8, callToActionText);
        }
 
        Long campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindLong(9, campaignId);
        }
        stmt.bindLong(10, entity.isClosable() ? 1L: 0L);
        stmt.bindLong(11, entity.isDarkTextColor() ? 1L: 0L);
        stmt.bindLong(12, entity.getFrequency());
 
        FrequencyUnit frequencyUnit = entity.getFrequencyUnit();
        if (frequencyUnit != null) {
            stmt.bindLong(13, frequencyUnitConverter.convertToDatabaseValue(frequencyUnit));
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(14, id);
        }
        stmt.bindLong(15, entity.getMaxShowCount());
        stmt.bindLong(16, entity.getPosition());
        stmt.bindLong(17, entity.getPriority());
 
        String secondaryImageUrl = entity.getImageUrl2();
        if (secondaryImageUrl != null) {
            stmt.bindString(18, secondaryImageUrl);
        }
        stmt.bindLong(19, entity.getShowFrom().getTime());
        stmt.bindLong(20, entity.getShowTo().getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        Type type = entity.getType();
        if (type != null) {
            stmt.bindLong(22, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    protected final void attachEntity(Banner entity) {
        super.attachEntity(entity);
        DaoSession daoSession = this.daoSession;
        // A null entity throws NullPointerException here.
        Objects.requireNonNull(entity);
        // The session is absent when the DAO was built with the config-only constructor, so the
        // lookup is skipped in that case.
        if (daoSession != null) {
            daoSession.getBannerDao();
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 13: with offset 0 it reads column 13, and with
        // offset 5 it reads column 18. A NULL there gives null instead of a number.
        return cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13);
    }    

    @Override
    public Long getKey(Banner entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Banner entity) {
        // Unlike getKey, this calls getId directly, so the entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Banner readEntity(Cursor cursor, int offset) {
        // Values are passed to the Banner constructor positionally in ordinal order. Each nullable
        // column is tested with isNull first so that NULL becomes null instead of a number, while
        // NOT NULL columns are read directly; offset lets the Banner columns start partway through
        // a wider row.
        Banner entity = new Banner(
            cursor.getShort(offset + 0) != 0, // active
            cursor.getString(offset + 1), // imageUrl1
            cursor.getInt(offset + 2), // badgePosition
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // badgeUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // body
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // callToActionImageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // callToActionLink
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // callToActionText
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // campaignId
            cursor.getShort(offset + 9) != 0, // closable
            cursor.getShort(offset + 10) != 0, // darkTextColor
            cursor.getInt(offset + 11), // frequency
            cursor.isNull(offset + 12) ? null : frequencyUnitConverter.convertToEntityProperty(cursor.getInt(offset + 12)), // frequencyUnit
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // id
            cursor.getInt(offset + 14), // maxShowCount
            cursor.getInt(offset + 15), // position
            cursor.getInt(offset + 16), // priority
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // imageUrl2
            new java.util.Date(cursor.getLong(offset + 18)), // showFrom
            new java.util.Date(cursor.getLong(offset + 19)), // showTo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // title
            cursor.isNull(offset + 21) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 21)) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Banner entity, int offset) {
        // Refills an existing Banner from the row using the same offsets and conversions as the
        // constructing overload, so the two must change together.
        entity.setActive(cursor.getShort(offset + 0) != 0);
        entity.setImageUrl1(cursor.getString(offset + 1));
        entity.setBadgePosition(cursor.getInt(offset + 2));
        entity.setBadgeUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCallToActionImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallToActionLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCallToActionText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCampaignId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setClosable(cursor.getShort(offset + 9) != 0);
        entity.setDarkTextColor(cursor.getShort(offset + 10) != 0);
        entity.setFrequency(cursor.getInt(offset + 11));
        entity.setFrequencyUnit(cursor.isNull(offset + 12) ? null : frequencyUnitConverter.convertToEntityProperty(cursor.getInt(offset + 12)));
        entity.setId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setMaxShowCount(cursor.getInt(offset + 14));
        entity.setPosition(cursor.getInt(offset + 15));
        entity.setPriority(cursor.getInt(offset + 16));
        entity.setImageUrl2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShowFrom(new java.util.Date(cursor.getLong(offset + 18)));
        entity.setShowTo(new java.util.Date(cursor.getLong(offset + 19)));
        entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setType(cursor.isNull(offset + 21) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 21)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Banner entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals _id because _id is INTEGER
        // PRIMARY KEY. For example, inserting with a null id where SQLite assigns 7 sets the
        // entity's id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    

}
