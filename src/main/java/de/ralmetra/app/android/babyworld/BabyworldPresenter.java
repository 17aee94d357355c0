/*
 * Drives the Babyworld screen. loadProfile fetches the user profile off the main thread. For each
 * profile, showProfile either shows the birthday prompt or maps the account status to a fallback
 * screen or to a coupon load. A coupon load for the same profile is turned into overview items
 * built from coupons, campaigns and two banner lists and handed to the view; coupon info for a
 * different profile shows the WithBW fallback. userProfile is shared state: showProfile sets it,
 * and the coupon id check, initBirthdayUploader and showBirthdayPrompt read it, so a profile has
 * to be shown first. Subscriptions are collected in disposables, which onPause clears along with
 * the birthday uploader's subscription.
 */
package de.ralmetra.app.android.babyworld;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.BirthdayHelper;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.account.RalmetraWebResult;
import de.ralmetra.app.android.banner.BannerPresenter;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.banner.Category;
import de.ralmetra.app.android.campaign.CampaignDisplayController;
import de.ralmetra.app.android.campaign.CampaignDisplayModel;
import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.CouponsUserInfo;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.profile.AccountStatus;
import de.ralmetra.app.android.profile.ProfileBabyworldStatusPresenter;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * presenter for Babyworld screen
 * <p>
 * uses {@link CouponManager} to get coupons for display
 */
public class BabyworldPresenter extends Presenter<BabyworldDisplay> implements BannerPresenter {

    /**
     * possible Babyworld fallback screens
     */
    public enum FallbackScreen {
        /**
         * WithBW is shown when the coupon info does not belong to the current profile; A, B and P
         * are picked from the account status in showProfile.
         */
        WithBW,
        A,
        B,
        P
    }

    /**
     * This field and the injected fields below stay null until onCreate runs the injector.
     */
    @Inject
    AccountManager accountManager;
    @Inject
    BabyworldDisplayController displayController;
    @Inject
    BannerRepository bannerRepository;
    @Inject
    CampaignDisplayController campaignDisplayController;
    @Inject
    CouponManager couponManager;
    @Inject
    CouponsDisplayController couponsDisplayController;
    @Inject
    ProfileManager profileManager;
    @Inject
    TimeProvider timeProvider;

