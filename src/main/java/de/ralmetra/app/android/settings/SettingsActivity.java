/*
 * Shows the settings screen and wires its entries. onCreate inflates one view tree, which both
 * bindings share. It then injects the push manager, dev settings binder and view model factory,
 * and only after that builds the view model, which needs the factory. The view model's state shows
 * or hides a conditional entry. Two entries open the usage data screen and the system notification
 * settings. Each onResume reloads the settings, syncs the notification switch with the push
 * manager, hooks the switch to analytics and lets the dev settings binder fill its container.
 */
package de.ralmetra.app.android.settings;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.RalmetraSwitch;
import de.ralmetra.app.android.core.ViewModelFactory;
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsConstants;
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController;
import de.ralmetra.app.android.databinding.SettingsActivityBinding;
import de.ralmetra.app.android.databinding.SettingsMiscBinding;

import javax.inject.Inject;

import kotlin.Unit;

public class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @Inject
    PushManager pushManager;

    @Inject
    DevSettingsBinder devSettingsBinder;

    @Inject
    ViewModelFactory viewModelFactory;

    private View settingsView;
    private RalmetraSwitch notificationSwitch;
    private ViewGroup settingsContainer;

    private SettingsActivityBinding activityBinding;
    private SettingsMiscBinding miscBinding;

    private SettingsViewModel viewModel;

    /**
     * Static and given the activity explicitly. A disabled state sets the entry to GONE, so it
     * takes no space rather than leaving a gap.
     */
    public static void applyViewState(SettingsActivity activity, SettingsViewModel.SettingsViewState viewState) {
        activity.settingsView.setVisibility(viewState.isEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activityBinding = SettingsActivityBinding.inflate(getLayoutInflater());
        // Binds to the same root as the activity binding, so both bindings reference views in one
        // tree.
        this.miscBinding = SettingsMiscBinding.bind(activityBinding.getRoot());
        this.settingsView = miscBinding.conditionalEntry;
        this.notificationSwitch = activityBinding.notificationSwitch;
        this.settingsContainer = activityBinding.devSettingsContainer;

        setContentView(activityBinding.getRoot());
        setToolbarTitleRes(R.string.settings);

        // Must run before the view model is created below, because the provider uses the injected
        // factory.
        Injector.getAppComponent().injectSettingsActivity(this);

        analyticsController = new FirebaseAnalyticsController(this);

        miscBinding.usageData.setOnClickListener(v -> startActivity(new Intent(v.getContext(), UsageDataActivity.class))); //data privacy
        // The notification settings screen exists in no version; as the current settings screen
        // does, the entry opens the system's notification settings of this app.
        miscBinding.notificationSettings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, v.getContext().getPackageName())));

        // The provider is scoped to this activity, so recreating the activity returns the existing
        // view model instead of a new one.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        viewModel.getViewState().observe(this, viewState -> applyViewState(this, viewState));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so changes made while the screen was in the background show when
        // it returns.
        viewModel.loadSettings();

        notificationSwitch.setSwitchId(R.id.notification_switch);
        // Re-read on each resume, for example after the user returns from the system notification
        // settings opened by the entry above.
        notificationSwitch.setChecked(pushManager.areNotificationsActivated());
        // The listener only records the new state in analytics; it does not change the push
        // settings itself. It returns Unit.INSTANCE because it is a Kotlin function type.
        notificationSwitch.setOnCheckedChangeListener(isChecked -> {
            String notificationsValue = isChecked ? "enable" : "disable";
            analyticsController.updateConversionEvent(FirebaseAnalyticsConstants.Event.NOTIFICATIONS, FirebaseAnalyticsConstants.Param.NOTIFICATIONS, notificationsValue);
            return Unit.INSTANCE;
        });
        // Called on every resume with the same container.
        devSettingsBinder.bind(settingsContainer);

    }
}
