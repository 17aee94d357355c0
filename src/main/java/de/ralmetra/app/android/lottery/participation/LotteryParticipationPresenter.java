/*
 * Drives the lottery participation screen for the coupon named by the "coupon id" intent extra. On
 * each resume it loads that coupon, builds its display model, fetches the campaign's legal notes
 * and shows either the content or a fallback. Participation first checks that the user profile
 * maps to a private account, then takes the coupon, loads its campaign policies and joins the
 * lottery; the returned status picks a finish, a fallback or a retryable error. All subscriptions
 * share one CompositeDisposable, which onPause clears.
 */
package de.ralmetra.app.android.lottery.participation;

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
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.business.util.ExceptionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LotteryParticipationPresenter extends Presenter<LotteryParticipationDisplay> {

	@Inject
	CouponManager couponManager;

	@Inject
	LegalNoteManager legalNoteManager;

	@Inject
	LotteryManager lotteryManager;

    @Inject
    ProfileManager profileManager;

	/**
	 * Holds every subscription this presenter starts; clear() in onPause cancels them but, unlike
	 * dispose(), leaves the container usable for what the next onResume adds.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	/**
	 * Immutable bundle of what the content view shows: the coupon's rebate text and images plus
	 * the two policies picked by type, either of which is null when no policy of that type was
	 * found.
	 */
	class LotteryParticipationData {

		private final String rebateExplanation;
		private final Policy privacyPolicy;
		private final Policy participationConditions;
		private final String brandImageUrl;
		private final String productImageUrl;

		LotteryParticipationData(String rebateExplanation, Policy privacyPolicy, Policy participationConditions, String brandImageUrl, String productImageUrl) {
			this.rebateExplanation = rebateExplanation;
			this.privacyPolicy = privacyPolicy;
			this.participationConditions = participationConditions;
			this.brandImageUrl = brandImageUrl;
			this.productImageUrl = productImageUrl;
		}

		String getRebateExplanation() {
			return rebateExplanation;
		}

		String getProductImageUrl() {
			return productImageUrl;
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

	}

	/**
	 * Set by createParticipationData and posted in ActivateCouponEvent on SUCCESS, so it is still
	 * null if a participation succeeds before any load has reached createParticipationData.
	 */
	private CouponDisplayModel couponDisplayModel;

	public void closeView() {
		getView().close();
    }

	/**
	 * Keeps the first policy of type "privacyPolicy" and the first of type
	 * "participationConditions"; later duplicates are ignored and a missing type leaves that slot
	 * null. For types [participationConditions, privacyPolicy, privacyPolicy], the first entry
	 * becomes the conditions and the second the privacy policy. An empty list gives two nulls,
	 * which onDataLoaded turns into the general fallback.
	 */
	public LotteryParticipationData createParticipationData(CouponDisplayModel couponDisplayModel,
															List<Policy> policies) {
		Policy privacyPolicy = null;
		for (Policy policy : policies) {
			if (policy.getType().equals("privacyPolicy")) {
				privacyPolicy = policy;
				break;
			}
		}

		Policy participationConditions = null;
		for (Policy policy : policies) {
			if (policy.getType().equals("participationConditions")) {
				participationConditions = policy;
				break;
			}
		}

		this.couponDisplayModel = couponDisplayModel;
		return new LotteryParticipationData(
				couponDisplayModel.getRebateExplanation(),
				privacyPolicy,
				participationConditions,
				couponDisplayModel.getBrandImageUrl(),
				couponDisplayModel.getProductImageUrl()
		);
	}

    @Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
        Injector.getAppComponent().injectLotteryParticipationPresenter(this);
    }

    /**
     * Runs on every resume, so returning to the screen reloads coupon and legal notes from scratch
     * after onPause cancelled the earlier load.
     */
    @Override
	public void onResume() {
	    getView().setLoading(true);
	    loadCoupon();
	}

    @Override
    public void onPause() {
        compositeDisposable.clear();
    }

    /**
     * Each emission of the profile stream runs the check again, so a stream that emits twice can
     * start a second participation. Completion and subscription callbacks are no-ops; a failure
     * goes to onAccountTypeError.
     */
    void checkAccountAndParticipate(){
        compositeDisposable.add(profileManager.observeUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AccountManager::isPrivateAccount)
                .subscribe(
                        privateAccount -> {
                            if (privateAccount){
                                participate();
                            }else {
                                getView().showNoPAccountDialog();
                            }
                        },
                        this::onAccountTypeError,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                ));
    }

    private void participate() {

        // Disabled before the chain starts so another tap cannot start a parallel request; only
        // the error paths turn it back on.
        getView().setParticipateEnabled(false);
        getView().setLoading(true);

        String couponId = getIntent().getStringExtra("coupon id");

        // The steps run in order: take the coupon, load its campaign's policies, then join the
        // lottery with them (as the DorriLia participation and the current version's
        // LotteryParticipationHandler do). Each flatMap has unbounded concurrency.
        compositeDisposable.add(couponManager.observeCoupon(couponId)
                .map(Optional::get)
                .flatMap(coupon -> legalNoteManager.loadPolicies(coupon.getCampaignId()).toObservable(), false, Integer.MAX_VALUE)
                .flatMap(policies -> lotteryManager.joinLottery(couponId, policies).toObservable(), false, Integer.MAX_VALUE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::handleParticipationStatus, this::onParticipationError,
                Functions.EMPTY_ACTION, Functions.emptyConsumer())
              );
    }

    private void onAccountTypeError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error account type check:  %s", throwable.getMessage());
        getView().setLoading(false);
        getView().showParticipationError(LotteryParticipationFallback.GENERAL_ERROR);
        getView().setParticipateEnabled(true);
    }

    /**
     * SUCCESS posts the coupon's activation on the default EventBus and finishes the view with
     * result code 111. The three fallback statuses leave the participate control disabled, while
     * NO_CONNECTION and any unlisted status show an error and re-enable it for a retry.
     */
    private void handleParticipationStatus(LotteryManager.ParticipationStatus status) {
        switch (status) {
            case SUCCESS:
                EventBus.getDefault().post(new ActivateCouponEvent(couponDisplayModel));
                getView().finishWithResult(111);
                break;
            case USER_ALREADY_PARTICIPATING:
            	getView().setLoading(false);
                getView().showFallback(LotteryParticipationFallback.USER_ALREADY_PARTICIPATING);
                break;
            case ACCOUNT_STATE_NOT_PERMITTED:
            	getView().setLoading(false);
                getView().showFallback(LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED);
                break;
            case LEGAL_TEXTS_INVALID:
                getView().setLoading(false);
                getView().showFallback(LotteryParticipationFallback.LEGAL_NOTES_INVALID);
                break;
            // NO_CONNECTION has its own label, so this default above it does not catch it.
            default:
            	getView().setLoading(false);
                getView().showParticipationError(LotteryParticipationFallback.GENERAL_ERROR);
                getView().setParticipateEnabled(true);
            	break;
            case NO_CONNECTION:
	            getView().setLoading(false);
	            getView().showParticipationError(LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR);
                getView().setParticipateEnabled(true);
        }
	}

    /**
     * Any failure in the participation chain, whether loading the coupon, the policies or the join
     * call, ends here as the general error, with the control re-enabled.
     */
    private void onParticipationError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error participating in lottery:  %s", throwable.getMessage());
        getView().setLoading(false);
        getView().showParticipationError(LotteryParticipationFallback.GENERAL_ERROR);
        getView().setParticipateEnabled(true);
    }

    /**
     * Content is shown only when both policies were found; if either is missing the general
     * fallback replaces it.
     */
    private void onDataLoaded(LotteryParticipationData data) {
		getView().setLoading(false);
        if (data.getParticipationConditions() != null && data.getPrivacyPolicy() != null) {
        	getView().showContent(data);
        } else {
            getView().showFallback(LotteryParticipationFallback.GENERAL_ERROR);
        }
	}

    /**
     * Work is subscribed on the io scheduler and results are observed on the main thread; success
     * goes to onDataLoaded, any failure to onCouponLoadError.
     */
    void loadCoupon() {
        String couponId = getIntent().getStringExtra("coupon id");
        // single() without a default item: fails unless exactly one coupon is emitted
        compositeDisposable.add(new ObservableSingleSingle<>(couponManager.observeCoupon(couponId), null)
            .map(Optional::get)
            .map(CouponsDisplayController::toDisplayModel)
            .flatMap(displayModel -> legalNoteManager.fetchLegalNotes(displayModel.getCampaignId())
                    .map(policies -> createParticipationData(displayModel, policies)))
            .subscribeOn(Schedulers.io())
	        .observeOn(AndroidSchedulers.mainThread())
	        .subscribe(this::onDataLoaded, this::onCouponLoadError));
    }

    /**
     * Exceptions that ExceptionUtils counts as network failures get the load-specific network
     * fallback; all others get the general one.
     */
    private void onCouponLoadError(Throwable throwable) {
		getView().setLoading(false);
        Timber.e(throwable, "Error loading coupon:  %s", throwable.getMessage());
        if (ExceptionUtils.isNetworkException(throwable)){
            getView().showFallback(LotteryParticipationFallback.LOAD_NETWORK_ERROR);
        }else {
            getView().showFallback(LotteryParticipationFallback.GENERAL_ERROR);
        }
    }

}
