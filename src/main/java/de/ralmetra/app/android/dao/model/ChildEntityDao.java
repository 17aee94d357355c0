/*
 * Maps ChildEntity objects to rows of the CHILD table with greenDAO, keyed by the entity's
 * primaryId in column _id. bindValues writes an entity: dates become milliseconds, edit status and
 * gender pass through converter objects, and the flag becomes 1 or 0. readEntity reverses each
 * step by column position. After an insert, updateKeyAfterInsert stores the new row id in the
 * entity, which getKey and hasKey then report. _queryUserProfileEntity_Children lists the rows
 * whose USER_PROFILE_ID matches a profile, building its query once and reusing it.
 */
package de.ralmetra.app.android.dao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.GenderToValueConverter;
import de.ralmetra.app.android.webservices.model.profile.Child;
import de.ralmetra.app.android.webservices.model.profile.EditStatusToNameConverter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChildEntityDao extends AbstractDao<ChildEntity, Long> {

    public static final String TABLENAME = "CHILD";

    /**
     * Properties of entity ChildEntity.<br>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Indices follow the table's column order, which does not put the key first: primaryId
         * sits at index 6, which is why readKey reads offset + 6.
         */
        public final static Property BirthDate = new Property(0, Date.class, "birthDate", false, "BIRTH_DATE");
        public final static Property ChildId = new Property(1, int.class, "childId", false, "CHILD_ID");
        /**
         * EditStatus and Gender are typed String because their columns hold the converters'
         * output, not the enum values.
         */
        public final static Property EditStatus = new Property(2, String.class, "editStatus", false, "EDIT_STATUS");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property Gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property IsShowBanner = new Property(5, boolean.class, "isShowBanner", false, "IS_SHOW_BANNER");
        public final static Property PrimaryId = new Property(6, Long.class, "primaryId", true, "_id");
        public final static Property UserProfileId = new Property(7, long.class, "userProfileId", false, "USER_PROFILE_ID");
    }

    /**
     * Built lazily by _queryUserProfileEntity_Children and then kept for the life of this DAO.
     */
    private Query<ChildEntity> userProfileEntity_ChildrenQuery;

    public ChildEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ChildEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHILD_ID, IS_SHOW_BANNER and USER_PROFILE_ID are NOT NULL, matching primitive entity
        // fields that bindValues always binds; _id is AUTOINCREMENT, so SQLite chooses the key
        // when primaryId is null.
        db.execSQL("CREATE TABLE " + constraint + "\"CHILD\" (" + //
                "\"BIRTH_DATE\" INTEGER," + // 0: birthDate
                "\"CHILD_ID\" INTEGER NOT NULL ," + // 1: childId
                "\"EDIT_STATUS\" TEXT," + // 2: editStatus
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"GENDER\" TEXT," + // 4: gender
                "\"IS_SHOW_BANNER\" INTEGER NOT NULL ," + // 5: isShowBanner
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 6: primaryId
                "\"USER_PROFILE_ID\" INTEGER NOT NULL );"); // 7: userProfileId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHILD\"";
        db.execSQL(sql);
    }

    /**
     * Created with each DAO instance and shared by both bindValues overloads and both readEntity
     * overloads.
     */
    private final EditStatusToNameConverter editStatusConverter = new EditStatusToNameConverter();
    private final GenderToValueConverter genderConverter = new GenderToValueConverter();

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChildEntity entity) {
        // Clears old bindings so that nullable fields left unbound are written as NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Date birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindLong(1, birthDate.getTime());
        }
        // childId, isShowBanner and userProfileId are primitives and are bound without a null
        // check.
        stmt.bindLong(2, entity.getChildId());
 
        Child.EditStatus editStatus = entity.getEditStatus();
        if (editStatus != null) {
            // The stored text is whatever EditStatusToNameConverter produces, and reading uses the
            // same converter, so its two directions must stay inverses of each other.
            stmt.bindString(3, editStatusConverter.convertToDatabaseValue(editStatus));
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        Gender gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, genderConverter.convertToDatabaseValue(gender));
        }
        // true becomes 1 and false becomes 0; readEntity treats any non-zero value as true.
        stmt.bindLong(6, entity.getIsShowBanner() ? 1L: 0L);
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            // Position 7 is the _id column; when primaryId is null nothing is bound there, so an
            // insert receives a new row id.
            stmt.bindLong(7, primaryId);
        }
        stmt.bindLong(8, entity.getUserProfileId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChildEntity entity) {
        stmt.clearBindings();
 
        Date birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindLong(1, birthDate.getTime());
        }
        stmt.bindLong(2, entity.getChildId());
 
        Child.EditStatus editStatus = entity.getEditStatus();
        if (editStatus != null) {
            stmt.bindString(3, editStatusConverter.convertToDatabaseValue(editStatus));
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        Gender gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, genderConverter.convertToDatabaseValue(gender));
        }
        stmt.bindLong(6, entity.getIsShowBanner() ? 1L: 0L);
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(7, primaryId);
        }
        stmt.bindLong(8, entity.getUserProfileId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
    }    

    /** @inheritdoc */
    @Override
    public ChildEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the ChildEntity constructor order, which matches the column order; NOT
        // NULL columns are read without isNull checks. Example: with offset 0, the key comes from
        // column 6 and userProfileId from column 7.
        ChildEntity entity = new ChildEntity( //
            cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)), // birthDate
            cursor.getInt(offset + 1), // childId
            cursor.isNull(offset + 2) ? null : editStatusConverter.convertToEntityProperty(cursor.getString(offset + 2)), // editStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : genderConverter.convertToEntityProperty(cursor.getString(offset + 4)), // gender
            cursor.getShort(offset + 5) != 0, // isShowBanner
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // primaryId
            cursor.getLong(offset + 7) // userProfileId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChildEntity entity, int offset) {
        entity.setBirthDate(cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)));
        entity.setChildId(cursor.getInt(offset + 1));
        entity.setEditStatus(cursor.isNull(offset + 2) ? null : editStatusConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : genderConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        // getShort(...) != 0 maps a stored 1 to true and 0 to false.
        entity.setIsShowBanner(cursor.getShort(offset + 5) != 0);
        entity.setPrimaryId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUserProfileId(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChildEntity entity, long rowId) {
        // Stores the new row id in primaryId, so hasKey returns true from then on.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChildEntity entity) {
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(ChildEntity entity) {
        return entity.getPrimaryId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "children" to-many relationship of UserProfileEntity. */
    public List<ChildEntity> _queryUserProfileEntity_Children(long userProfileId) {
        // The null check and the build both run inside synchronized(this), so concurrent first
        // calls create only one cached query.
        synchronized (this) {
            if (userProfileEntity_ChildrenQuery == null) {
                QueryBuilder<ChildEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; each call fills in the actual profile
                // id at index 0.
                queryBuilder.where(Properties.UserProfileId.eq(null));
                userProfileEntity_ChildrenQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not disturb other threads using the same cached query.
        Query<ChildEntity> query = userProfileEntity_ChildrenQuery.forCurrentThread();
        query.setParameter(0, userProfileId);
        // Returns every child row whose USER_PROFILE_ID equals the given id, or an empty list if
        // there are none.
        return query.list();
    }

}