    /**
     * Last profile passed to showProfile; null before the first one.
     */
    @VisibleForTesting
    UserProfileEntity userProfile;
    /**
     * clear in onPause disposes the pending loads but leaves the container usable, so loads
     * started after the screen resumes can still be added.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by initBirthdayUploader, so it may still be null in onPause.
     */
    private BirthdayUploader birthdayUploader;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Has to run before any other method, because every injected field is null until this
        // call.
        Injector.getAppComponent().injectBabyworldPresenter(this);
    }

    @Override
    public void onPause() {
        // clear rather than dispose, so this presenter can start and track new loads after
        // resuming.
        disposables.clear();
        if (birthdayUploader != null) {
            RxUtils.disposeQuietly(birthdayUploader.getDisposable());
        }
    }

    /**
     * With skipMessage true, only the birthday prompt is considered. With false, the account
     * status for today's date is resolved, and the presenter either shows a fallback and stops the
     * refresh indicator or starts a coupon load for this profile.
     */
    public void showProfile(boolean skipMessage, UserProfileEntity profile) {
        userProfile = profile;

        if (skipMessage) {
            showBirthdayPrompt();
        } else {

            userProfile = profile;

            final AccountStatus accountStatus = AccountStatus.resolve(profile,
                    timeProvider.getCurrentDate());
            // the fallback screens are chosen by the position of the status in AccountStatus
            switch (accountStatus.ordinal()) {
                // Ordinals 0, 2 and 5, and any from 8 up, fall to the default branch and start the
                // coupon load; 3 and 4 both give fallback B, and 6 and 7 both give P.
                case 1:
                    Timber.d("show BW A fallback");
                    getView().showFallback(FallbackScreen.A);
                    getView().setRefreshing(false);
                    break;
                case 3:
                case 4:
                    Timber.d("show BW B fallback");
                    getView().showFallback(FallbackScreen.B);
                    getView().setRefreshing(false);
                    break;
                case 6:
                case 7:
                    Timber.d("show BW P fallback");
                    getView().showFallback(FallbackScreen.P);
                    getView().setRefreshing(false);
                    break;
                default:
                    // Each coupon info is mapped to an Optional by the inner source below. With
                    // delayErrors false and maxConcurrency Integer.MAX_VALUE, inner sources are
                    // merged without a limit and an error ends the stream at once. Results are
                    // delivered on the main thread so the handlers can touch the view. On
                    // completion hideLoading stops the refresh indicator, including after a WithBW
                    // fallback.
                    final Disposable couponsDisposable = couponManager
                            .getCouponsUserInfo()
                            .flatMap(
                                    couponsUserInfo -> new ObservableSource<Optional<CouponsUserInfo>>() {
                                        @Override
                                        public void subscribe(Observer<? super Optional<CouponsUserInfo>> observer) {
                                            // Coupon info is used only when its profile is the
                                            // current profile (the stored profile's id; the entity
                                            // keeps no customer number), and two null ids also
                                            // count as equal. A mismatch emits Optional.empty,
                                            // which onCouponsLoaded turns into the WithBW fallback.
                                            if (Objects.equals(couponsUserInfo.getProfile().getId(), userProfile.getId())) {
                                                // The inner source emits one value and completes
                                                // synchronously inside subscribe; the Disposable it
                                                // hands over only records a flag.
                                                observer.onSubscribe(new Disposable() {
                                                    private boolean disposed = false;

                                                    @Override
                                                    public void dispose() {
                                                        disposed = true;
                                                    }

                                                    @Override
                                                    public boolean isDisposed() {
                                                        return disposed;
                                                    }
                                                });
                                                observer.onNext(Optional.of(couponsUserInfo));
                                                observer.onComplete();
                                            } else {
                                                observer.onSubscribe(new Disposable() {
                                                    private boolean disposed = false;

                                                    @Override
                                                    public void dispose() {
                                                        disposed = true;
                                                    }

                                                    @Override
                                                    public boolean isDisposed() {
                                                        return disposed;
                                                    }
                                                });
                                                observer.onNext(Optional.empty());
                                                observer.onComplete();
                                            }
                                        }
                                    }, false, Integer.MAX_VALUE)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onCouponsLoaded,
                                    this::onCouponsLoadFailed,
                                    this::hideLoading,
                                    Functions.emptyConsumer());

                    // Adding the load here lets onPause cancel it if it is still pending.
                    disposables.add(couponsDisposable);
                    break;
            }
        }

    }

    /**
     * Completion handler of the coupon load; runs on the main thread because of observeOn.
     */
    private void hideLoading() throws Exception {
        getView().setRefreshing(false);
    }

    /**
     * Reads both the view and userProfile; if no profile has been shown yet, null is passed to
     * createBirthdayUploader.
     */
    void initBirthdayUploader() {
        birthdayUploader = getView()
                .getBenefitsDisplay()
                .createBirthdayUploader(userProfile);
    }

    /**
     * With forceRefresh, getUserProfile is used first, and the observed profile is used only when
     * that completes without a value; without it, only observeUserProfile is used, unwrapped with
     * Optional::get.
     */
    void loadProfile(boolean forceRefresh, boolean skipMessage) {

        Observable<UserProfileEntity> profileObservable = profileManager
                .observeUserProfile()
                .map(Optional::get);

        if (forceRefresh) {
            profileObservable = profileManager.getUserProfile().switchIfEmpty(profileObservable);
        }

        // Switched off again by the fallback branches, hideLoading, and both failure handlers.
        getView().setRefreshing(true);

        // A source that completes with no profile becomes a RuntimeException, so
        // onProfileLoadFailed still stops the refresh indicator. The work runs on the io
        // scheduler, and each emitted profile reaches showProfile on the main thread.
        disposables.add(profileObservable
                .switchIfEmpty(new ObservableError<>(RuntimeException::new))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                            showProfile(skipMessage, profile);
                        },
                        throwable -> {
                            onProfileLoadFailed(throwable);
                        },
                        () -> {
                        },
                        Functions.emptyConsumer()));

    }

    /**
     * Shows at most one message and needs userProfile to be set. When the birthday is valid (ProfileBabyworldStatusPresenter.hasValidBirthday),
     * only PWithoutBW and PWithExpiredBW lead to a message. Otherwise a missing or underage
     * birthday does, and an adult birthday shows nothing.
     */
    void showBirthdayPrompt() {
        // Order matters: a profile with a valid birthday never reaches the missing or underage
        // branches, even if no message applies to its status.
        if (ProfileBabyworldStatusPresenter.hasValidBirthday(userProfile, timeProvider)) {
            if (AccountStatus.resolve(userProfile, timeProvider.getCurrentDate()) == AccountStatus.PWithoutBW) {
                getView().getBenefitsDisplay().openChildActivity();
            } else if (AccountStatus.resolve(userProfile, timeProvider.getCurrentDate()) == AccountStatus.PWithExpiredBW) {
                getView().getBenefitsDisplay().openChildActivity();
            }
        } else if (userProfile.getDayOfBirth() == null) {
            // Reached only when hasValidBirthday is false and no birthday is set.
            getView().getBenefitsDisplay().showMissingBirthday();
        } else if (userProfile.getDayOfBirth() != null && !BirthdayHelper
                .isAdult(timeProvider.getCurrentDate(), userProfile.getDayOfBirth())) {
            getView().getBenefitsDisplay().showInvalidBirthday();
        }
    }

    /**
     * Only logs the error and stops the refresh indicator; items already shown stay as they were.
     */
    private void onCouponsLoadFailed(Throwable throwable) throws Exception {
        Timber.e(throwable, "could not get couponsUserInfo:  %s", throwable.getMessage());
        getView().setRefreshing(false);
    }

    /**
     * Empty means the coupon info belonged to another profile. Otherwise this builds the
     * non-campaign coupon models, the Babyworld campaigns and the banner lists for arguments 1 and
     * 2. It then passes them to the display controller, together with whether the profile's
     * subscription is ACTIVE today and the profile's last name.
     */
    private void onCouponsLoaded(final Optional<CouponsUserInfo> maybeCouponsUserInfo) throws Exception {

        if (!maybeCouponsUserInfo.isPresent()) {
            // Returns without showContent; the refresh indicator is stopped by hideLoading when
            // the stream completes.
            getView().showFallback(FallbackScreen.WithBW);
            return;
        }
        final CouponsUserInfo couponsUserInfo = maybeCouponsUserInfo.get();

        final List<CouponDisplayModel> couponDisplayModels = couponsDisplayController.buildDisplayModels(
                couponsUserInfo,
                CouponsDisplayController.nonCampaignFilter);

        final List<CampaignDisplayModel> babyworldCampaigns =
                campaignDisplayController.getBabyworldDisplayModels(couponsUserInfo.getCoupons());

        final List primaryBanners = createDisplayModels(
                bannerRepository.getBannersForCategory(Category.BABYWORLD, 1));

        final List secondaryBanners =
                createDisplayModels(bannerRepository.getBannersForCategory(Category.BABYWORLD, 2));

        final List<BabyworldItemDisplayModel> babyworldOverviewItems =
                displayController.buildDisplayItems(
                        couponDisplayModels,
                        babyworldCampaigns,
                        primaryBanners,
                        secondaryBanners,
                        ProfileManager.BabyworldSubscription.forProfile(
                                Optional.ofNullable(couponsUserInfo.getProfile()),
                                displayController.timeProvider.getCurrentDate())
                                == ProfileManager.BabyworldSubscription.ACTIVE,
                        couponsUserInfo.getProfile().getLastName());

        // The items are set before the content is shown.
        getView().showItems(babyworldOverviewItems);
        getView().showContent();
    }

    private void onProfileLoadFailed(Throwable throwable) throws Exception {
        getView().setRefreshing(false);
        Timber.e(throwable, "load profile failed");
    }

    /**
     * Has no throws clause for callers; any Throwable from the handler, checked or not, is
     * rethrown unchanged through sneakyThrow.
     */
    public void onConfirmationResult(final RalmetraWebResult confirmationResult) {
        try {
            handleConfirmationResult(confirmationResult);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void handleConfirmationResult(final RalmetraWebResult confirmationResult)
            throws Exception {
        // A successful result shows the success message and any other result the failure message,
        // both through the benefits display.
        if (confirmationResult.isSuccessful()) {
            Timber.d("e-mail confirmation request sucess");
            getView().getBenefitsDisplay().showEmailConfirmationMessage(true);
        } else {
            Timber.d("e-mail confirmation request failed");
            getView().getBenefitsDisplay().showEmailConfirmationMessage(false);
        }
    }

    @SuppressWarnings("unused")
    public void onConfirmationError(Throwable throwable) {
        try {
            handleConfirmationError(throwable);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void handleConfirmationError(final Throwable throwable) throws Exception {
        Timber.e(throwable, "e-mail confirmation request failed");
        getView().getBenefitsDisplay().showEmailConfirmationMessage(false);
    }

    // rethrows the given throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased at runtime, so the cast does not fail and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) throwable;
    }
}
