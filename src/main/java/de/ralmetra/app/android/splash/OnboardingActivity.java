/*
 * Runs a paged onboarding flow: onCreate reads page items from a raw JSON resource with Gson,
 * hands them to OnboardingPagerAdapter and shows the page in currentSelectedPosition, which
 * Icepick saves and restores across recreation. The pages report next and skip clicks through
 * static subjects on OnboardingPageView; this activity subscribes to them in onResume and drops
 * them in onPause. The last next click or any skip click runs completeOnboarding, which sets the
 * first-start flag, loads the user profile on an io thread, and opens login with the splash data
 * from the launching intent before finishing.
 */
package de.ralmetra.app.android.splash;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.databinding.OnboardingActivityBinding;
import de.ralmetra.app.android.ui.login.LoginActivityOld;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import icepick.Icepick;
import icepick.State;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class OnboardingActivity extends BaseActivity {

    /**
     * Page shown when there is no saved state, because Icepick's restore leaves the field
     * untouched for a null Bundle.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Number of parsed pages, set in onCreate; the next-click handler compares a position against
     * pageCount - 1 to find the last page.
     */
    private int pageCount;

    @Inject
    OnboardingController onboardingController;
    @Inject
    ProfileManager profileManager;

    @State
    int currentSelectedPosition = DEFAULT_POSITION;

    LoadingView loadingView;
    RalmetraViewPager viewPager;

    private OnboardingPagerAdapter pagerAdapter;

    /**
     * Each subscription is held so onPause can end it; onResume creates the two click
     * subscriptions anew each time.
     */
    private Disposable pageSelectionDisposable;
    private Disposable skipDisposable;
    private Disposable completionDisposable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setCurrentItem at the end of onCreate so the restored position, not the
        // default, is shown.
        Icepick.restoreInstanceState(this, savedInstanceState);

        setContentView(R.layout.onboarding_activity);

        // Looks the layout up under android.R.id.content, so setContentView must already have run.
        final OnboardingActivityBinding binding = OnboardingActivityBinding.bind(getWindow().getDecorView().findViewById(android.R.id.content));

        loadingView = binding.loadingView.loadingView;

        viewPager = binding.viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) { /* not used */ }

            @Override
            public void onPageSelected(final int position) {
                // Records each selected page so onSaveInstanceState captures where the user is.
                if (currentSelectedPosition != position) {
                    currentSelectedPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) { /* not used */ }
        });

        // Fills onboardingController and profileManager; nothing uses them until a click runs
        // completeOnboarding.
        Injector.getAppComponent()
                .injectOnboardingActivity(this);

        final InputStreamReader jsonReader = new InputStreamReader(getResources().openRawResource(R.raw.onboarding_config));
        final Gson gson = new Gson();
        final List<OnboardingAdapterItem> items;
        // The finally closes the reader whether parsing succeeds or throws, and closeQuietly
        // swallows close errors so a parse exception is not replaced.
        try {
            items = Arrays.asList(gson.fromJson(jsonReader, OnboardingAdapterItem[].class));
        } finally {
            closeQuietly(jsonReader);
        }
        pageCount = items.size();

        pagerAdapter = new OnboardingPagerAdapter(this, items);
        viewPager.setAdapter(pagerAdapter);
        // With swiping off, pages change only through the next-click handler.
        viewPager.setSwipeable(false);
        viewPager.setSwipeable(false);
        viewPager.setCurrentItem(currentSelectedPosition);
    }

    /**
     * Called through the ButterKnife binding with the page the pager now shows.
     */
    void onPageChange(final int position) {
        currentSelectedPosition = position;
    }

    /**
     * Disposing the completion subscription means a profile load still running when the activity
     * pauses never opens login; onResume does not restart it, so another next or skip click is
     * needed.
     */
    @Override
    protected void onPause() {
        super.onPause();

        RxUtils.disposeQuietly(pageSelectionDisposable);
        RxUtils.disposeQuietly(skipDisposable);
        RxUtils.disposeQuietly(completionDisposable);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The subjects are static PublishSubjects that do not replay, so clicks made while no
        // subscription exists are lost.
        pageSelectionDisposable = OnboardingPageView.nextClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    // With pageCount 3, next on position 1 moves to page 2 without animation, and
                    // next on position 2 completes onboarding.
                    if (position < pageCount - 1) {
                        viewPager.setCurrentItem(position + 1, false);
                    } else {
                        completeOnboarding();
                    }
                }, throwable -> Timber.e(throwable, "Onboarding next click failed"), Functions.EMPTY_ACTION, Functions.emptyConsumer());

        // Skip completes onboarding from any page; the emitted value itself is ignored.
        skipDisposable = OnboardingPageView.skipClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> completeOnboarding(), throwable -> Timber.e(throwable, "Onboarding skip click failed"), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSaveInstanceState(@NotNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so Icepick adds currentSelectedPosition to the same outState.
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * The flag is written before the profile load, so it stays set even if loading fails. The
     * profile must come as exactly one item; then login opens and onboarding ends.
     */
    private void completeOnboarding() {
        onboardingController.markFirstAppStartDone();

        loadingView.setVisibility(View.VISIBLE);
        // The extra is read now, before the async load, and becomes the allowed flag of
        // RegistrationInfo.
        final boolean goingToRegistrationFlow = getIntent().getBooleanExtra("go to registration", false);
        // A registered (not anonymous) profile blocks registration; the extra allows it.
        final Observable<RegistrationInfo> profileObservable = profileManager.observeUserProfile()
                .map(profile -> new RegistrationInfo(!AccountManager.isAnonymousOrAbsent(profile), goingToRegistrationFlow));
        // With a null default, the source must emit exactly one profile. An empty source, or two
        // or more items, ends in an error that hides the loading view.
        RxUtils.disposeQuietly(completionDisposable);
        completionDisposable = new ObservableSingleSingle<>(profileObservable, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registrationInfo -> {
                    // Login opens with the splash data the splash screen handed on.
                    startActivity(LoginActivityOld.createIntentWithSplashData(this, false,
                            registrationInfo.isRegistrationAllowed(),
                            getIntent().getParcelableExtra("splash data")));
                    // Finishing removes onboarding from the back stack once login has been
                    // started.
                    finish();
                }, throwable -> {
                    // Hiding the loading view shows the pages again; the click subscriptions stay
                    // active, so next or skip can start another attempt, which first disposes this
                    // one.
                    loadingView.setVisibility(View.GONE);
                    Timber.e(throwable, "Could not load the profile after onboarding");
                });
    }

    /**
     * Closes the resource and logs an IOException as a warning instead of throwing it.
     */
    private static void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        } catch (final IOException e) {
            Timber.w(e, "Could not close the onboarding config reader");
        }
    }
}
