/*
 * Hosts the step-by-step registration flow. It reads a prefilled mail, password and user profile
 * from its intent, passes them to RegistrationViewModel, and lets RegistrationViewPagerController
 * move between the steps. The toolbar's right button advances while further steps remain and gets
 * a different icon and click listener on the last step. Editor-action events from the step views
 * arrive through the event bus, which onMaintenanceCheck registers together with the display model
 * listener and onPause unregisters. Back presses step back through the pager and close the screen
 * only from the first step.
 */
package de.ralmetra.app.android.ui.account;

import static de.ralmetra.app.android.ui.view.RalmetraToolbar.Button.RIGHT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartTouchListener;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.RegistrationActivityBinding;
import de.ralmetra.app.android.ui.account.event.EditorActionNextEvent;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.shared.OpenScreenReminder;
import de.ralmetra.app.android.ui.shared.ReminderController;
import de.ralmetra.app.android.ui.view.EdgeToEdgeCompatKt;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy;
import de.ralmetra.app.android.ui.view.RalmetraToolbar;
import de.ralmetra.tracking.Tracking;

import kotlin.jvm.JvmClassMappingKt;

import timber.log.Timber;
import androidx.activity.OnBackPressedCallback;
import javax.inject.Inject;

@AndroidEntryPoint
public class RegistrationActivity extends Hilt_RegistrationActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * One instance is kept so that exactly the same listener object is added in onMaintenanceCheck
     * and removed in onPause.
     */
    public final RegistrationChangedListener displayListener = new RegistrationChangedListener(this, DEFAULT_VALUE);
    @Inject
    public RegistrationViewPagerController viewPagerController;
    @Inject
    public ReminderController reminderController;
    @Inject
    public Tracking tracking;
    public RegistrationDisplayModel displayModel;
    public RalmetraToolbar toolbar;
    public LoadingView loadingView;
    public RegistrationViewModel viewModel;
    public RegistrationActivityBinding binding;

    public static Intent createIntent(Context context, PrefillUserInfo userProfile, String password, OpenScreenReminder openScreenEvent) {
        final Intent intent = IntentsKt.createIntent(context, RegistrationActivity.class, null);
        // hasExtra("user profile") is true even when userProfile is null, because the key is still
        // put, so intents built here pass the check in onCreate.
        intent.putExtra("user profile", userProfile);
        intent.putExtra("password", password);
        intent.putExtra("open screen reminder", openScreenEvent);

        return intent;
    }

    @Override
    public final void onMaintenanceCheck() {
        // These registrations are undone in onPause; each onMaintenanceCheck adds them again.
        displayModel.addChangedListener(displayListener);
        EventsKt.register(this);
    }

    public final void configureToolbar() {
        // The enabled state is set only in the next-step branch; on the last step the button keeps
        // whatever enabled state it last had.
        if (viewPagerController.hasNextStep()) {
            toolbar.setButtonIcon(
                    RIGHT,
                    R.drawable.ic_chevron_right
            );

            toolbar.setButtonClickListener(
                    RIGHT,
                    new RegistrationClickListener(this, DEFAULT_VALUE)
            );

            // The right button is enabled only while the current step is valid, so the user cannot
            // advance past an invalid step from the toolbar.
            boolean isValid = viewPagerController.isCurrentStepValid();
            toolbar.setButtonEnabled(RIGHT, isValid);
        } else {
            toolbar.setButtonIcon(
                    RIGHT,
                    R.drawable.ic_true
            );

            toolbar.setButtonClickListener(
                    RIGHT,
                    new RegistrationClickListener(this, 1)
            );
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Edge-to-edge mode is switched on before super.onCreate, so it is in place before the
        // content view is set.
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);
        // The view model comes from this activity's ViewModelProvider, so it survives
        // configuration changes and is shared with anything else scoped to this activity.
        viewModel = (RegistrationViewModel) new ViewModelProvider(this).get(JvmClassMappingKt.getKotlinClass(RegistrationViewModel.class));
        binding = RegistrationActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingView = binding.loading.loadingView;
        toolbar = binding.toolbar;

        binding.content.setOnTouchListener(new CartTouchListener(1));

        final Intent intent = getIntent();

        // The screen needs either a mail or a user profile in the intent; with neither, it logs
        // and finishes.
        if (!intent.hasExtra("mail") && !intent.hasExtra("user profile")) {
            Timber.d("invalid call");
            finish();
        }

        toolbar.setButtonVisibility(RalmetraToolbar.Button.RIGHT, View.VISIBLE);

        // EDGE 2 EDGE START
        EdgeToEdgeCompatKt.applyRespect(toolbar, RespectSafeSpaceStrategy.PaddingTop.INSTANCE);
        EdgeToEdgeCompatKt.applyRespect(binding.footer, RespectSafeSpaceStrategy.MarginBottom.INSTANCE);
        // EDGE 2 EDGE COMPLETE

        final String mail = intent.getStringExtra("mail");
        final String password = intent.getStringExtra("password");
        final PrefillUserInfo userProfile = intent.getParcelableExtra("user profile");

        // The observer is tied to this activity's lifecycle, so prefill state reaches the screen
        // only while the activity is at least started.
        viewModel.prefill(mail, password, userProfile).observe(
                this,
                new RegistrationStateObserver(this, DEFAULT_VALUE)
        );

        // The callback is bound to the activity's lifecycle and is active only while the activity
        // is at least started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(EditorActionNextEvent event) {
        final KeyEvent keyEvent = event.getKeyEvent();
        final int actionId = event.getActionId();

        // A soft-keyboard action can come without a key event, so the null check makes
        // enterPressed false instead of throwing.
        final boolean enterPressed = (keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        final boolean isSubmit = (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE);

        // Only Next, Done or a hardware Enter advance; for example IME_ACTION_SEARCH without a key
        // event is ignored.
        if (!isSubmit && !enterPressed) {
            return;
        }

        viewPagerController.goToNextStep();
    }

    @Override
    public final void onPause() {
        super.onPause();
        displayModel.removeChangedListener(displayListener);
        // The loading indicator is reset so that it does not stay visible when the screen comes
        // back.
        loadingView.setLoading(false);
        EventsKt.unregister(this);
    }

    /**
     * Back-press handling for the pager: it moves to the previous step, or closes the activity
     * when there is none.
     */
    static class BackPressedCallback extends OnBackPressedCallback {

        public final RegistrationActivity activity;

        public BackPressedCallback(RegistrationActivity activity) {
            // Enabled from construction, so every back press reaches handleOnBackPressed().
            super(true);
            this.activity = activity;
        }

        @Override
        public final void handleOnBackPressed() {
            // getCurrentItem() + 1 > 1 holds for any index of 1 or more; for example, on index 2
            // the pager scrolls to 1, and on index 0 the activity finishes.
            if (activity.viewPagerController.viewPager.getCurrentItem() + 1 > 1) {
                RegistrationViewPagerController controller = activity.viewPagerController;
                int currentItem = controller.viewPager.getCurrentItem();
                if (currentItem > 0) {
                    controller.viewPager.setCurrentItem(currentItem - 1, true);
                }
            } else {
                activity.finish();
            }
        }
    }
}
