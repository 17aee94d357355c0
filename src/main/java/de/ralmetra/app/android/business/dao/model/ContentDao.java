/*
 * Maps Content entities to and from rows of the CONTENT table for greenDAO's AbstractDao, keyed by
 * a Long id. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's 25 fields into statement parameters 1 to 25, and readKey and both readEntity overloads
 * read the same fields back from cursor columns offset+0 to offset+24. The column order in the
 * CREATE statement, the bind indexes, the cursor offsets and the Properties ordinals must all
 * match, so a new column has to go in at the same position in each. Booleans, dates and enum-like
 * values are stored as integers and converted on the way in and out.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrilix.core.db.greendao.StringBuilderFactory;

import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.business.persistence.content.ContentHeight;
import de.ralmetra.app.android.business.persistence.content.ContentHeightConverter;
import de.ralmetra.app.android.business.persistence.content.ContentType;
import de.ralmetra.app.android.business.persistence.content.ContentTypeConverter;
import de.ralmetra.app.android.business.persistence.content.TimeUnit;
import de.ralmetra.app.android.business.persistence.content.TimeUnitConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;


/**
 * The generic arguments fix the entity type as Content and the key type as the Long stored in
 * column _id.
 */
public class ContentDao extends AbstractDao<Content, Long> {

    /**
     * The CREATE and DROP statements below write the table name as their own literal instead of
     * using this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CONTENT";
    private final TimeUnitConverter frequencyUnitConverter = new TimeUnitConverter();
    private final ContentTypeConverter typeConverter = new ContentTypeConverter();
    /**
     * Each height column has its own converter. bindValues and readEntity use this one for column
     * 23 (parameter 24), and the secondary one for column 24 (parameter 25).
     */
    private final ContentHeightConverter backgroundImageHeightConverter = new ContentHeightConverter();
    private final ContentHeightConverter secondaryImageHeightConverter = new ContentHeightConverter();
    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands every
     * loaded entity a null session.
     */
    private DaoSession daoSession;

    public ContentDao(DaoConfig config) {
        super(config);
    }

