/*
 * Shows a blocking screen telling the user the app lacks permission. The toolbar shows the logo
 * but no title and no up arrow. The single button opens the store listing and closes the screen.
 * The class extends AppCompatActivity directly rather than BaseActivity, and is reached through
 * createIntent.
 */
package de.ralmetra.app.android.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.LinkUtils;
import de.ralmetra.app.android.util.ToolbarUtils;

public class NoPermissionActivity extends AppCompatActivity {

    @BindView(R.id.placeholder_view)
    View placeholderView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent createIntent(final Context context) {
        // The intent comes from BaseActivity.createIntent with this action string. NEW_TASK
        // together with CLEAR_TASK clears the existing task before starting, so back cannot return
        // to the screens that were behind it.
        Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.main.no_permission");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_activity);
        ButterKnife.bind(this);
        // Blanks the title so that only the logo added next shows in the toolbar.
        this.toolbar.setTitle("");
        ToolbarUtils.applyLogo(this.toolbar);
        setSupportActionBar(this.toolbar);

        ActionBar supportActionBar = getSupportActionBar();

        // getSupportActionBar can return null; in that case the guard skips hiding the up arrow.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }

        final PlaceholderViewController.Config config = new PlaceholderViewController.Config.Builder()
                .setTitleText(getString(R.string.app_start_no_permission_title))
                .setMessageText(getString(R.string.app_start_no_permission_text))
                .setButtonText(getString(R.string.app_start_no_permission_button))
                .setButtonClickListener(this::onDismissClick)
                .build();

        new PlaceholderViewController(placeholderView, config);
    }

    /**
     * Opens the app's Play Store listing (the way out of a version without permission, as on the
     * upgrade screen) and finishes. When started through createIntent this is the task's only
     * activity, so the task ends.
     */
    private void onDismissClick(final View view) {
        LinkUtils.openPlayStoreListing(this);
        finish();
    }

}
