/*
 * Shows a placeholder built from the fallback policy strings. Both its button and the toolbar up
 * arrow act as back. isAccountActive is overridden to return false.
 */
package de.ralmetra.app.android.main;

import android.os.Bundle;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.PlaceholderViewController;

public class PrivacyRejectActivity extends AppLockedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar may be missing, so the up arrow is enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        PlaceholderViewController.Config.Builder builder = new PlaceholderViewController.Config.Builder();
        builder.setTitleText(getString(R.string.fallback_policy_title));
        builder.setMessageText(getString(R.string.fallback_policy_text));
        builder.setButtonText(getString(R.string.back));
        builder.setButtonClickListener(v -> onBackPressed());
        builder.setTheme(PlaceholderViewController.Theme.RALMETRA_PRIMARY_BUTTON);
        PlaceholderViewController.Config config = builder.build();
        new PlaceholderViewController(getPlaceholderView(), config);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true reports that the up navigation was handled.
        return true;
    }

    @Override
    protected boolean isAccountActive() {
        return false;
    }
}
