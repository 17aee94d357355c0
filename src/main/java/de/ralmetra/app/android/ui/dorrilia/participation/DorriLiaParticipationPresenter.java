package de.ralmetra.app.android.ui.dorrilia.participation;

import javax.inject.Inject;
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFallback;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.tracking.Tracking;
import de.ralmetra.tracking.TrackingKt;
import de.ralmetra.tracking.models.TrackingContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * Loads the coupon for dorriLiaId together with the current privacy policy, and records
 * participation. dorriLiaId and trackingContext must be set before resume or loadRemoteConfig.
 */
public class DorriLiaParticipationPresenter extends Presenter<DorriLiaParticipationDisplay> {
    public final CouponManager couponManager;
    public final LegalNoteManager legalNoteManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LotteryManager lotteryManager;
    public final ProfileManager profileManager;
    public final CouponDisplayModelFactory couponDisplayModelFactory;
    public final Tracking tracking;
    public CouponDisplayModel couponDisplayModel;
    public String dorriLiaId;
    public TrackingContext trackingContext;
    /** The coupon campaign's participation conditions, set with the privacy policy; null without. */
    public Policy termsPolicy;


    @Inject
    public DorriLiaParticipationPresenter(final CouponManager couponManager,
                                    final LegalNoteManager legalNoteManager,
                                    final LotteryManager lotteryManager,
                                    final ProfileManager profileManager,
                                    final CouponDisplayModelFactory couponDisplayModelFactory,
                                    final Tracking tracking) {
        this.couponManager = couponManager;
        this.legalNoteManager = legalNoteManager;
        this.lotteryManager = lotteryManager;
        this.profileManager = profileManager;
        this.couponDisplayModelFactory = couponDisplayModelFactory;
        this.tracking = tracking;
    }

    @Override
    public final void pause() {
        // Clearing disposes running loads, so no result reaches the display after pause. The
        // container stays usable for the next resume.
        disposables.clear();
    }

    @Override
    public final void resume() {
        // Each resume starts a fresh load, and loading stays shown until the success or error
        // callback.
        display.setLoading(true);
        loadCoupon();
    }

    public final void loadCoupon() {
        // singleOrError needs the stream to complete after exactly one emission; none or several
        // go to onError. get() throws on an empty Optional, and that also reaches onError. Work runs
        // on io, while the callbacks run on the main thread where the display is touched.
        disposables.add(CouponRepositoryKt.rxGetCouponById(couponManager.getCouponRepository(), dorriLiaId)
                .singleOrError()
                .map(java.util.Optional::get)
                .map(couponDisplayModelFactory::create)
                .flatMap(couponDisplayModel -> {
                    // Stored as a side effect so onCouponAndPolicyLoaded can combine it with the
                    // policy. It is written on the io thread and read on the main thread.
                    this.couponDisplayModel = couponDisplayModel;
                    // The current privacy policy: the programme's legal notes are fetched and
                    // stored, then its privacy policy is read (the Single fails when there is
                    // none, which reaches onError). The terms shown beside it are the
                    // participation conditions among the coupon campaign's legal notes (GUESS: the
                    // coupon's terms document; the lottery twin reads its notes the same way).
                    return legalNoteManager.rxFetchAndSaveLegalNotes("374")
                            .flatMap(programmeNotes -> legalNoteManager.rxLoadLegalNote(Legals.Type.PRIVACY_POLICY.getValue()))
                            .zipWith(legalNoteManager.rxLoadLegalNotes(couponDisplayModel.getCampaignId()), (privacy, notes) -> {
                                termsPolicy = null;
                                for (Policy note : notes) {
                                    if (note.getType() == Legals.Type.PARTICIPATION_CONDITIONS) {
                                        termsPolicy = note;
                                        break;
                                    }
                                }
                                return privacy;
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCouponAndPolicyLoaded, this::onError));
    }

    /** Reloads the game's coupon and privacy policy (the fallback's retry). */
    public final void loadDorriLiaDetails() {
        display.setLoading(true);
        loadCoupon();
    }

    /**
     * Participation starts only for a profile that needs no completion (callback branch 3, its
     * error branch 4); an incomplete profile gets the completion hint.
     */
    public final void participate() {
        disposables.add(profileManager.observeUserProfile()
                .map(profile -> new AddressUiResolver(27).invoke(profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DorriLiaParticipationCallback(this, 3), new DorriLiaParticipationCallback(this, 4)));
    }

    /** Leaves the participation screen. */
    public final void dismiss() {
        display.close();
    }

    private void onError(Throwable throwable) {
        display.setLoading(false);
        // The message may be null if the throwable carries none.
        display.showMessage(throwable.getLocalizedMessage());
    }

    private void onCouponAndPolicyLoaded(Policy privacyPolicy) {
        display.setLoading(false);
        // The campaign's participation conditions are passed as the terms policy, and the entry
        // count is always 1.
        display.showData(
                new DorriLiaParticipationData(
                        couponDisplayModel.getTitle(),
                        termsPolicy,
                        privacyPolicy,
                        couponDisplayModel.getCouponId(),
                        couponDisplayModel.getId(),
                        1
                )
        );
    }

    /**
     * Shows the fallback built from the user profile. Tracking is sent on every call, right away,
     * whether or not the profile ever loads.
     */
    public final void loadRemoteConfig() {
        // observeOn comes before map, so fromProfile runs on the main thread.
        disposables.add(profileManager.observeUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(LotteryParticipationFallback::fromProfile)
                .subscribe(fallback -> display.showFallback(fallback), this::onFallbackTriggerError));

        TrackingKt.trackPromotionParticipated(tracking, dorriLiaId, trackingContext);
    }

    /**
     * Unlike onError, this leaves the loading state unchanged.
     */
    private void onFallbackTriggerError(Throwable throwable) {
        display.showMessage(throwable.getLocalizedMessage());
    }

  /**
   * Holds the values the screen shows. From this presenter, entryCount is always 1.
   */
  public static class DorriLiaParticipationData {
    public final String couponTitle;
    public final Policy termsPolicy;
    public final Policy privacyPolicy;
    public final String couponCode;
    public final String couponId;
    public final int entryCount;

    public DorriLiaParticipationData(String couponTitle,
                                   Policy termsPolicy,
                                   Policy privacyPolicy,
                                   String couponCode,
                                   String couponId,
                                   int entryCount) {
        this.couponTitle = couponTitle;
        this.termsPolicy = termsPolicy;
        this.privacyPolicy = privacyPolicy;
        this.couponCode = couponCode;
        this.couponId = couponId;
        this.entryCount = entryCount;
    }
  }
}
