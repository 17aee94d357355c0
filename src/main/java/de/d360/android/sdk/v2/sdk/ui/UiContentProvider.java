/*
 * Contract for a UI content source: a broadcast receiver and filter, an intent check, bundle
 * handling and transformation, and cleanup.
 */
package de.d360.android.sdk.v2.sdk.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public interface UiContentProvider {
    BroadcastReceiver getBroadcastReceiver();

    IntentFilter getIntentFilter();

    boolean canHandleIntent(Intent intent);

    void handleBundle(Bundle bundle);

    Bundle transformBundle(Bundle bundle);

    void cleanup();
}
