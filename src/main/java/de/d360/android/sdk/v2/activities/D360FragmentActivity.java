package de.d360.android.sdk.v2.activities;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import de.d360.android.sdk.v2.D360Sdk;

/**
 * Base activity that reports its lifecycle events to the SDK, which uses
 * them to track the activities of the app.
 */
public abstract class D360FragmentActivity extends FragmentActivity {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        D360Sdk.handleNewIntent(this, intent);
    }

    @Override
    protected void onResume() {
        // The SDK is told about a resume before the framework handles it, but about a stop only
        // after super.onStop has run.
        D360Sdk.onActivityResumed(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        D360Sdk.onActivityStopped(this);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        D360Sdk.onWindowFocusChanged(this, hasFocus);
    }
}
