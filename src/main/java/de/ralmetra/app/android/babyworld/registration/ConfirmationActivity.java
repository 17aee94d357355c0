/*
 * Final registration screen showing a confirmation layout with the close button hidden; the
 * profile button just finishes the activity.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.PushManager;

public class ConfirmationActivity extends BaseActivity {

    @BindView(R.id.close_button)
    View closeButton;

    @BindView(R.id.profile_button)
    Button profileButton;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babyworld_confirmation_activity);
        // Binding happens after setContentView so that the views exist; the @BindView fields are
        // null until then.
        ButterKnife.bind(this, getWindow().getDecorView());
        closeButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.profile_button)
    void onButtonClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so notifications are unlocked whenever this screen comes to the
        // front.
        PushManager.setNotificationsLocked(this, false);
    }
}
