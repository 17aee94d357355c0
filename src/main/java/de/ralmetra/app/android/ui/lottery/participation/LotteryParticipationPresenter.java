/*
 * Loads the coupon the participation screen is built from and starts the profile step of taking
 * part. Each resume shows the loading state and starts a chain that fetches the coupon by couponId
 * on an IO thread, maps it into a display model and flat-maps it into a further load. The outcome
 * or error goes to numbered handlers on the main thread. loadProfile watches the user profile the
 * same way and records a participation tracking event. Every subscription goes into one
 * CompositeDisposable that pause empties; couponId and trackingContext must be set before resume
 * or loadProfile reads them.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import javax.inject.Inject;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationCallback;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.tracking.Tracking;
import de.ralmetra.tracking.TrackingKt;
import de.ralmetra.tracking.models.TrackingContext;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LotteryParticipationPresenter extends Presenter<LotteryParticipationDisplay> {

    /**
     * Value holding what the participation screen renders; the two constructors fill different
     * subsets, and the five-argument one leaves the coupon, notes, images and text null.
     */
    public static class LotteryParticipationData {

        public final String couponTitle;
        public final Policy participationPolicy;
        public final Policy termsPolicy;
        public final String couponCode;
        public final String lotteryId;

        /** The coupon and its campaign's legal notes the screen was built from; null before both loaded. */
        public final CouponDisplayModel coupon;
        public final List<Policy> legalNotes;
        public final String topImageUrl;
        public final String bottomImageUrl;
        public final String htmlText;

        /**
         * The screen's data from the coupon and its campaign's legal notes: the first participation
         * conditions are the terms note (the accept text's participation link opens it), the first
         * privacy policy the participation note (its privacy link), as the five-argument form is
         * filled; a missing one stays null. Brand and product images frame the coupon's rebate
         * explanation.
         */
        public LotteryParticipationData(final CouponDisplayModel coupon, final List<Policy> legalNotes) {
            Policy terms = null;
            Policy participation = null;
            // Example: notes [privacy A, conditions B, conditions C, privacy D] give terms B and
            // participation A; later notes of a type already found are skipped and other types
            // ignored. An empty list leaves both null, and a null list throws
            // NullPointerException.
            for (final Policy policy : legalNotes) {
                if (terms == null && policy.getType() == Legals.Type.PARTICIPATION_CONDITIONS) {
                    terms = policy;
                } else if (participation == null && policy.getType() == Legals.Type.PRIVACY_POLICY) {
                    participation = policy;
                }
            }
            this.couponTitle = coupon.getTitle();
            this.participationPolicy = participation;
            this.termsPolicy = terms;
            // Both couponCode and lotteryId come from the coupon id here, so in this constructor
            // they are equal; only the five-argument form can set them apart.
            this.couponCode = coupon.getCouponId();
            this.lotteryId = coupon.getCouponId();
            this.coupon = coupon;
            this.legalNotes = legalNotes;
            this.topImageUrl = coupon.getBrandImageUrl();
            this.bottomImageUrl = coupon.getProductImageUrl();
            this.htmlText = coupon.getRebateExplanation();
        }

        public LotteryParticipationData(
            final String couponTitle,
            final Policy participationPolicy,
            final Policy termsPolicy,
            final String couponCode,
            final String lotteryId
        ) {
            this.couponTitle = couponTitle;
            this.participationPolicy = participationPolicy;
            this.termsPolicy = termsPolicy;
            this.couponCode = couponCode;
            this.lotteryId = lotteryId;
            this.coupon = null;
            this.legalNotes = null;
            this.topImageUrl = null;
            this.bottomImageUrl = null;
            this.htmlText = null;
        }
    }

    /**
     * Holds every live subscription of this presenter; clear disposes them but keeps the container
     * usable, so the next resume can add new ones.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CouponManager couponManager;
    public final LegalNoteManager legalNoteManager;
    public final LotteryManager lotteryManager;
    public final ProfileManager profileManager;
    public final CouponDisplayModelFactory couponDisplayModelFactory;

    public final Tracking tracking;

    /**
     * Set from outside before use: loadCoupon reads couponId, and loadProfile passes both fields
     * to tracking.
     */
    public TrackingContext trackingContext;
    public String couponId;
    public CouponDisplayModel couponDisplayModel;


    @Inject
    public LotteryParticipationPresenter(
        final CouponManager couponManager,
        final LegalNoteManager legalNoteManager,
        final LotteryManager lotteryManager,
        final ProfileManager profileManager,
        final CouponDisplayModelFactory couponDisplayModelFactory,
        final Tracking tracking
    ) {
        this.couponManager = couponManager;
        this.legalNoteManager = legalNoteManager;
        this.lotteryManager = lotteryManager;
        this.profileManager = profileManager;
        this.couponDisplayModelFactory = couponDisplayModelFactory;
        this.tracking = tracking;
    }

    @Override
    public final void pause() {
        disposables.clear();
    }

    @Override
    public final void resume() {
        // Every resume fetches the coupon again, since pause dropped any request still in flight.
        display.setLoading(true);
        loadCoupon();
    }

    public final void loadCoupon() {
        String couponId = this.couponId;
        Observable couponRequest = CouponRepositoryKt.rxGetCouponById(couponManager.getCouponRepository(), couponId);
        // Turns the stream into a Single: with no default, a stream that completes empty fails
        // with NoSuchElementException and one with more than one item fails with
        // IllegalArgumentException, both reaching the error handler.
        ObservableSingleSingle singleCouponRequest = new ObservableSingleSingle<>(couponRequest, null);
        androidx.test.platform.io.a_2 couponMapper = new androidx.test.platform.io.a_2(13);
        // Each SingleMap applies its function to the success value: the coupon goes through
        // couponMapper first, then through displayModelMapper, which is built around the display
        // model factory.
        SingleMap couponMapRequest = new SingleMap<>(singleCouponRequest, couponMapper);
        DorriLiaParticipationCallback displayModelMapper = new DorriLiaParticipationCallback(couponDisplayModelFactory, 9);
        SingleMap displayModelRequest = new SingleMap<>(couponMapRequest, displayModelMapper);
        // The int argument selects which of the presenter's callbacks is run
        LotteryParticipationHandler policyLoader = new LotteryParticipationHandler(this, 6);
        // Though placed last, subscribeOn moves the whole upstream onto the IO scheduler: the
        // fetch, both mappings and the flat-mapped load. observeOn then brings only the outcome
        // back to the main thread, so the handlers may touch views.
        Single termsOfParticipationRequest = displayModelRequest.flatMap(policyLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        LotteryParticipationHandler onSuccess = new LotteryParticipationHandler(this, 0);
        LotteryParticipationHandler onError = new LotteryParticipationHandler(this, 1);
        // The observer is also a Disposable; adding it lets pause cancel the request, after which
        // neither handler runs.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        termsOfParticipationRequest.subscribe(observer);
        disposables.add(observer);
    }

    public final void loadProfile() {
        // Here observeOn comes before the map, so the mapping below runs on the main thread for
        // each profile emitted.
        Observable profileRequest =
            profileManager.observeUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // True for a profile that needs no completion (the participation may start).
        Observable mappedProfileRequest = new ObservableMap<>(profileRequest,
                profile -> new AddressUiResolver(27).invoke(profile));
        LotteryParticipationHandler onNext = new LotteryParticipationHandler(this, 2);
        LotteryParticipationHandler onError = new LotteryParticipationHandler(this, 3);
        // Completion is ignored, and the observer stays subscribed for every later profile
        // emission until pause clears it; each call to this method adds one more such
        // subscription.
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        mappedProfileRequest.subscribe(observer);
        disposables.add(observer);

        String couponId = this.couponId;
        TrackingContext trackingContext = this.trackingContext;
        // Tracking runs right after subscribing, on every call, whether or not the profile later
        // loads.
        TrackingKt.trackPromotionParticipated(tracking, couponId, trackingContext);
    }
}
