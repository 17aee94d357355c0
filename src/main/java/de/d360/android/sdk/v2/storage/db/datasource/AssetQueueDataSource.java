/*
 * Maps overlay queue rows to AssetQueueModel objects and back for the shared base-class queries.
 * create resolves the image path to a file table id, stamps the row with the current time in
 * seconds and inserts it. getLastRecord, findByFileId and deleteByDisplayAt select rows by
 * displayAt or fileId. One instance is shared through getInstance, and its methods synchronize on
 * that instance.
 */
package de.d360.android.sdk.v2.storage.db.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import de.d360.android.sdk.v2.storage.db.model.AbstractModel;
import de.d360.android.sdk.v2.storage.db.model.AssetQueueModel;
import de.d360.android.sdk.v2.storage.db.model.FileModel;
import de.d360.android.sdk.v2.utils.D360Log;

/**
 * Data source for the "assetQueue" table: overlays waiting to be shown, each with its stored
 * image file, click/close actions, campaign ids and the moment it is shown at ("now",
 * "nextStart", "triggerFromNotification").
 */
public class AssetQueueDataSource extends AbstractDataSource {

    /**
     * The superclass constructor reads the "defaultSQLHelper" at construction time, and this
     * instance is built only once. If the helper is not yet registered when getInstance is first
     * called, sqlHelper stays null for good.
     */
    AssetQueueDataSource() {
        // This column order must match the indexes read in cursorToModel.
        this.columns = new String[] {
                "id",
                "fileId",
                "closeAction",
                "closeValue",
                "clickAction",
                "clickValue",
                "timestamp",
                "displayAt",
                "indirectTimeout",
                "overlayId",
                "campaignId",
                "campaignStepId",
                "senderId",
                "notificationId",
                "announcerNotificationId",
                "fullCampaignStepId",
                "fullscreen",
                "backgroundColor",
                "scaleMode",
                "bannerSource",
                "bannerUrl",
                "campaignOpenCallback",
                "campaignClickCallback",
                "campaignCloseCallback",
                "campaignContext"
        };
        this.tableName = "assetQueue";
    }

    public static AssetQueueDataSource getInstance() {
        return AssetQueueDataSource.InstanceHolder.instance;
    }

    @Override
    protected ContentValues toContentValues(AbstractModel model) {
        ContentValues values = new ContentValues();

        // A null model or a model of another type yields empty values instead of an exception.
        if(null == model || !(model instanceof AssetQueueModel)) {
            return values;
        }

        AssetQueueModel asset = (AssetQueueModel) model;
        // id is left out, so insert lets the AUTOINCREMENT key assign it, and update keeps the
        // row's id, which it matches in its where clause.
        values.put("fileId", asset.getFileId());
        values.put("closeAction", asset.getCloseAction());
        values.put("closeValue", asset.getCloseValue());
        values.put("clickAction", asset.getClickAction());
        values.put("clickValue", asset.getClickValue());
        values.put("timestamp", asset.getTimestamp());
        values.put("displayAt", asset.getDisplayAt());
        values.put("indirectTimeout", asset.getIndirectTimeout());
        values.put("overlayId", asset.getOverlayId());
        values.put("campaignId", asset.getCampaignId());
        values.put("campaignStepId", asset.getCampaignStepId());
        values.put("senderId", asset.getSenderId());
        values.put("notificationId", asset.getNotificationId());
        values.put("announcerNotificationId", asset.getAnnouncerNotificationId());
        values.put("fullCampaignStepId", asset.getFullCampaignStepId());
        values.put("fullscreen", asset.getFullscreen());
        values.put("backgroundColor", asset.getBackgroundColor());
        values.put("scaleMode", asset.getScaleMode());
        values.put("bannerSource", asset.getBannerSource());
        values.put("bannerUrl", asset.getBannerUrl());
        values.put("campaignOpenCallback", asset.getCampaignOpenCallback());
        values.put("campaignClickCallback", asset.getCampaignClickCallback());
        values.put("campaignCloseCallback", asset.getCampaignCloseCallback());
        values.put("campaignContext", asset.getCampaignContext());

        return values;
    }

    @Override
    protected AbstractModel cursorToModel(Cursor cursor) {
        boolean success = cursor != null;
        // The model is built before the cursor check so that one return serves both paths; it is
        // returned only when every column was read.
        final AssetQueueModel model = new AssetQueueModel();
        if (success) {
            try {
                model.setId(cursor.getLong(0));
                model.setFileId(cursor.getLong(1));
                model.setCloseAction(cursor.getString(2));
                model.setCloseValue(cursor.getString(3));
                model.setClickAction(cursor.getString(4));
                model.setClickValue(cursor.getString(5));
                model.setTimestamp(cursor.getLong(6));
                model.setDisplayAt(cursor.getString(7));
                model.setIndirectTimeout(cursor.getLong(8));
                model.setOverlayId(cursor.getString(9));
                model.setCampaignId(cursor.getString(10));
                model.setCampaignStepId(cursor.getString(11));
                model.setSenderId(cursor.getString(12));
                model.setNotificationId(cursor.getString(13));
                model.setAnnouncerNotificationId(cursor.getString(14));
                model.setFullCampaignStepId(cursor.getString(15));
                model.setFullscreen(cursor.getString(16));
                model.setBackgroundColor(cursor.getInt(17));
                model.setScaleMode(cursor.getString(18));
                model.setBannerSource(cursor.getString(19));
                model.setBannerUrl(cursor.getString(20));
                model.setCampaignOpenCallback(cursor.getString(21));
                model.setCampaignClickCallback(cursor.getString(22));
                model.setCampaignCloseCallback(cursor.getString(23));
                model.setCampaignContext(cursor.getString(24));
            } catch (CursorIndexOutOfBoundsException e) {
                D360Log.error("(AssetQueueDataSource#cursorToModel()) CursorOutOfBoundsException caught. Message: " + e.getMessage());
                success = false;
            } catch (Exception e) {
                D360Log.error("(AssetQueueDataSource#cursorToModel()) Exception caught. Message: " + e.getMessage());
                success = false;
            }
        }

        return (success) ? model : null;
    }

