/*
 * Listens for wearable data changes on the "/qr" path and keeps the locally saved image in step
 * with them. For a changed item, the service reads the image asset through the Wearable data
 * client, decodes it and passes it to BitmapHelper to save and broadcast. A deleted item removes
 * the saved file. A static subject, seeded with a success code, exposes connection states to the
 * activity.
 */
package de.ralmetra.app.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class WearableService extends WearableListenerService {

    private BitmapHelper bitmapHelper;

    /**
     * Static so that the activity can subscribe without a reference to the service; the seed gives
     * every subscriber a value at once.
     */
    private static BehaviorSubject<Integer> connectionSubject = BehaviorSubject.createDefault(
            ConnectionResult.SUCCESS
    );

    public static Observable<Integer> connectionStates = connectionSubject;

    private Bitmap loadAssetBitmap(@NonNull Asset asset) {
        // unpack the wearable asset into an InputStream
        InputStream inputStream = null;
        try {
            // Tasks.await blocks until the file descriptor is ready and throws if called on the
            // main thread, so this relies on onDataChanged running on the service's background
            // thread.
            inputStream = Tasks.await(
                    Wearable.getDataClient(this)
                            .getFdForAsset(asset)
            )
                    .getInputStream();
        } catch (ExecutionException | InterruptedException e) {
            Timber.w(e);
        }

        // A failed await leaves the stream null, so the method returns null and the caller skips
        // the save.
        if (inputStream == null) {
            Timber.tag("FullscreenFragHelper")
                    .e("Requested an unknown Asset.");
            return null;
        }
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Timber.w(e);
            }
        }
    }

    private void saveQrFromDataMap(DataMap dataMap) {
        Asset asset = dataMap.getAsset("de.ralmetra.key.qr");
        if (asset != null) {
            Bitmap bitmap = loadAssetBitmap(asset);
            if (bitmap != null) {
                bitmapHelper.saveBitmap(this, bitmap);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate");
        bitmapHelper = BitmapHelper.getInstance(this);
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        super.onDataChanged(dataEventBuffer);
        Timber.d("onDataChanged");
        // Events are handled in buffer order, so a change followed by a delete of the same item
        // leaves no saved file.
        for (DataEvent event : dataEventBuffer) {
            DataItem item = event.getDataItem();
            if ("/qr".equals(item.getUri().getPath())) {
                if (event.getType() == DataEvent.TYPE_CHANGED) {
                    Timber.d("DataEvent.TYPE_CHANGED");
                    DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
                    saveQrFromDataMap(dataMap);
                } else if (event.getType() == DataEvent.TYPE_DELETED) {
                    Timber.d("DataEvent.TYPE_DELETED");
                    bitmapHelper.deleteSavedBitmap(this);
                }
            }
        }
    }
}
