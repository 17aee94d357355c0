/*
 * Builds the settings screen. It inflates the layout, attaches listeners to the toolbar, each row
 * and the tracking console switch, and renders state from SettingsViewModel through a LiveData
 * observer. onMaintenanceCheck reloads the user profile on an io thread and passes the result or
 * the error to handlers on the main thread. Both paths read the viewModel field, so onCreate must
 * have run before onMaintenanceCheck is called.
 */
package de.ralmetra.app.android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.databinding.SettingsActivityBinding;
import de.ralmetra.app.android.databinding.SettingsMiscBinding;
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.view.EdgeToEdgeCompatKt;
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy;
import de.ralmetra.app.android.ui.view.RalmetraSwitch;
import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.lifecycle.SyncOnResume;
import de.ralmetra.tracking.Tracking;
import de.ralmetra.tracking.console.TrackingConsole;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;


/**
 * Settings screen. Its injected fields are public and non-final because
 * SettingsActivity_MembersInjector assigns them from outside (Hilt's component calls it for the
 * fields marked @Inject).
 */
@AndroidEntryPoint
public class SettingsActivity extends Hilt_SettingsActivity {

    public static final int defaultIndex = 0;
    @Inject
    public PushManager pushManager;
    @Inject
    public ConsentController consentController;
    @Inject
    public TrackingConsole trackingConsole;
    @Inject
    public Tracking tracking;
    @Inject
    public World world;

    /**
     * Set in onCreate; ralmetraSwitch, frameLayout and miscBinding are all taken from this
     * binding's view tree.
     */
    public SettingsActivityBinding binding;

    public RalmetraSwitch ralmetraSwitch;
    public FrameLayout frameLayout;
    public SettingsMiscBinding miscBinding;

    /**
     * Obtained from ViewModelProvider in onCreate, so it outlives configuration changes; it is
     * null until then.
     */
    public SettingsViewModel viewModel;

    /**
     * Builds the intent that opens this screen with the shared helper, passing this class as the
     * target and null as the helper's last argument.
     */
    public static Intent createIntent(Context source) {
        return IntentsKt.createIntent(source, SettingsActivity.class, null);
    }

    @Override
    public final void onMaintenanceCheck() {
        // Reloads the settings data and keeps the subscription in the view model's disposables
        SettingsViewModel viewModel = this.viewModel;
        // The flag is read once, before subscribing, and the same value goes to both the success
        // handler and the error handler.
        boolean enabled = viewModel.isDigibonEnabled();
        CompositeDisposable disposables = viewModel.getDisposables();
        Observable source = viewModel.getProfileManager().observeUserProfile();
        AddressUiResolver resolver = new AddressUiResolver(27);
        RxCallbackAdapter mapper = new RxCallbackAdapter(resolver, 1);
        // Profile loading and mapping run on the io scheduler, and results come back on the main
        // thread so the handlers can update view state.
        Observable observable = new ObservableMap<>(source, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Handler index 0 serves onNext and index 1 serves onError; both wrap the same view model.
        SettingsLoadHandler successHandler = new SettingsLoadHandler(viewModel, enabled, 0);
        RxCallbackAdapter onNext = new RxCallbackAdapter(successHandler, 2);
        SettingsLoadHandler errorHandler = new SettingsLoadHandler(viewModel, enabled, 1);
        RxCallbackAdapter onError = new RxCallbackAdapter(errorHandler, 3);
        // Completion is ignored and the subscribe callback does nothing, so only values and errors
        // reach the handlers.
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Adding the observer lets the view model cancel the stream through its disposables. If
        // that composite is already disposed, RxJava disposes the observer at once.
        disposables.add(observer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and before any content is set, so the
        // window draws behind the system bars from the start. The applyRespect calls below pad the
        // content back inside the safe area.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(new SyncOnResume());
        binding = SettingsActivityBinding.inflate(getLayoutInflater());
        ralmetraSwitch = binding.ralmetraSwitch;
        ralmetraSwitch.setSwitchId(R.id.switch_marketing);
        // The switch itself takes no clicks; taps land on the overlay frame and are handled by
        // listener index 4.
        ralmetraSwitch.setClickable(false);
        // Binds the misc rows inside the same root, so both bindings refer to one view tree.
        miscBinding = SettingsMiscBinding.bind(binding.getRoot());
        frameLayout = binding.switchOverlay;
        setContentView(binding.getRoot());

        binding.toolbar.toolbar.setTitle(R.string.settings_screen_title);
        // Each SettingsClickListener index from 0 to 6 is used exactly once and selects the action for its
        // view.
        binding.toolbar.toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 0));

        // Pads the toolbar by the top safe area and the scroll view by the bottom one, offsetting
        // the edge-to-edge layout.
        EdgeToEdgeCompatKt.applyRespect(binding.toolbar.toolbar, RespectSafeSpaceStrategy.PaddingTop.INSTANCE);
        EdgeToEdgeCompatKt.applyRespect(binding.scrollView, RespectSafeSpaceStrategy.PaddingBottom.INSTANCE);

        miscBinding.secondItem.setOnClickListener(new SettingsClickListener(this, 1));
        miscBinding.firstItem.setOnClickListener(new SettingsClickListener(this, 2));
        miscBinding.thirdItem.setOnClickListener(new SettingsClickListener(this, 3));
        frameLayout.setOnClickListener(new SettingsClickListener(this, 4));

        final TrackingConsoleToggleListener trackingConsoleToggle = new TrackingConsoleToggleListener(this);
        // Adapts the switch's checked-change callback to the Kotlin function and drops the button
        // argument.
        binding.trackingConsoleSwitch.setOnCheckedChangeListener((button, isChecked) -> trackingConsoleToggle.invoke(isChecked));
        binding.primaryItem.setOnClickListener(new SettingsClickListener(this, 5));
        binding.secondaryItem.setOnClickListener(new SettingsClickListener(this, 6));

        // Repeated calls with the same owner return the same instance, so a recreated activity
        // gets back its previous view model.
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // Because it is bound to this activity's lifecycle, the observer receives state only while
        // the screen is started and is removed on destroy.
        viewModel.getStateLiveData().observe(this, new SettingsStateObserver(this));
    }

}
