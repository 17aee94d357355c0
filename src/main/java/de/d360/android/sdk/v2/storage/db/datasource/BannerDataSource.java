/*
 * Stores banner definitions as rows of the "banner" SQLite table and reads them back as
 * BannerModel objects, looking them up and deleting them by placement. The constructor fixes the
 * column list and table name that the inherited helpers use. cursorToModel reads those columns by
 * position. toContentValues and create write them by name. create builds a row from raw arguments,
 * while toContentValues converts an existing model. Deletes go straight to the database from
 * sqlHelper, and getInstance hands out the one instance held by InstanceHolder.
 */
package de.d360.android.sdk.v2.storage.db.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import de.d360.android.sdk.v2.storage.db.model.AbstractModel;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data source for the "banner" table: one banner definition (source, placement, JSON payload)
 * per placement.
 */
public class BannerDataSource extends AbstractDataSource {

    /**
     * Package-private, so code outside this package reaches the table only through getInstance.
     */
    BannerDataSource() {
        // This column order must match the indexes read in cursorToModel.
        this.columns = new String[] {
                "id",
                "source",
                "placement",
                "payload",
                "status",
                "createdAt",
                "updatedAt"
        };
        this.tableName = "banner";
    }

    /**
     * The JVM initializes InstanceHolder on the first call, and class initialization runs once
     * even with several threads, so every caller gets the same object.
     */
    public static BannerDataSource getInstance() {
        return BannerDataSource.InstanceHolder.instance;
    }

    @Override
    protected ContentValues toContentValues(AbstractModel model) {
        ContentValues values = new ContentValues();

        // A null model or a model of another type gives empty ContentValues rather than an
        // exception.
        if(null == model || !(model instanceof BannerModel)) {
            return values;
        }

        BannerModel banner = (BannerModel) model;
        // The passed model is changed as well: its updatedAt becomes the current time in seconds,
        // e.g. 1700000000123 ms gives 1700000000, and that same value is written.
        banner.setUpdatedAt(System.currentTimeMillis() / 1000);
        values.put("source", banner.getSource());
        values.put("placement", banner.getPlacement());
        values.put("payload", banner.getPayload());
        values.put("createdAt", banner.getCreatedAt());
        values.put("updatedAt", banner.getUpdatedAt());

        return values;
    }

    @Override
    protected AbstractModel cursorToModel(Cursor cursor) {
        // A null cursor skips all reads and makes the result null.
        boolean success = cursor != null;
        final BannerModel model = new BannerModel();
        if (success) {
            try {
                model.setId(cursor.getLong(0));
                model.setSource(cursor.getString(1));
                model.setPlacement(cursor.getString(2));
                model.setPayload(cursor.getString(3));
                model.setStatus(cursor.getInt(4));
                model.setCreatedAt(cursor.getLong(5));
                model.setUpdatedAt(cursor.getLong(6));
            } catch (CursorIndexOutOfBoundsException e) {
                D360Log.error("(BannerDataSource#cursorToModel()) CursorOutOfBoundsException caught. Message: " + e.getMessage());
                success = false;
            } catch (Exception e) {
                // Any other read failure also gives null, so callers get either a fully filled
                // model or null.
                D360Log.error("(BannerDataSource#cursorToModel()) Exception caught. Message: " + e.getMessage());
                success = false;
            }
        }

        return (success) ? model : null;
    }

    /** Stores a banner definition of the given source type for a placement. */
    public synchronized BannerModel create(String source, String placement, JSONObject payload, boolean isFullscreen) {
        // Seconds, the same unit toContentValues uses for updatedAt.
        long now = System.currentTimeMillis() / 1000;
        ContentValues values = new ContentValues();
        values.put("source", source);
        values.put("placement", placement);
        // payload must not be null, since toString is called on it. Its JSON text is what gets
        // stored.
        values.put("payload", payload.toString());
        values.put("isFullscreen", isFullscreen ? 1 : 0);
        values.put("createdAt", now);
        values.put("updatedAt", now);

        return (BannerModel) insert(values);
    }

    public synchronized BannerModel findByPlacement(String placement) {
        // placement is bound as a selection argument, so quotes in it need no escaping.
        return (BannerModel) queryFirst("placement = ?", new String[] { placement });
    }

    public synchronized int deleteByPlacement(String placement) {
        // Without a database nothing is deleted and 0 is returned. Otherwise the result is the
        // count that delete reports.
        return sqlHelper.getDatabase() != null
                ? sqlHelper.getDatabase().delete(tableName, "placement = ?", new String[] { placement }) : 0;
    }

    public synchronized int deleteAll() {
        // An always-true where clause matches every row, so the result is the number of banners
        // removed.
        return sqlHelper.getDatabase() != null ? sqlHelper.getDatabase().delete(tableName, "1=1", null) : 0;
    }

    /**
     * 1 when the definition's first view (data.firstViewId among data.views) is marked
     * fullscreen, else 0.
     */
    public int parseFullscreen(JSONObject params) {
        // params must not be null. A missing "data" object or "views" array falls through to 0.
        JSONObject data = params.optJSONObject("data");
        JSONArray views = data != null ? data.optJSONArray("views") : null;
        if (views != null) {
            String firstViewId = data.optString("firstViewId");
            // Example: firstViewId "v2" with views [{id "v1"}, {id "v2", fullscreen true}] returns
            // 1 at the second entry. If no view has that id, the loop ends and 0 is returned.
            for (int i = 0; i < views.length(); i++) {
                JSONObject view = views.optJSONObject(i);
                if (view != null && firstViewId.equals(view.optString("id"))) {
                    // optBoolean gives false when "fullscreen" is missing or not a boolean, so
                    // such a view counts as 0.
                    return view.optBoolean("fullscreen") ? 1 : 0;
                }
            }
        }
        return 0;
    }

    static class InstanceHolder {
        static final BannerDataSource instance = new BannerDataSource();

        private InstanceHolder() {}
    }
}
