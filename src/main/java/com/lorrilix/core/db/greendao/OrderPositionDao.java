/*
 * Maps OrderPosition entities to rows of the ORDER_POSITION table and back, keyed by the text ID
 * column. Table creation, statement binding and cursor reading all use one sixteen-column order:
 * column i is bound at statement parameter i+1 and read at cursor position offset+i. The session
 * passed to the constructor is handed to attached entities and supplies the order DAO. That DAO's
 * columns are appended after this table's in the deep select, so a position and its joined order
 * come from one cursor row. Lookups of an order's positions reuse one lazily built query sorted by
 * SORT_KEY.
 */
package com.lorrilix.core.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * DAO for table "ORDER_POSITION".
*/
public class OrderPositionDao extends AbstractDao<OrderPosition, String> {

    public static final String TABLENAME = "ORDER_POSITION";

    /**
     * Properties of entity OrderPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index and must match the column order in createTable,
         * bindValues and readEntity; the true flag marks Id as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BasePrice = new Property(1, Double.class, "basePrice", false, "BASE_PRICE");
        /**
         * Price is a primitive double and so never null, matching its NOT NULL column, whereas
         * BasePrice above is a nullable Double stored in a nullable column.
         */
        public final static Property Price = new Property(2, double.class, "price", false, "PRICE");
        public final static Property ImageHash = new Property(3, String.class, "imageHash", false, "IMAGE_HASH");
        public final static Property IconImageURL = new Property(4, String.class, "iconImageURL", false, "ICON_IMAGE_URL");
        public final static Property ThumbnailImageURL = new Property(5, String.class, "thumbnailImageURL", false, "THUMBNAIL_IMAGE_URL");
        public final static Property DetailImageURL = new Property(6, String.class, "detailImageURL", false, "DETAIL_IMAGE_URL");
        public final static Property IsSpecialOffer = new Property(7, boolean.class, "isSpecialOffer", false, "IS_SPECIAL_OFFER");
        public final static Property ProductNumber = new Property(8, String.class, "productNumber", false, "PRODUCT_NUMBER");
        public final static Property SortKey = new Property(9, int.class, "sortKey", false, "SORT_KEY");
        public final static Property TaxPercentage = new Property(10, double.class, "taxPercentage", false, "TAX_PERCENTAGE");
        public final static Property Quantity = new Property(11, int.class, "quantity", false, "QUANTITY");
        public final static Property Title = new Property(12, String.class, "title", false, "TITLE");
        public final static Property TotalPrice = new Property(13, double.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property UnityDescription = new Property(14, String.class, "unityDescription", false, "UNITY_DESCRIPTION");
        public final static Property OrderId = new Property(15, String.class, "orderId", false, "ORDER_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; getSelectDeep, attachEntity and
     * loadCurrentDeep read it, so those need the two-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryOrder_OrderPositions and reused for every later order id.
     */
    private Query<OrderPosition> order_OrderPositionsQuery;
    /**
     * Cached SQL text, built once on first request.
     */
    private String selectDeep;

    /**
     * Selects every position column under alias T followed by every order column under alias T0,
     * joined on ORDER_ID. The left join keeps positions whose order row is missing, with null T0
     * columns. With the sixteen position columns, the order's columns start at cursor index 16.
     * The trailing space lets callers append a WHERE clause directly.
     */
    public String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOrderDao().getAllColumns());
            builder.append(" FROM ORDER_POSITION T");
            builder.append(" LEFT JOIN ORDERS T0 ON T.\"ORDER_ID\"=T0.\"ID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    public OrderPositionDao(DaoConfig config) {
        super(config, null);
    }

    public OrderPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is skipped instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns marked NOT NULL are the ones bindValues binds without a null check; the others
        // are bound only when non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_POSITION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BASE_PRICE\" REAL," + // 1: basePrice
                "\"PRICE\" REAL NOT NULL ," + // 2: price
                "\"IMAGE_HASH\" TEXT," + // 3: imageHash
                "\"ICON_IMAGE_URL\" TEXT," + // 4: iconImageURL
                "\"THUMBNAIL_IMAGE_URL\" TEXT," + // 5: thumbnailImageURL
                "\"DETAIL_IMAGE_URL\" TEXT," + // 6: detailImageURL
                "\"IS_SPECIAL_OFFER\" INTEGER NOT NULL ," + // 7: isSpecialOffer
                "\"PRODUCT_NUMBER\" TEXT NOT NULL ," + // 8: productNumber
                "\"SORT_KEY\" INTEGER NOT NULL ," + // 9: sortKey
                "\"TAX_PERCENTAGE\" REAL NOT NULL ," + // 10: taxPercentage
                "\"QUANTITY\" INTEGER NOT NULL ," + // 11: quantity
                "\"TITLE\" TEXT NOT NULL ," + // 12: title
                "\"TOTAL_PRICE\" REAL NOT NULL ," + // 13: totalPrice
                "\"UNITY_DESCRIPTION\" TEXT," + // 14: unityDescription
                "\"ORDER_ID\" TEXT NOT NULL );"); // 15: orderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_POSITION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OrderPosition entity) {
        // The statement may be reused across entities; clearing first means a null field left
        // unbound is stored as SQL NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Double basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindDouble(2, basePrice);
        }
        stmt.bindDouble(3, entity.getPrice());
 
        String imageHash = entity.getImageHash();
        if (imageHash != null) {
            stmt.bindString(4, imageHash);
        }
 
        String iconImageURL = entity.getIconImageURL();
        if (iconImageURL != null) {
            stmt.bindString(5, iconImageURL);
        }
 
        String thumbnailImageURL = entity.getThumbnailImageURL();
        if (thumbnailImageURL != null) {
            stmt.bindString(6, thumbnailImageURL);
        }
 
        String detailImageURL = entity.getDetailImageURL();
        if (detailImageURL != null) {
            stmt.bindString(7, detailImageURL);
        }
        // The boolean is stored as integer 1 or 0.
        stmt.bindLong(8, entity.getIsSpecialOffer() ? 1L: 0L);
        // Product number, title and order id are bound without a null check, matching their NOT
        // NULL columns.
        stmt.bindString(9, entity.getProductNumber());
        stmt.bindLong(10, entity.getSortKey());
        stmt.bindDouble(11, entity.getTaxPercentage());
        stmt.bindLong(12, entity.getQuantity());
        stmt.bindString(13, entity.getTitle());
        stmt.bindDouble(14, entity.getTotalPrice());
 
        String unityDescription = entity.getUnityDescription();
        if (unityDescription != null) {
            stmt.bindString(15, unityDescription);
        }
        stmt.bindString(16, entity.getOrderId());
    }

    /**
     * Same binding as the DatabaseStatement overload but for the platform statement type; the two
     * must be changed together to keep parameter positions aligned.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderPosition entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Double basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindDouble(2, basePrice);
        }
        stmt.bindDouble(3, entity.getPrice());
 
        String imageHash = entity.getImageHash();
        if (imageHash != null) {
            stmt.bindString(4, imageHash);
        }
 
        String iconImageURL = entity.getIconImageURL();
        if (iconImageURL != null) {
            stmt.bindString(5, iconImageURL);
        }
 
        String thumbnailImageURL = entity.getThumbnailImageURL();
        if (thumbnailImageURL != null) {
            stmt.bindString(6, thumbnailImageURL);
        }
 
        String detailImageURL = entity.getDetailImageURL();
        if (detailImageURL != null) {
            stmt.bindString(7, detailImageURL);
        }
        stmt.bindLong(8, entity.getIsSpecialOffer() ? 1L: 0L);
        stmt.bindString(9, entity.getProductNumber());
        stmt.bindLong(10, entity.getSortKey());
        stmt.bindDouble(11, entity.getTaxPercentage());
        stmt.bindLong(12, entity.getQuantity());
        stmt.bindString(13, entity.getTitle());
        stmt.bindDouble(14, entity.getTotalPrice());
 
        String unityDescription = entity.getUnityDescription();
        if (unityDescription != null) {
            stmt.bindString(15, unityDescription);
        }
        stmt.bindString(16, entity.getOrderId());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public final void attachEntity(OrderPosition entity) {
        // After the base class registers the entity, it receives the session so its relation
        // getters and delete/update/refresh calls can reach the DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column relative to offset; offset is non-zero when the row is read
        // from a wider joined result.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderPosition readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so they come back as null instead of a numeric
        // or empty default; NOT NULL columns are read directly.
        OrderPosition entity = new OrderPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // basePrice
            cursor.getDouble(offset + 2), // price
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageHash
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // iconImageURL
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumbnailImageURL
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // detailImageURL
            cursor.getShort(offset + 7) != 0, // isSpecialOffer
            cursor.getString(offset + 8), // productNumber
            cursor.getInt(offset + 9), // sortKey
            cursor.getDouble(offset + 10), // taxPercentage
            cursor.getInt(offset + 11), // quantity
            cursor.getString(offset + 12), // title
            cursor.getDouble(offset + 13), // totalPrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // unityDescription
            cursor.getString(offset + 15) // orderId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderPosition entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the
        // constructor-based overload, so an already loaded entity can be refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBasePrice(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setPrice(cursor.getDouble(offset + 2));
        entity.setImageHash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconImageURL(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnailImageURL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetailImageURL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsSpecialOffer(cursor.getShort(offset + 7) != 0);
        entity.setProductNumber(cursor.getString(offset + 8));
        entity.setSortKey(cursor.getInt(offset + 9));
        entity.setTaxPercentage(cursor.getDouble(offset + 10));
        entity.setQuantity(cursor.getInt(offset + 11));
        entity.setTitle(cursor.getString(offset + 12));
        entity.setTotalPrice(cursor.getDouble(offset + 13));
        entity.setUnityDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrderId(cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(OrderPosition entity, long rowId) {
        // The key is the entity's own text id, not the SQLite row id, so rowId is ignored and the
        // existing id is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrderPosition entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderPosition entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }
    
    /** Internal query to resolve the to-many relationship of Order to its positions. */
    public List<OrderPosition> _queryOrder_OrderPositions(String orderId) {
        // Only the one-time construction is locked, so two threads cannot both build and assign
        // the shared query.
        synchronized (this) {
            if (order_OrderPositionsQuery == null) {
                QueryBuilder<OrderPosition> queryBuilder = queryBuilder();
                // eq(null) only registers placeholder parameter 0; each call fills it through
                // setParameter below.
                queryBuilder.where(Properties.OrderId.eq(null));
                // The raw ordering refers to alias T, the alias the query builder gives this
                // table.
                queryBuilder.orderRaw("T.'SORT_KEY' ASC");
                order_OrderPositionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting the parameter
        // here does not disturb a concurrent caller using another order id.
        Query<OrderPosition> query = order_OrderPositionsQuery.forCurrentThread();
        query.setParameter(0, orderId);
        return query.list();
    }

    /**
     * Reads the position from cursor position 0 and the order from the position just past this
     * table's columns, matching the layout of getSelectDeep.
     */
    public OrderPosition loadCurrentDeep(Cursor cursor, boolean lock) {
        OrderPosition entity = loadCurrent(cursor, 0, lock);

        // 加载当前附加实体
        int offset = getAllColumns().length;

        Order order_parent = loadCurrentOther(daoSession.getOrderDao(), cursor, offset);
        // The relation is set only when an order was read, so a position with no joined order
        // keeps its relation unset.
        if (order_parent != null) {
            entity.setOrder(order_parent);
        }

        return entity;
    }

    /**
     * Builds the deep select with a WHERE on the primary key and passes the key as its string
     * form.
     */
    public OrderPosition loadDeep(Long key) {
        // Requires the table to have exactly one primary-key column, since only one bind argument
        // is supplied.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for each key column under alias T, here
        // only ID.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // No row gives null; more than one row is an error, e.g. two matches yields "count was
            // 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single read is not wrapped in the identity-scope lock used
            // by loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every exit path, including the exception for a non-unique result.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new OrderPosition objects. */
    public List<OrderPosition> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Presized to the row count, so adding rows does not grow the list.
        List<OrderPosition> list = new ArrayList<OrderPosition>(count);

        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop and room is reserved for every row,
            // which is why each row is read with lock false; the finally block unlocks even if
            // reading throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }

            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Closes the cursor even when reading throws; callers must not use it afterwards.
     */
    public List<OrderPosition> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OrderPosition> queryDeep(String where, String... selectionArg) {
        // where is appended right after the trailing space of the deep select, so it must start
        // with a keyword such as WHERE and may refer to aliases T and T0, e.g. "WHERE
        // T.\"ORDER_ID\"=?" with the order id as argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
