/*
 * Answers whether an overlay for a trigger type is ready to show. It follows the newest asset
 * queue record for that trigger to its file record and checks that the file exists on disk.
 * Deeplink uses this to cancel links while such an overlay waits.
 */
package de.d360.android.sdk.v2.sdk.overlay;

import de.d360.android.sdk.v2.storage.db.datasource.AssetQueueDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.FileDataSource;
import de.d360.android.sdk.v2.storage.db.model.AssetQueueModel;
import de.d360.android.sdk.v2.storage.db.model.FileModel;

import java.io.File;

public class OverlayQueueState {

    private AssetQueueDataSource assetDataSource = null;
    private FileDataSource fileDataSource = null;

    public OverlayQueueState (AssetQueueDataSource assetDataSource, FileDataSource fileDataSource) {
        this.assetDataSource = assetDataSource;
        this.fileDataSource = fileDataSource;
    }

    /**
     * Returns false when either data source is null, when no record exists, or when the stored
     * path no longer points to an existing file.
     */
    public boolean hasDownloadedFile (String triggerType) {
        FileModel fileModel = null;
        if (assetDataSource != null && fileDataSource != null) {
            AssetQueueModel assetQueueModel = assetDataSource.getLastRecord(triggerType);
            if (assetQueueModel != null) {
                long fileId = assetQueueModel.getFileId();

                fileModel = (FileModel) fileDataSource.getById(fileId);
            }
        }

        if (fileModel != null) {
            // check if file exists
            File assetFile = new File(fileModel.getPath());

            if (assetFile.exists()) {
                // the overlay for the trigger exists
                return true;
            }
        }

        return false;
    }

}
