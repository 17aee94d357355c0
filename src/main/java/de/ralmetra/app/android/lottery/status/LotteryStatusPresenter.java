package de.ralmetra.app.android.lottery.status;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.business.util.ExceptionUtils;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.LotteryType;
import de.ralmetra.app.android.lottery.LotteryManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter of the lottery status screen (LotteryStatusActivity). Loads the lottery's coupon, the
 * coupons won in it and the server status, maps them into one display model and attaches the
 * campaign's participation conditions for the quit row. Quitting leaves the lottery on the server.
 * Its work follows the current version's ui/lottery/status/LotteryStatusPresenter.
 */
public class LotteryStatusPresenter extends Presenter<LotteryStatusDisplay> {

    @Inject CouponManager couponManager;
    @Inject CouponsDisplayController couponsDisplayController;
    @Inject LegalNoteManager legalNoteManager;
    @Inject LotteryManager lotteryManager;
    @Inject LotteryStatusDisplayModelMapper displayModelMapper;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().injectLotteryStatusPresenter(this);
    }

    /**
     * The status is loaded on every resume, as in the current version; the lottery id comes from
     * the "lottery id" extra that LotteryStatusActivity.createIntent sets.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadStatus(getIntent().getStringExtra("lottery id"));
    }

    /**
     * Pending loads and quits end here, so their callbacks never reach a paused screen.
     */
    @Override
    public void onPause() {
        disposables.clear();
        super.onPause();
    }

    /**
     * The lottery coupon and its won coupons are zipped with the server status. A network failure
     * shows its own fallback; any other failure the general one.
     */
    void loadStatus(final String lotteryId) {
        getView().setLoading(true);
        final Single<CouponDisplayModel> couponSingle =
                new ObservableSingleSingle<>(couponManager.findLotteryCoupon(lotteryId), null)
                        .map(Optional::get)
                        .map(couponsDisplayController::createDisplayModel);
        disposables.add(couponSingle
                .flatMap(coupon -> couponManager.getWonLotteryCoupons(coupon.getCampaignId())
                        .map(couponsDisplayController::createDisplayModel)
                        .toList()
                        .zipWith(lotteryManager.getLotteryStatus(lotteryId),
                                (wonCoupons, status) -> displayModelMapper.createDisplayModel(status, coupon, wonCoupons)))
                .flatMap(this::attachPolicy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStatusLoaded, this::onLoadError));
    }

    /**
     * Confirmed by the user beforehand; on success the screen leaves for the main screen.
     */
    void quitLottery(final String lotteryId) {
        getView().setLoading(true);
        disposables.add(lotteryManager.quitLottery(lotteryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    getView().setLoading(false);
                    getView().quitLottery(lotteryId);
                }, throwable -> {
                    Timber.e(throwable, "Error performing lottery quit: %s", throwable.getMessage());
                    getView().setLoading(false);
                    getView().showQuitError();
                }));
    }

    /**
     * The quit row links the campaign's participation conditions; without them it shows no link.
     */
    private Single<LotteryStatusDisplayModel> attachPolicy(final LotteryStatusDisplayModel model) {
        return legalNoteManager.loadPolicies(model.getCoupon().getCampaignId())
                .map(policies -> {
                    model.setPolicy(findParticipationConditions(policies));
                    return model;
                });
    }

    @Nullable
    private static Policy findParticipationConditions(final List<Policy> policies) {
        for (Policy policy : policies) {
            if ("participationConditions".equals(policy.getType())) {
                return policy;
            }
        }
        return null;
    }

    private void onStatusLoaded(final LotteryStatusDisplayModel model) {
        getView().setLoading(false);
        getView().setLegoMode(model.getCoupon().getLotteryType() == LotteryType.Lego);
        getView().showContent(model);
    }

    private void onLoadError(final Throwable throwable) {
        Timber.e(throwable, "Error loading lottery status: %s", throwable.getMessage());
        getView().setLoading(false);
        getView().showFallback(ExceptionUtils.isNetworkException(throwable)
                ? LotteryStatusFallback.LOAD_NETWORK_ERROR
                : LotteryStatusFallback.GENERAL_ERROR);
    }
}
