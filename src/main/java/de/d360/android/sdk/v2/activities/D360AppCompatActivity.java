package de.d360.android.sdk.v2.activities;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

import de.d360.android.sdk.v2.D360Sdk;

/**
 *
 * This class should be used instead of {@link android.app.Activity}.
 *
 */
public abstract class D360AppCompatActivity extends AppCompatActivity {

  /**
  * Passes the new intent on to the SDK.
  */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Called after super, with the same intent the activity received.
    D360Sdk.handleNewIntent(this, intent);
  }

  /**
   * Notifies the SDK before the activity resumes.
   */
  @Override
  protected void onResume() {
    // The SDK is told of the resume before super.onResume runs, and of the stop only after
    // super.onStop has run.
    D360Sdk.onActivityResumed(this);
    super.onResume();
  }

  /**
   * Notifies the SDK after the activity stops.
   */
  @Override
  protected void onStop() {
    super.onStop();

    D360Sdk.onActivityStopped(this);
  }

  /**
   * Passes window focus changes on to the SDK.
   *
   * @param hasFocus - Window focus
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    D360Sdk.onWindowFocusChanged(this, hasFocus);
  }
}
