/*
 * Copies banner entries from the banner section of the SDK config into the "banner" table, one row
 * per entry. execute walks each named entry, takes its "payload" object and chooses what to store:
 * the nested "params" object when there is one, otherwise the payload itself if it has no "params"
 * key. saveBannerPayload2 turns the chosen object into a row. JSON and SQL failures are logged per
 * entry, so a bad entry is skipped and the loop goes on.
 */
package de.d360.android.sdk.v2.storage.db.migration;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;
import de.d360.android.sdk.v2.sdk.config.ConfigSection;
import de.d360.android.sdk.v2.storage.db.datasource.BannerDataSource;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class handling migration of banner placeholders from the SDK config to the banner table
 */
public class BannerMigration implements MigrationInterface {

    // Some member variables
    private SdkConfigBroker configBroker;
    private SQLiteDatabase database;

    public BannerMigration(SdkConfigBroker configBroker, SQLiteDatabase database) {
        this.configBroker = configBroker;
        this.database = database;
    }

    /**
     * Needs "banner.source" and "banner.placement" values in params; if either is missing, nothing
     * is inserted. The whole object is stored as the payload text. insertOrThrow raises
     * SQLException on a failed insert, which is logged and the row dropped.
     */
    private void saveBannerPayload2(JSONObject params) {
        try {

            String source = params.getString("banner.source");
            String placement = params.getString("banner.placement");
            // Seconds since the epoch, shared by createdAt and updatedAt so a new row starts with
            // both equal.
            long now = System.currentTimeMillis() / 1000;

            ContentValues values = new ContentValues();
            values.put("source", source);
            values.put("placement", placement);
            values.put("payload", params.toString());
            values.put("isFullscreen", BannerDataSource.getInstance().parseFullscreen(params));
            values.put("createdAt", now);
            values.put("updatedAt", now);

            database.insertOrThrow("banner", null, values);

        } catch (JSONException jsone) {
            D360Log.error("(BannerMigration#saveBannerPayload()) Can't get SOURCE or PLACEMENT value from banner config. " + jsone.getMessage());
        } catch (SQLException sqle) {
            D360Log.error("(BannerMigration#saveBannerPayload()) SQL Error when inserting banner definition: " + sqle.getMessage());
        }

    }

    public void execute() {

        //this object gives us the banner placeholders
        JSONObject bannerObject = configBroker.getConfig(ConfigSection.BANNER_CONFIG);

        if(bannerObject != null) {

            // An empty config gives length 0, so names(), which is null for an empty object, is
            // never reached.
            for(int i = 0; i < bannerObject.length(); i++) {

                JSONObject textObject = null;
                JSONObject params;

                try {
                    textObject = bannerObject.getJSONObject(bannerObject.names().getString(i)).getJSONObject("payload");

                    // try to get params (new style)
                    params = textObject.getJSONObject("params");

                } catch (JSONException je) {
                    D360Log.error("(BannerMigration#execute()) Can't read JSON config object! " + je.getMessage());
                    params = null;
                }

                if( params != null ) {

                    // looks like a new-style configuration, save to db
                    saveBannerPayload2(params);

                } else if( textObject != null && textObject.optString("params", null) == null ) {

                    // old-style payload without params
                    saveBannerPayload2(textObject);

                }

            }

        }

    }
}
