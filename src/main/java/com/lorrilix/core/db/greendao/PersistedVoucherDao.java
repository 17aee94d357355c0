/*
 * Maps PersistedVoucher entities to rows of the PERSISTED_VOUCHER SQLite table for greenDAO's
 * AbstractDao, keyed by the voucher's text id. The Properties ordinals fix one column order that
 * every method follows. createTable declares the columns in that order. Both bindValues methods
 * bind at ordinal plus one because statement parameters are 1-based. Both readEntity methods read
 * the cursor column at offset plus ordinal. Dates travel as epoch milliseconds in INTEGER columns
 * and come back as new Date objects, so adding or moving a column means changing the Properties
 * entry, the CREATE statement, both bindValues methods and both readEntity methods together.
 */
package com.lorrilix.core.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String, so the primary key is the voucher's own id rather than an SQLite row id.
 */
public class PersistedVoucherDao extends AbstractDao<PersistedVoucher, String> {

    public static final String TABLENAME = "PERSISTED_VOUCHER";

    /**
     * Properties of entity PersistedVoucher.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name; only Id is flagged as the key, and the ordinal doubles as the cursor column offset
         * used in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Thumbnail = new Property(3, String.class, "thumbnail", false, "THUMBNAIL");
        /**
         * Date properties are stored in INTEGER columns as milliseconds since the epoch, not as
         * text.
         */
        public final static Property ValidFrom = new Property(4, java.util.Date.class, "validFrom", false, "VALID_FROM");
        public final static Property ValidUntil = new Property(5, java.util.Date.class, "validUntil", false, "VALID_UNTIL");
        public final static Property Conditions = new Property(6, String.class, "conditions", false, "CONDITIONS");
        public final static Property DetailsTitle = new Property(7, String.class, "detailsTitle", false, "DETAILS_TITLE");
        public final static Property DetailsDescription = new Property(8, String.class, "detailsDescription", false, "DETAILS_DESCRIPTION");
        public final static Property FineprintTitle = new Property(9, String.class, "fineprintTitle", false, "FINEPRINT_TITLE");
        public final static Property FineprintDescription = new Property(10, String.class, "fineprintDescription", false, "FINEPRINT_DESCRIPTION");
        /**
         * Integer rather than int, so an absent value can round-trip as SQL NULL instead of
         * becoming 0.
         */
        public final static Property RequiredLoyaltyPoints = new Property(11, Integer.class, "requiredLoyaltyPoints", false, "REQUIRED_LOYALTY_POINTS");
        public final static Property IconImageUrl = new Property(12, String.class, "iconImageUrl", false, "ICON_IMAGE_URL");
        public final static Property ThumbnailImageUrl = new Property(13, String.class, "thumbnailImageUrl", false, "THUMBNAIL_IMAGE_URL");
        public final static Property DetailImageUrl = new Property(14, String.class, "detailImageUrl", false, "DETAIL_IMAGE_URL");
        public final static Property Source = new Property(15, String.class, "source", false, "SOURCE");
    }

    public PersistedVoucherDao(DaoConfig config) {
        // Passes no DaoSession to the base class, so this DAO works on its own without a session.
        super(config, null);
    }

    public PersistedVoucherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, so it can run
        // on every open without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID, NAME and SOURCE are the only NOT NULL columns; every other column accepts NULL,
        // which is how absent entity fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSISTED_VOUCHER\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"SUBTITLE\" TEXT," + // 2: subtitle
                "\"THUMBNAIL\" TEXT," + // 3: thumbnail
                "\"VALID_FROM\" INTEGER," + // 4: validFrom
                "\"VALID_UNTIL\" INTEGER," + // 5: validUntil
                "\"CONDITIONS\" TEXT," + // 6: conditions
                "\"DETAILS_TITLE\" TEXT," + // 7: detailsTitle
                "\"DETAILS_DESCRIPTION\" TEXT," + // 8: detailsDescription
                "\"FINEPRINT_TITLE\" TEXT," + // 9: fineprintTitle
                "\"FINEPRINT_DESCRIPTION\" TEXT," + // 10: fineprintDescription
                "\"REQUIRED_LOYALTY_POINTS\" INTEGER," + // 11: requiredLoyaltyPoints
                "\"ICON_IMAGE_URL\" TEXT," + // 12: iconImageUrl
                "\"THUMBNAIL_IMAGE_URL\" TEXT," + // 13: thumbnailImageUrl
                "\"DETAIL_IMAGE_URL\" TEXT," + // 14: detailImageUrl
                "\"SOURCE\" TEXT NOT NULL );"); // 15: source
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSISTED_VOUCHER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PersistedVoucher entity) {
        // Clearing first matters because a prepared statement can be reused across entities: a
        // nullable field skipped below would otherwise keep the previous entity's bound value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // The id is bound only when set; a null id leaves parameter 1 NULL, which the NOT NULL
        // primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Name is bound without a null check because its column is NOT NULL, so the entity must
        // carry a name before it is written.
        stmt.bindString(2, entity.getName());
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
 
        java.util.Date validFrom = entity.getValidFrom();
        if (validFrom != null) {
            // getTime gives epoch milliseconds: a Date one second after the epoch binds 1000, and
            // readEntity turns 1000 back into an equal Date.
            stmt.bindLong(5, validFrom.getTime());
        }
 
        java.util.Date validUntil = entity.getValidUntil();
        if (validUntil != null) {
            stmt.bindLong(6, validUntil.getTime());
        }
 
        String conditions = entity.getConditions();
        if (conditions != null) {
            stmt.bindString(7, conditions);
        }
 
        String detailsTitle = entity.getDetailsTitle();
        if (detailsTitle != null) {
            stmt.bindString(8, detailsTitle);
        }
 
        String detailsDescription = entity.getDetailsDescription();
        if (detailsDescription != null) {
            stmt.bindString(9, detailsDescription);
        }
 
        String fineprintTitle = entity.getFineprintTitle();
        if (fineprintTitle != null) {
            stmt.bindString(10, fineprintTitle);
        }
 
        String fineprintDescription = entity.getFineprintDescription();
        if (fineprintDescription != null) {
            stmt.bindString(11, fineprintDescription);
        }
 
        Integer requiredLoyaltyPoints = entity.getRequiredLoyaltyPoints();
        if (requiredLoyaltyPoints != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(12, requiredLoyaltyPoints);
        }
 
        String iconImageUrl = entity.getIconImageUrl();
        if (iconImageUrl != null) {
            stmt.bindString(13, iconImageUrl);
        }
 
        String thumbnailImageUrl = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl != null) {
            stmt.bindString(14, thumbnailImageUrl);
        }
 
        String detailImageUrl = entity.getDetailImageUrl();
        if (detailImageUrl != null) {
            stmt.bindString(15, detailImageUrl);
        }
        // Source, like name, has no null check and must be set before the entity is written.
        stmt.bindString(16, entity.getSource());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must stay identical in index order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PersistedVoucher entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
 
        java.util.Date validFrom = entity.getValidFrom();
        if (validFrom != null) {
            stmt.bindLong(5, validFrom.getTime());
        }
 
        java.util.Date validUntil = entity.getValidUntil();
        if (validUntil != null) {
            stmt.bindLong(6, validUntil.getTime());
        }
 
        String conditions = entity.getConditions();
        if (conditions != null) {
            stmt.bindString(7, conditions);
        }
 
        String detailsTitle = entity.getDetailsTitle();
        if (detailsTitle != null) {
            stmt.bindString(8, detailsTitle);
        }
 
        String detailsDescription = entity.getDetailsDescription();
        if (detailsDescription != null) {
            stmt.bindString(9, detailsDescription);
        }
 
        String fineprintTitle = entity.getFineprintTitle();
        if (fineprintTitle != null) {
            stmt.bindString(10, fineprintTitle);
        }
 
        String fineprintDescription = entity.getFineprintDescription();
        if (fineprintDescription != null) {
            stmt.bindString(11, fineprintDescription);
        }
 
        Integer requiredLoyaltyPoints = entity.getRequiredLoyaltyPoints();
        if (requiredLoyaltyPoints != null) {
            stmt.bindLong(12, requiredLoyaltyPoints);
        }
 
        String iconImageUrl = entity.getIconImageUrl();
        if (iconImageUrl != null) {
            stmt.bindString(13, iconImageUrl);
        }
 
        String thumbnailImageUrl = entity.getThumbnailImageUrl();
        if (thumbnailImageUrl != null) {
            stmt.bindString(14, thumbnailImageUrl);
        }
 
        String detailImageUrl = entity.getDetailImageUrl();
        if (detailImageUrl != null) {
            stmt.bindString(15, detailImageUrl);
        }
        // Index 16 is the last parameter and matches SOURCE, the sixteenth column.
        stmt.bindString(16, entity.getSource());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, which lets the entity's columns start later in
        // the cursor when other columns come before them in a query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from sixteen consecutive columns beginning at offset. Each nullable
     * column is checked with isNull so that SQL NULL becomes a Java null rather than a default
     * such as 0 or a Date at the epoch.
     */
    @Override
    public PersistedVoucher readEntity(Cursor cursor, int offset) {
        PersistedVoucher entity = new PersistedVoucher(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subtitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnail
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // validFrom
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // validUntil
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // conditions
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // detailsTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // detailsDescription
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fineprintTitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fineprintDescription
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // requiredLoyaltyPoints
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // iconImageUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // thumbnailImageUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // detailImageUrl
            cursor.getString(offset + 15) // source
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance in place, using the same column layout, so an
     * object already held by callers can be reloaded without creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, PersistedVoucher entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Name and source are read without an isNull check, relying on their NOT NULL columns.
        entity.setName(cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValidFrom(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setValidUntil(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setConditions(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetailsTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDetailsDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFineprintTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFineprintDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRequiredLoyaltyPoints(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIconImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThumbnailImageUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDetailImageUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSource(cursor.getString(offset + 15));
     }
    
    /**
     * The key is the text id the entity already carries, so the SQLite rowId from the insert is
     * ignored rather than copied into the entity.
     */
    @Override
    public final String updateKeyAfterInsert(PersistedVoucher entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(PersistedVoucher entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it expects a non-null argument; an entity
     * whose id is null counts as having no key.
     */
    @Override
    public boolean hasKey(PersistedVoucher entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run UPDATE statements for this table.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
