package de.ralmetra.app.android.main;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.splash.SplashScreen;
import de.ralmetra.app.android.util.PlaceholderConfig;
import de.ralmetra.app.android.util.PlaceholderConfigBuilder;
import de.ralmetra.app.android.util.PlaceholderViewController;

public class NoInternetActivity extends BaseActivity {

  @BindView(R.id.placeholder_view)
  View placeholderView;

  /**
   * Returns false, so this screen opts out of the splash requirement that BaseActivity checks.
   */
  @Override
  protected final boolean isSplashRequired() {
    return false;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.error_activity);
    // bind must follow setContentView, because the views it looks up come from that layout.
    ButterKnife.bind(this);

    final PlaceholderConfig config = new PlaceholderConfigBuilder()
            .title(getString(R.string.first_app_start_title))
            .message(getString(R.string.first_app_start_no_internet))
            .buttonText(getString(R.string.retry))
            .buttonClickListener(this::navigateToSplash)
            .build();

    new PlaceholderViewController(placeholderView, config);
  }

  /**
   * Retry starts the splash flow again and finishes this screen, so back does not return here.
   */
  private void navigateToSplash(final View v) {
    startActivity(SplashScreen.createIntent(this));
    finish();
  }
}
