/*
 * Serves as one reusable RxJava callback for the lottery claim flow, with the type number given to
 * the constructor choosing which branch each interface method runs. As a Function it starts the
 * claim, turns a claim response into a display model, fetches the claim animation or maps a
 * failure into an error single. As a Function3 it merges coupon, chances and coupons into a
 * display model, and as a Consumer it stores or shows results and reports errors. Every branch
 * reads or writes state on the shared presenter, such as its lotteryId, managers, display and
 * stored displayModel.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import android.graphics.Point;
import android.util.Pair;

import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks;
import de.ralmetra.app.android.business.sync.CampaignEvent;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.ui.dorrilia.popup.ActionRouter;
import de.ralmetra.app.android.ui.shared.EventsKt;
import de.ralmetra.app.business.factory.CouponEntityFactoryKt;
import de.ralmetra.app.web.ExceptionsKt;
import de.ralmetra.app.web.lottery.model.LotteryClaimDto;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.List;
import java.util.Optional;

import retrofit2.HttpException;

import timber.log.Timber;

public final class LotteryClaimCallback implements Function, Consumer, Function3 {
    /**
     * Selects the branch in apply and accept; a value not listed in a switch falls to that
     * switch's default, so the one-argument apply treats any unlisted type's input as a Throwable.
     */
    public final int type;
    public final LotteryClaimPresenter presenter;

    public LotteryClaimCallback(LotteryClaimPresenter lotteryClaimPresenter, int type) {
        this.type = type;
        this.presenter = lotteryClaimPresenter;
    }

    @Override // io.reactivex.functions.Function3
    public Object apply(Object obj, Object obj2, Object obj3) {
        Optional couponDto = (Optional) obj;
        Optional collectChances = (Optional) obj2;
        List couponList = (List) obj3;
        Point DEFAULT_CANVAS_SIZE = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
        return this.presenter.buildDisplayModel(couponDto, collectChances, couponList);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        int type = this.type;
        LotteryClaimPresenter lotteryClaimPresenter = this.presenter;
        switch (type) {
            // Calls fetchAnimation with true and an undefined trigger, hands any error to the
            // fallback function through onErrorResumeNext, and then maps the result together with
            // the incoming params.
            case 0: {
                Pair params = (Pair) obj;
                Single single = lotteryClaimPresenter.lotteryManager.fetchAnimation(lotteryClaimPresenter.lotteryId, true, Trigger.Undefined.INSTANCE);
                ShoppingListCallbacks fallback = new ShoppingListCallbacks(10);
                Single resumeNext = single.onErrorResumeNext(fallback);
                ActionRouter mapper = new ActionRouter(params, 2);
                return new SingleMap<>(resumeNext, mapper);
            }
            // Expects the Pair of Optional Coupon and LotteryClaimDto that branch 9 builds; a
            // present coupon is converted to its DTO, an absent one stays empty, and the claim's
            // points become the chances.
            case 1: {
                Pair params = (Pair) obj;
                Point DEFAULT_CANVAS_SIZE = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
                LotteryClaimDto lotteryClaimDto = (LotteryClaimDto) params.second;
                return lotteryClaimPresenter.buildDisplayModel(((Optional) params.first).isPresent()
                        ? Optional.of(CouponEntityFactoryKt.toDto((Coupon) ((Optional) params.first).get()))
                        : Optional.empty(), Optional.of(lotteryClaimDto.getPoints()), lotteryClaimDto.getCoupons());
            }
            // Starts the claim for the presenter's lotteryId and pairs the response with the
            // coupon Optional given here, which is the input branch 1 expects.
            case 9: {
                Optional optionalCoupon = (Optional) obj;
                Single claim = lotteryClaimPresenter.lotteryManager.claimLottery(lotteryClaimPresenter.lotteryId);
                LotteryClaimPairMapper pairMapper = new LotteryClaimPairMapper(optionalCoupon, 0);
                return new SingleMap<>(claim, pairMapper);
            }
            default: {
                Throwable throwable = (Throwable) obj;
                Point DEFAULT_CANVAS_SIZE = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
                final SingleError singleError = new SingleError(Functions.justCallable(throwable));
                Single single = singleError;
                // On HTTP 410 the coupon is loaded first; the result still ends in the original error.
                if (ExceptionsKt.isHttpException(throwable) && ((HttpException) throwable).code() == 410) {
                    Single coupon = lotteryClaimPresenter.couponManager.loadCouponsForProduct(lotteryClaimPresenter.lotteryId);
                    LotteryClaimErrorMapper couponMapper = new LotteryClaimErrorMapper(singleError, 0);
                    SingleFlatMap flatMap = new SingleFlatMap<>(coupon, couponMapper);
                    LotteryClaimErrorMapper errorMapper = new LotteryClaimErrorMapper(singleError, 1);
                    single = new SingleResumeNext<>(flatMap, errorMapper);
                }
                return single;
            }
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        int type = this.type;
        LotteryClaimPresenter lotteryClaimPresenter = this.presenter;
        switch (type) {
            // Stores the model on the presenter, then posts the collection-claimed event; the
            // display is not updated here.
            case 2:
                lotteryClaimPresenter.displayModel = (LotteryClaimDisplayModel) obj;
                EventsKt.post(CampaignEvent.CollectionClaimed.INSTANCE);
                break;
            // Turns loading off before showing the result; type 7 does exactly the same.
            case 3:
                LotteryClaimDisplayModel result = (LotteryClaimDisplayModel) obj;
                Point DEFAULT_CANVAS_SIZE = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
                LotteryClaimDisplay lotteryClaimDisplay = (LotteryClaimDisplay) lotteryClaimPresenter.display;
                lotteryClaimDisplay.setLoading(false);
                lotteryClaimDisplay.showResult(result);
                break;
            case 4:
            default:
                // Reached by type 4 and by every unlisted type, whose input must be a Throwable:
                // it is logged with its message and then passed to handleError.
                Throwable t2 = (Throwable) obj;
                Point DEFAULT_CANVAS_SIZE2 = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
                Timber.e(t2, "unwrap failed: %s", t2.getMessage());
                lotteryClaimPresenter.handleError(t2);
                break;
            // Labels after default still match their own values, so 6 and 7 never reach the error
            // branch; 6 only stores the model without showing it.
            case 6:
                lotteryClaimPresenter.displayModel = (LotteryClaimDisplayModel) obj;
                break;
            case 7:
                LotteryClaimDisplayModel result2 = (LotteryClaimDisplayModel) obj;
                Point DEFAULT_CANVAS_SIZE3 = LotteryClaimPresenter.DEFAULT_CANVAS_SIZE;
                LotteryClaimDisplay lotteryClaimDisplay2 = (LotteryClaimDisplay) lotteryClaimPresenter.display;
                lotteryClaimDisplay2.setLoading(false);
                lotteryClaimDisplay2.showResult(result2);
                break;
        }
    }
}