    /**
     * Queues an overlay whose image is stored at filePath (a row of the file table) and returns
     * the stored row, or null when the file is unknown or the insert fails.
     */
    public synchronized AssetQueueModel create(String filePath, String closeAction, String closeValue,
                                               String clickAction, String clickValue, String displayAt,
                                               long indirectTimeout, String overlayId, String campaignId,
                                               String campaignStepId, String senderId, String notificationId,
                                               String announcerNotificationId, String fullCampaignStepId,
                                               String fullscreen, int backgroundColor, String scaleMode,
                                               String bannerSource, String bannerUrl, String campaignOpenCallback,
                                               String campaignClickCallback, String campaignCloseCallback,
                                               String campaignContext) {
        // The overlay refers to its image by file id, so the file row must already be stored under
        // exactly this path string; any other spelling of the path finds no row.
        FileModel file = (FileModel) FileDataSource.getInstance().queryFirst("path = ?", new String[] { filePath });
        if (file == null) {
            D360Log.error("(AssetQueueDataSource#create()) No stored file for path: " + filePath);
            return null;
        }

        AssetQueueModel asset = new AssetQueueModel();
        asset.setFileId(file.getId());
        asset.setCloseAction(closeAction);
        asset.setCloseValue(closeValue);
        asset.setClickAction(clickAction);
        asset.setClickValue(clickValue);
        // Seconds, not milliseconds: for example 5,432 ms becomes 5.
        asset.setTimestamp(System.currentTimeMillis() / 1000);
        asset.setDisplayAt(displayAt);
        asset.setIndirectTimeout(indirectTimeout);
        asset.setOverlayId(overlayId);
        asset.setCampaignId(campaignId);
        asset.setCampaignStepId(campaignStepId);
        asset.setSenderId(senderId);
        asset.setNotificationId(notificationId);
        asset.setAnnouncerNotificationId(announcerNotificationId);
        asset.setFullCampaignStepId(fullCampaignStepId);
        asset.setFullscreen(fullscreen);
        asset.setBackgroundColor(backgroundColor);
        asset.setScaleMode(scaleMode);
        asset.setBannerSource(bannerSource);
        asset.setBannerUrl(bannerUrl);
        asset.setCampaignOpenCallback(campaignOpenCallback);
        asset.setCampaignClickCallback(campaignClickCallback);
        asset.setCampaignCloseCallback(campaignCloseCallback);
        asset.setCampaignContext(campaignContext);

        // insert reads the row back by its new id, so the returned model carries the assigned id
        // and the stored values. The result is null when the database is unavailable or the insert
        // fails.
        return (AssetQueueModel) insert(toContentValues(asset));
    }

    /** The newest queued overlay shown at displayAt, or null. */
    public synchronized AssetQueueModel getLastRecord(String displayAt) {
        // Ordering by id descending with a limit of 1 picks the most recently inserted row,
        // because AUTOINCREMENT ids only grow; for example, rows 3, 7 and 9 with displayAt
        // "nextStart" give row 9.
        java.util.ArrayList<AbstractModel> list = queryList("displayAt = ?", new String[] { displayAt }, "id DESC", 1);
        return list.isEmpty() ? null : (AssetQueueModel) list.get(0);
    }

    public synchronized AssetQueueModel findByFileId(long fileId) {
        // No order is given, so when several rows share a fileId, SQLite decides which one comes
        // back.
        return (AssetQueueModel) queryFirst("fileId = ?", new String[] { String.valueOf(fileId) });
    }

    /** Deletes the queued overlays shown at displayAt and returns how many were deleted. */
    public synchronized int deleteByDisplayAt(String displayAt) {
        // Deletes by column directly, because the base delete removes one row by id; for example,
        // three rows with displayAt "now" return 3. The file rows they point to are not touched.
        return sqlHelper.getDatabase() != null
                ? sqlHelper.getDatabase().delete(tableName, "displayAt = ?", new String[] { displayAt }) : 0;
    }

    static class InstanceHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * once, at that moment, without explicit locking.
         */
        static final AssetQueueDataSource instance = new AssetQueueDataSource();

        private InstanceHolder() {}
    }
}
