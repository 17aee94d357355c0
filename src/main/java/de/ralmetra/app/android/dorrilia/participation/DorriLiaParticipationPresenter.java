/*
 * Drives the lottery participation screen for one coupon. Each resume loads the coupon named by
 * the "dorriLiaId" extra and turns it into a display model. It then zips the campaign's legal
 * notes with the lottery's participation data and hands the combined DorriLiaParticipationData to
 * the view. A participate request first checks the user profile for a private account, then loads
 * policies, joins the lottery and maps the returned status to a view state. The coupon display
 * model saved during loading is state that the participation steps read, so loadCoupon must
 * succeed before checkAccountAndParticipate is used.
 */
package de.ralmetra.app.android.dorrilia.participation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.event.ActivateCouponEvent;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.lottery.participation.LotteryParticipationFallback;
import de.ralmetra.app.android.business.util.ExceptionUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class DorriLiaParticipationPresenter extends Presenter<DorriLiaParticipationDisplay> {

  /**
   * These fields are set by the injection call in onCreate; loadCoupon and the participation
   * methods use them, so they must run after onCreate.
   */
  @Inject
  CouponManager couponManager;
  @Inject
  LotteryManager lotteryManager;
  @Inject
  LegalNoteManager legalNoteManager;
  @Inject
  ProfileManager profileManager;

  /**
   * Holds every subscription this presenter starts; onPause clears it, which disposes them but
   * leaves the container usable for the reload in onResume.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Set by buildParticipationSingle once the coupon has loaded; participate and
   * handleParticipationStatus read its coupon and campaign ids, so it stays null until a load
   * reaches that step.
   */
  private CouponDisplayModel couponDisplayModel;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    Injector.getAppComponent().injectDorriLiaParticipationPresenter(this);
  }

  @Override
  public void onPause() {
    // Stops an in-flight load or participation so its callbacks do not reach the view while
    // paused.
    disposables.clear();
  }

  @Override
  public void onResume() {
    // Each resume restarts the load from scratch, so the spinner is shown again even if data was
    // already on screen.
    getView().showLoading(true);
    loadCoupon();
  }

  /**
   * Closes the display.
   */
  public void close() {
    getView().close();
  }

  /**
   * The coupon id comes from the "dorriLiaId" intent extra.
   */
  void loadCoupon() {
    final Observable<Optional<Coupon>> couponObservable =
        couponManager.observeCoupon(getIntent().getStringExtra("dorriLiaId"));

    // With a null default, ObservableSingleSingle waits for the coupon stream to complete and then
    // succeeds with its one item; an empty stream or a second item ends in an error that goes to
    // onCouponLoadError. The work runs on the io scheduler and results are delivered on the main
    // thread.
    disposables.add(new ObservableSingleSingle<>(couponObservable, null)
        .map(Optional::get)
        .map(CouponsDisplayController::toDisplayModel)
        .flatMap(this::buildParticipationSingle)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onDataLoaded, this::onCouponLoadError));
  }

  /**
   * Both policies are required: if the legal notes lacked either type, the general error
   * placeholder is shown instead of the data.
   */
  private void onDataLoaded(DorriLiaParticipationData couponData) {
    getView().showLoading(false);

    if (couponData.getParticipationConditions() == null ||
        couponData.getPrivacyPolicy() == null) {
      getView().showFallbackPlaceholder(LotteryParticipationFallback.GENERAL_ERROR);
      return;
    }

    getView().showParticipationData(couponData);
  }

  /**
   * Network failures get their own placeholder and every other error gets the general one; in both
   * cases the spinner is hidden first.
   */
  private void onCouponLoadError(Throwable t) {
    getView().showLoading(false);
    Timber.e(t, "Error loading coupon:  %s", t.getMessage());
    if (ExceptionUtils.isNetworkException(t)) {
      getView().showFallbackPlaceholder(LotteryParticipationFallback.LOAD_NETWORK_ERROR);
    } else {
      getView().showFallbackPlaceholder(LotteryParticipationFallback.GENERAL_ERROR);
    }
  }

  /**
   * Saves the model for the later participation steps, then zips the campaign's legal notes with
   * the coupon's participation data; the Single succeeds once both do and fails if either fails.
   * Each policy type takes its first match in list order: for [participationConditions A,
   * privacyPolicy B, privacyPolicy C], B becomes the privacy policy and A the conditions. A type
   * that is absent from the list stays null, and onDataLoaded catches it.
   */
  private Single<DorriLiaParticipationData> buildParticipationSingle(
      CouponDisplayModel couponDisplayModel) {
    this.couponDisplayModel = couponDisplayModel;

    return legalNoteManager
        .fetchLegalNotes(couponDisplayModel.getCampaignId())
        .zipWith(
            lotteryManager.getParticipationData(couponDisplayModel.getCouponId()),
            (policies, participationData) -> {
              Policy privacyPolicy = null;
              Policy participationConditions = null;
              for (Policy policy : policies) {
                if (policy.getType().equals("privacyPolicy")) {
                  privacyPolicy = policy;
                  break;
                }
              }
              for (Policy policy : policies) {
                if (policy.getType().equals("participationConditions")) {
                  participationConditions = policy;
                  break;
                }
              }

              // The brand image comes from the coupon model and everything else comes from the
              // lottery data.
              return new DorriLiaParticipationData(participationData.getDescription(),
                  privacyPolicy,
                  participationConditions,
                  this.couponDisplayModel.getBrandImageUrl(),
                  participationData.getBackgroundImage(),
                  participationData.getThreshold());
            });
  }

  /**
   * Decides once for each profile emission: a private account goes on to participate, any other
   * account gets showNoPAccountDialog. The isPrivateAccount mapping comes after observeOn, so it
   * runs on the main thread.
   */
  void checkAccountAndParticipate() {
    disposables.add(profileManager.observeUserProfile()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(AccountManager::isPrivateAccount)
        .subscribe(isPrivateAccount -> {
          if (isPrivateAccount) {
            participate();
          } else {
            getView().showNoPAccountDialog();
          }
        }, this::onAccountCheckError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }

  /**
   * Restores the screen so the user can try again: it hides loading, shows the general error
   * snackbar and re-enables participate.
   */
  private void onAccountCheckError(final Throwable throwable) throws Exception {
    Timber.e(throwable, "Error account type check:  %s", throwable.getMessage());

    getView().showLoading(false);
    getView().showFallbackSnackbar(LotteryParticipationFallback.GENERAL_ERROR);
    getView().setParticipateEnabled(true);
  }

  /**
   * Disables participate and shows loading before any work starts. The ids are copied into locals
   * on the main thread, so the io-side lambda uses the values fixed at this call.
   */
  private void participate() {
    getView().setParticipateEnabled(false);
    getView().showLoading(true);

    final String couponId = couponDisplayModel.getCouponId();
    final String campaignId = couponDisplayModel.getCampaignId();

    // The loaded policies are passed to joinLottery. Each Single yields at most one item, so the
    // flatMap produces at most one status, and an error in either step goes to
    // onParticipationError.
    disposables.add(legalNoteManager
        .loadPolicies(campaignId)
        .toObservable()
        .flatMap(policies -> lotteryManager.joinLottery(couponId, policies).toObservable(), false, Integer.MAX_VALUE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::handleParticipationStatus, this::onParticipationError,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()));
  }

  /**
   * Mirrors onAccountCheckError, so a failed join also leaves participate enabled for another
   * attempt.
   */
  private void onParticipationError(final Throwable throwable) throws Exception {
    Timber.e(throwable, "Error participating in lottery:  %s", throwable.getMessage());

    getView().showLoading(false);
    getView().showFallbackSnackbar(LotteryParticipationFallback.GENERAL_ERROR);
    getView().setParticipateEnabled(true);
  }

  /**
   * Statuses shown as a placeholder leave participate disabled, while the snackbar cases
   * (NO_CONNECTION and any status not listed) re-enable it for a retry. SUCCESS does not hide
   * loading before the coupon opens.
   */
  private void handleParticipationStatus(final LotteryManager.ParticipationStatus status) {
    switch (status) {
      case SUCCESS:
        // Activate the coupon locally, then open it
        EventBus.getDefault().post(new ActivateCouponEvent(couponDisplayModel));
        getView().openDorriLia(couponDisplayModel.getCouponId());
        break;
      case LEGAL_TEXTS_INVALID:
        getView().showLoading(false);
        getView().showFallbackPlaceholder(LotteryParticipationFallback.LEGAL_NOTES_INVALID);
        break;
      case NO_CONNECTION:
        getView().showLoading(false);
        getView().showFallbackSnackbar(LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR);
        getView().setParticipateEnabled(true);
        break;
      case USER_ALREADY_PARTICIPATING:
        getView().showLoading(false);
        getView().showFallbackPlaceholder(LotteryParticipationFallback.USER_ALREADY_PARTICIPATING);
        break;
      case ACCOUNT_STATE_NOT_PERMITTED:
        getView().showLoading(false);
        getView().showFallbackPlaceholder(LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED);
        break;
      default:
        getView().showLoading(false);
        getView().showFallbackSnackbar(LotteryParticipationFallback.GENERAL_ERROR);
        getView().setParticipateEnabled(true);
    }
  }

  /**
   * Immutable bundle that the view renders. As built by buildParticipationSingle, the privacy
   * policy and participation conditions may be null, and onDataLoaded checks them before passing
   * the bundle on.
   */
  public static class DorriLiaParticipationData {
    private final String description;
    private final String backgroundImageUrl;
    private final String brandImageUrl;
    private final Policy participationConditions;
    private final Policy privacyPolicy;
    private final int threshold;

    /**
     * The parameter order is description, privacy policy, conditions, brand image, background
     * image, threshold, which differs from the field order. Swapping the two Policy or the two
     * String arguments would still compile.
     */
    DorriLiaParticipationData(
        String description,
        Policy privacyPolicy,
        Policy participationConditions,
        String brandImageUrl,
        String backgroundImageUrl,
        int threshold) {
      this.description = description;
      this.privacyPolicy = privacyPolicy;
      this.participationConditions = participationConditions;
      this.brandImageUrl = brandImageUrl;
      this.backgroundImageUrl = backgroundImageUrl;
      this.threshold = threshold;
    }

    String getDescription() {
      return description;
    }

    String getBackgroundImageUrl() {
      return backgroundImageUrl;
    }

    String getBrandImageUrl() {
      return brandImageUrl;
    }

    Policy getParticipationConditions() {
      return participationConditions;
    }

    Policy getPrivacyPolicy() {
      return privacyPolicy;
    }

    public int getThreshold() {
      return threshold;
    }
  }
}
