/*
 * Maps Position entities to rows of the POSITION table and back through greenDAO's AbstractDao,
 * keyed by the Long primaryId stored in the _id column. The Properties ordinals, the column order
 * in createTable, the bind indices in both bindValues overloads and the cursor offsets in both
 * readEntity overloads and readKey must all agree: a property with ordinal n is bound at index n+1
 * and read at offset+n. The origin field passes through one PositionOriginConverter instance in
 * both directions. Entities handed out are given the DAO session held here.
 */
package de.ralmetra.app.android.business.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.ralmetra.app.android.business.dao.converter.PositionOriginConverter;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "POSITION".
*/
public class PositionDao extends AbstractDao<Position, Long> {

    public static final String TABLENAME = "POSITION";

    /** Properties of entity Position.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Brand = new Property(0, String.class, "brand", false, "BRAND");
        public final static Property Ean = new Property(1, String.class, "ean", false, "EAN");
        public final static Property EegImageUrl = new Property(2, String.class, "eegImageUrl", false, "EEG_IMAGE_URL");
        public final static Property Flags = new Property(3, int.class, "flags", false, "FLAGS");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ListId = new Property(5, Long.class, "listId", false, "LIST_ID");
        public final static Property Origin = new Property(6, int.class, "origin", false, "ORIGIN");
        /**
         * The only property marked as key; it maps to the _id column, so its ordinal 7 is the
         * offset readKey uses.
         */
        public final static Property PrimaryId = new Property(7, Long.class, "primaryId", true, "_id");
        public final static Property Quantity = new Property(8, int.class, "quantity", false, "QUANTITY");
        public final static Property SortDate = new Property(9, Date.class, "sortDate", false, "SORT_DATE");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    private final PositionOriginConverter originConverter = new PositionOriginConverter();


    public PositionDao(DaoConfig config) {
        super(config);
    }
    
    public PositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement, so calling with true on
        // an existing schema leaves both untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL(
            "CREATE TABLE " +  constraint + "\"POSITION\" (" +
                "\"BRAND\" TEXT," + // 0: brand
                "\"EAN\" TEXT," + // 1: ean
                "\"EEG_IMAGE_URL\" TEXT," + // 2: eegImageUrl
                "\"FLAGS\" INTEGER NOT NULL ," + // 3: flags
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"LIST_ID\" INTEGER NOT NULL ," + // 5: listId
                "\"ORIGIN\" INTEGER NOT NULL ," + // 6: origin
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 7: primaryId
                "\"QUANTITY\" INTEGER NOT NULL ," + // 8: quantity
                "\"SORT_DATE\" INTEGER NOT NULL ," + // 9: sortDate
                "\"TITLE\" TEXT NOT NULL );"); // 10: title
        // The unique index rejects a second row with the same TITLE, LIST_ID and EAN; SQLite
        // treats NULLs as distinct in unique indexes, so rows whose EAN is null never collide with
        // each other.
        db.execSQL(""  +
            "CREATE UNIQUE INDEX " + constraint + "IDX_POSITION_TITLE_LIST_ID_EAN ON \"POSITION\"" +
            " (\"TITLE\" ASC,\"LIST_ID\" ASC,\"EAN\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POSITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Position entity) {
        // Clearing first resets every parameter to NULL, so a nullable field skipped below is
        // written as NULL rather than keeping a value from the statement's previous use.
        stmt.clearBindings();
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(1, brand);
        }
 
        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(2, ean);
        }
 
        String eegImageUrl = entity.getEegImageUrl();
        if (eegImageUrl != null) {
            stmt.bindString(3, eegImageUrl);
        }
        // Flags, listId, origin, quantity, sortDate and title are bound without null checks to
        // match their NOT NULL columns; a null sortDate throws NullPointerException before the
        // statement runs.
        stmt.bindLong(4, entity.getFlags());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
        stmt.bindLong(6, entity.getListId());
        stmt.bindLong(7, originConverter.convertToDatabaseValue(entity.getOrigin()));
 
        Long primaryId = entity.getPrimaryId();
        // Left unbound when null, so an insert gives SQLite a NULL _id and AUTOINCREMENT assigns
        // the next row id, which updateKeyAfterInsert then copies back.
        if (primaryId != null) {
            stmt.bindLong(8, primaryId);
        }
        stmt.bindLong(9, entity.getQuantity());
        // Dates are stored as milliseconds since the epoch: a Date 1500 ms after the epoch is
        // stored as 1500, and readEntity rebuilds it with new Date(1500).
        stmt.bindLong(10, entity.getSortDate().getTime());
        stmt.bindString(11, entity.getTitle());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Position entity) {
        // Same binding order as the DatabaseStatement overload above; both must change together
        // when a column is added or moved.
        stmt.clearBindings();
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(1, brand);
        }
 
        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(2, ean);
        }
 
        String eegImageUrl = entity.getEegImageUrl();
        if (eegImageUrl != null) {
            stmt.bindString(3, eegImageUrl);
        }
        stmt.bindLong(4, entity.getFlags());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
        stmt.bindLong(6, entity.getListId());
        stmt.bindLong(7, originConverter.convertToDatabaseValue(entity.getOrigin()));
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(8, primaryId);
        }
        stmt.bindLong(9, entity.getQuantity());
        stmt.bindLong(10, entity.getSortDate().getTime());
        stmt.bindString(11, entity.getTitle());
    }

    @Override
    protected final void attachEntity(Position entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long getKey(Position entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Position entity) {
        // Unlike getKey, this dereferences the entity directly, so the argument must be non-null.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Position readEntity(Cursor cursor, int offset) {
        // offset is where this row's first column sits in the cursor, so the same reader serves a
        // plain SELECT at offset 0 and joined queries where this table's columns start later.
        // Nullable columns are checked with isNull, so a NULL _id becomes null rather than 0.
        Position entity = new Position(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // brand
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ean
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eegImageUrl
            cursor.getInt(offset + 3), // flags
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.getLong(offset + 5), // listId
            originConverter.convertToEntityProperty(cursor.getInt(offset + 6)), // origin
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // primaryId
            cursor.getInt(offset + 8), // quantity
            new Date(cursor.getLong(offset + 9)), // sortDate
            cursor.getString(offset + 10) // title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Position entity, int offset) {
        // Overwrites every field of an existing instance with the same offsets and null handling
        // as the constructor-based reader above, so the two readers must stay in step.
        entity.setBrand(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEan(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEegImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlags(cursor.getInt(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setListId(cursor.getLong(offset + 5));
        entity.setOrigin(originConverter.convertToEntityProperty(cursor.getInt(offset + 6)));
        entity.setPrimaryId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setQuantity(cursor.getInt(offset + 8));
        entity.setSortDate(new Date(cursor.getLong(offset + 9)));
        entity.setTitle(cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Position entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so later update or delete calls
        // address the same row, and returns it as the key.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
    }

}