    public ContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CONTENT" (...). With
     * false the clause is left out, so SQLite rejects the statement if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The trailing comments give each column's index, which readEntity uses as its cursor
        // offset and bindValues uses plus one. Declaring _id as INTEGER PRIMARY KEY makes it an
        // alias of the SQLite rowid, so an insert with no id gets one assigned.
        StringBuilderFactory.executeSql("CREATE TABLE ", constraint, "\"CONTENT\" (" +
                "\"ACTIVE\" INTEGER NOT NULL ," + // 0: active
                "\"BACKGROUND_IMAGE_URL\" TEXT," + // 1: backgroundImageUrl
                "\"BADGE_POSITION\" INTEGER NOT NULL ," + // 2: badgePosition
                "\"BADGE_URL\" TEXT," + // 3: badgeUrl
                "\"BODY\" TEXT," + // 4: body
                "\"CALL_TO_ACTION_IMAGE_URL\" TEXT," + // 5: callToActionImageUrl
                "\"CALL_TO_ACTION_LINK\" TEXT," + // 6: callToActionLink
                "\"CALL_TO_ACTION_TEXT\" TEXT," + // 7: callToActionText
                "\"CAMPAIGN_ID\" INTEGER," + // 8: campaignId
                "\"CLOSABLE\" INTEGER NOT NULL ," + // 9: closable
                "\"DARK_TEXT_COLOR\" INTEGER NOT NULL ," + // 10: darkTextColor
                "\"DESCRIPTION\" TEXT," + // 11: description
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 12: frequency
                "\"FREQUENCY_UNIT\" INTEGER," + // 13: frequencyUnit
                "\"_id\" INTEGER PRIMARY KEY ," + // 14: id
                "\"MAX_SHOW_COUNT\" INTEGER NOT NULL ," + // 15: maxShowCount
                "\"POSITION\" INTEGER NOT NULL ," + // 16: position
                "\"PRIORITY\" INTEGER NOT NULL ," + // 17: priority
                "\"SECONDARY_IMAGE_URL\" TEXT," + // 18: secondaryImageUrl
                "\"SHOW_FROM\" INTEGER NOT NULL ," + // 19: showFrom
                "\"SHOW_TO\" INTEGER NOT NULL ," + // 20: showTo
                "\"TITLE\" TEXT," + // 21: title
                "\"TYPE\" INTEGER," + // 22: type
                "\"BACKGROUND_IMAGE_HEIGHT\" INTEGER," + // 23: backgroundImageHeight
                "\"SECONDARY_IMAGE_HEIGHT\" INTEGER);", db); // 24: secondaryImageHeight
    }

    /**
     * Passing ifExists true adds IF EXISTS, so dropping a table that is not there does not fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilderFactory.appendAndExecuteSql(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"CONTENT\"", db);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Content entity) {
        // Clearing first makes every parameter that a null check below skips hold NULL. Without
        // it, a reused statement would keep the previous entity's value for that column.
        stmt.clearBindings();

        // Booleans are stored as 1 or 0 in NOT NULL integer columns, and readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(1, entity.isActive() ? 1L : 0L);

        // A null string leaves its parameter unbound, and after clearBindings that means NULL in
        // the nullable TEXT column. The same pattern applies to every reference-typed field below.
        String backgroundImageUrl = entity.getBackgroundImageUrl();
        if (backgroundImageUrl != null) {
            stmt.bindString(2, backgroundImageUrl);
        }
        // Primitive fields are always bound because their columns are NOT NULL.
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

        // campaignId is a boxed Long, so an unset campaign is written as NULL rather than 0.
        Long campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindLong(9, campaignId);
        }
        stmt.bindLong(10, entity.getClosable() ? 1L : 0L);
        stmt.bindLong(11, entity.getDarkTextColor() ? 1L : 0L);

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
        stmt.bindLong(13, entity.getFrequency());

        // The unit is stored as its getValue() number, and readEntity rebuilds it with
        // TimeUnit.fromValue, so those two must stay inverse to each other.
        TimeUnit frequencyUnit = entity.getFrequencyUnit();
        if (frequencyUnit != null) {
            stmt.bindLong(14, frequencyUnit.getValue());
        }

        // When id is null, _id is bound as NULL and SQLite picks the rowid on insert.
        // updateKeyAfterInsert then copies that rowid back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(15, id);
        }
        stmt.bindLong(16, entity.getMaxShowCount());
        stmt.bindLong(17, entity.getPosition());
        stmt.bindLong(18, entity.getPriority());

        String secondaryImageUrl = entity.getSecondaryImageUrl();
        if (secondaryImageUrl != null) {
            stmt.bindString(19, secondaryImageUrl);
        }
        // showFrom and showTo must be non-null because getTime() is called on them directly. They
        // are stored as epoch milliseconds, so new Date(1000) is written as 1000 and read back as
        // new Date(1000).
        stmt.bindLong(20, entity.getShowFrom().getTime());
        stmt.bindLong(21, entity.getShowTo().getTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(22, title);
        }

        // Written as getValue() and read back through ContentType.byValue.
        ContentType type = entity.getType();
        if (type != null) {
            stmt.bindLong(23, type.getValue());
        }

        // The entity's portrait height goes into the BACKGROUND_IMAGE_HEIGHT column (parameter
        // 24).
        ContentHeight backgroundImageHeight = entity.getHeightPortrait();
        if (backgroundImageHeight != null) {
            stmt.bindLong(24, backgroundImageHeightConverter.convertToDatabaseValue(backgroundImageHeight));
        }

        // The entity's landscape height goes into the SECONDARY_IMAGE_HEIGHT column (parameter
        // 25).
        ContentHeight secondaryImageHeight = entity.getHeightLandscape();
        if (secondaryImageHeight != null) {
            stmt.bindLong(25, secondaryImageHeightConverter.convertToDatabaseValue(secondaryImageHeight));
        }
    }

    /**
     * Same binding for Android's SQLiteStatement. Its indexes and conversions must stay identical
     * to the DatabaseStatement overload above, or rows would differ depending on which statement
     * type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Content entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.isActive() ? 1L : 0L);

        String backgroundImageUrl = entity.getBackgroundImageUrl();
        if (backgroundImageUrl != null) {
            stmt.bindString(2, backgroundImageUrl);
        }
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
        stmt.bindLong(10, entity.getClosable() ? 1L : 0L);
        stmt.bindLong(11, entity.getDarkTextColor() ? 1L : 0L);

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
        stmt.bindLong(13, entity.getFrequency());

        TimeUnit frequencyUnit = entity.getFrequencyUnit();
        if (frequencyUnit != null) {
            stmt.bindLong(14, frequencyUnit.getValue());
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(15, id);
        }
        stmt.bindLong(16, entity.getMaxShowCount());
        stmt.bindLong(17, entity.getPosition());
        stmt.bindLong(18, entity.getPriority());

        String secondaryImageUrl = entity.getSecondaryImageUrl();
        if (secondaryImageUrl != null) {
            stmt.bindString(19, secondaryImageUrl);
        }
        stmt.bindLong(20, entity.getShowFrom().getTime());
        stmt.bindLong(21, entity.getShowTo().getTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(22, title);
        }

        ContentType type = entity.getType();
        if (type != null) {
            stmt.bindLong(23, type.getValue());
        }

        ContentHeight backgroundImageHeight = entity.getHeightPortrait();
        if (backgroundImageHeight != null) {
            stmt.bindLong(24, backgroundImageHeightConverter.convertToDatabaseValue(backgroundImageHeight));
        }

        ContentHeight secondaryImageHeight = entity.getHeightLandscape();
        if (secondaryImageHeight != null) {
            stmt.bindLong(25, secondaryImageHeightConverter.convertToDatabaseValue(secondaryImageHeight));
        }
    }

    /**
     * After the base class attaches the entity, it also gets this DAO's session.
     */
    @Override
    protected final void attachEntity(Content entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is not the first column. It sits at index 14, so for a joined cursor where Content
     * starts at offset 3, this reads column 17. A NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14);
    }

    /**
     * Builds a new Content from columns offset+0 to offset+24. The argument order must match the
     * Content constructor's parameter order exactly.
     */
    @Override
    public Content readEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read directly. Nullable ones are checked with isNull first, so a
        // NULL stays a Java null instead of becoming whatever the getter returns for NULL. Boolean
        // columns count any non-zero value as true.
        Content entity = new Content(
                cursor.getShort(offset + 0) != 0, // active
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // backgroundImageUrl
                cursor.getInt(offset + 2), // badgePosition
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // badgeUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // body
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // callToActionImageUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // callToActionLink
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // callToActionText
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // campaignId
                cursor.getShort(offset + 9) != 0, // closable
                cursor.getShort(offset + 10) != 0, // darkTextColor
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // description
                cursor.getInt(offset + 12), // frequency
                cursor.isNull(offset + 13) ? null : TimeUnit.fromValue(cursor.getInt(offset + 13)), // frequencyUnit
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // id
                cursor.getInt(offset + 15), // maxShowCount
                cursor.getInt(offset + 16), // position
                cursor.getInt(offset + 17), // priority
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // secondaryImageUrl
                new java.util.Date(cursor.getLong(offset + 19)), // showFrom
                new java.util.Date(cursor.getLong(offset + 20)), // showTo
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // title
                cursor.isNull(offset + 22) ? null : ContentType.byValue(cursor.getInt(offset + 22)), // type
                cursor.isNull(offset + 23) ? null : backgroundImageHeightConverter.convertToEntityProperty(cursor.getInt(offset + 23)), // backgroundImageHeight
                cursor.isNull(offset + 24) ? null : secondaryImageHeightConverter.convertToEntityProperty(cursor.getInt(offset + 24)) // secondaryImageHeight
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place through its setters, using the same offsets and
     * conversions as the constructor-based overload above.
     */
    @Override
    public void readEntity(Cursor cursor, Content entity, int offset) {
        entity.setActive(cursor.getShort(offset + 0) != 0);
        entity.setBackgroundImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBadgePosition(cursor.getInt(offset + 2));
        entity.setBadgeUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCallToActionImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallToActionLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCallToActionText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCampaignId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setClosable(cursor.getShort(offset + 9) != 0);
        entity.setDarkTextColor(cursor.getShort(offset + 10) != 0);
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFrequency(cursor.getInt(offset + 12));
        // A NULL unit stays null. Otherwise the stored number goes through TimeUnit.fromValue, the
        // inverse of the getValue() call in bindValues.
        entity.setFrequencyUnit(cursor.isNull(offset + 13) ? null : TimeUnit.fromValue(cursor.getInt(offset + 13)));
        entity.setId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setMaxShowCount(cursor.getInt(offset + 15));
        entity.setPosition(cursor.getInt(offset + 16));
        entity.setPriority(cursor.getInt(offset + 17));
        entity.setSecondaryImageUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Rebuilds the dates from epoch milliseconds, so each refresh gives the entity new Date
        // objects.
        entity.setShowFrom(new java.util.Date(cursor.getLong(offset + 19)));
        entity.setShowTo(new java.util.Date(cursor.getLong(offset + 20)));
        entity.setTitle(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setType(cursor.isNull(offset + 22) ? null : ContentType.byValue(cursor.getInt(offset + 22)));
        // Column 23 is read with the background converter into the portrait height, and column 24
        // with the secondary converter into the landscape height, mirroring bindValues.
        entity.setHeightPortrait(cursor.isNull(offset + 23) ? null : backgroundImageHeightConverter.convertToEntityProperty(cursor.getInt(offset + 23)));
        entity.setHeightLandscape(cursor.isNull(offset + 24) ? null : secondaryImageHeightConverter.convertToEntityProperty(cursor.getInt(offset + 24)));
    }

    /**
     * Stores the rowid SQLite assigned during insert as the entity's id and also returns it as the
     * key. This works because _id is the rowid alias.
     */
    @Override
    protected final Long updateKeyAfterInsert(Content entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity gives a null key, and so does an entity that has never been
     * inserted.
     */
    @Override
    public Long getKey(Content entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. It reports whether an id has already been
     * set, for example after updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(Content entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that Content can be changed after construction, which
     * the in-place readEntity and updateKeyAfterInsert rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query-builder descriptors, one per column. Each Property's ordinal equals its column index
     * in the CREATE statement and its cursor offset in readEntity.
     */
    public static class Properties {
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
        public final static Property Description = new Property(11, String.class, "description", false, "DESCRIPTION");
        public final static Property Frequency = new Property(12, int.class, "frequency", false, "FREQUENCY");
        /**
         * Declared as Integer because the unit is stored as its numeric value, not as a TimeUnit.
         */
        public final static Property FrequencyUnit = new Property(13, Integer.class, "frequencyUnit", false, "FREQUENCY_UNIT");
        /**
         * The only property flagged as primary key. It maps the entity's id to the _id column at
         * index 14.
         */
        public final static Property Id = new Property(14, Long.class, "id", true, "_id");
        public final static Property MaxShowCount = new Property(15, int.class, "maxShowCount", false, "MAX_SHOW_COUNT");
        public final static Property Position = new Property(16, int.class, "position", false, "POSITION");
        public final static Property Priority = new Property(17, int.class, "priority", false, "PRIORITY");
        public final static Property SecondaryImageUrl = new Property(18, String.class, "secondaryImageUrl", false, "SECONDARY_IMAGE_URL");
        public final static Property ShowFrom = new Property(19, java.util.Date.class, "showFrom", false, "SHOW_FROM");
        public final static Property ShowTo = new Property(20, java.util.Date.class, "showTo", false, "SHOW_TO");
        public final static Property Title = new Property(21, String.class, "title", false, "TITLE");
        /**
         * Integer as well, since types are stored as their getValue() number.
         */
        public final static Property Type = new Property(22, Integer.class, "type", false, "TYPE");
        /**
         * This column holds the entity's portrait height, even though the name says background
         * image.
         */
        public final static Property BackgroundImageHeight = new Property(23, Integer.class, "backgroundImageHeight", false, "BACKGROUND_IMAGE_HEIGHT");
        /**
         * This column holds the entity's landscape height, even though the name says secondary
         * image.
         */
        public final static Property SecondaryImageHeight = new Property(24, Integer.class, "secondaryImageHeight", false, "SECONDARY_IMAGE_HEIGHT");
    }

}
