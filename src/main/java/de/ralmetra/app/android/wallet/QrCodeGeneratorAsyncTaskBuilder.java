/*
 * Creates a QrCodeGeneratorAsyncTask, starts it with execute and returns it, so callers can later
 * call setNewDataAvailable.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;

public class QrCodeGeneratorAsyncTaskBuilder {

    public QrCodeGeneratorAsyncTaskBuilder() {
    }

    public QrCodeGeneratorAsyncTask createAndExecute(Context context) {
        QrCodeGeneratorAsyncTask qrCodeGeneratorAsyncTask = new QrCodeGeneratorAsyncTask(context);
        qrCodeGeneratorAsyncTask.execute();
        return qrCodeGeneratorAsyncTask;
    }
}
