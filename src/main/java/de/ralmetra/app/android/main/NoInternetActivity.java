/*
 * Shows an error screen with a title, a no-internet message and a retry button, all built through
 * PlaceholderViewController on the bound placeholder view. Retry starts the splash screen again
 * and finishes this activity, so the user goes back through the startup path instead of returning
 * here.
 */
package de.ralmetra.app.android.main;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.splash.SplashScreen;
import de.ralmetra.app.android.util.PlaceholderViewController;

public class NoInternetActivity extends BaseActivity {

  @BindView(R.id.placeholder_view)
  View placeholderView;

  /**
   * Returns false: this screen needs no splash first.
   */
  protected final boolean isSplashRequired() {
    return false;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.error_activity);
    // Must follow setContentView, so that the placeholder view exists in the layout when the
    // binding looks it up.
    ButterKnife.bind(this);

    final PlaceholderViewController.Config config = new PlaceholderViewController.Config.Builder()
            .setTitleText(getString(R.string.first_app_start_title))
            .setMessageText(getString(R.string.first_app_start_no_internet))
            .setButtonText(getString(R.string.retry))
            .setButtonClickListener(this::navigateToSplash)
            .build();

    new PlaceholderViewController(placeholderView, config);
  }

  private void navigateToSplash(final View v) {
    startActivity(SplashScreen.Intents.newIntent(this));
    finish();
  }
}
