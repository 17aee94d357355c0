/*
 * Fills four manager fields of an existing LotteryParticipationPresenter: the coupon, legal-note,
 * lottery and profile managers. It takes one value from each provider per injectMembers call. Both
 * create and the constructor only store the providers. injectMembers then routes each fetched
 * value through the matching static method, which callers can also use alone to set a single
 * field.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;

/**
 * Each static method assigns one LotteryParticipationPresenter field directly, so those four fields must
 * stay non-private and in this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class LotteryParticipationPresenter_MembersInjector implements MembersInjector<LotteryParticipationPresenter> {
  /**
   * Each provider is queried only inside injectMembers, once per call, so injecting two presenters
   * asks each provider twice.
   */
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * No provider is called here; a null provider goes unnoticed until injectMembers calls get() on
   * it and gets a NullPointerException.
   */
  public LotteryParticipationPresenter_MembersInjector(Provider<CouponManager> couponManagerProvider,
      Provider<LegalNoteManager> legalNoteManagerProvider,
      Provider<LotteryManager> lotteryManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Same as calling the constructor; each call yields a new injector holding the given providers.
   */
  public static MembersInjector<LotteryParticipationPresenter> create(
      Provider<CouponManager> couponManagerProvider,
      Provider<LegalNoteManager> legalNoteManagerProvider,
      Provider<LotteryManager> lotteryManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new LotteryParticipationPresenter_MembersInjector(couponManagerProvider, legalNoteManagerProvider, lotteryManagerProvider, profileManagerProvider);
  }

  @Override
  public void injectMembers(LotteryParticipationPresenter instance) {
    // Fields are set in the order coupon, legal note, lottery, profile; a provider that throws
    // leaves the earlier fields assigned and the later ones untouched, so the presenter can end up
    // partly injected.
    injectCouponManager(instance, couponManagerProvider.get());
    injectLegalNoteManager(instance, legalNoteManagerProvider.get());
    injectLotteryManager(instance, lotteryManagerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.couponManager")
  public static void injectCouponManager(LotteryParticipationPresenter instance,
      CouponManager couponManager) {
    // Plain assignment with no null check: passing null clears the field.
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.legalNoteManager")
  public static void injectLegalNoteManager(LotteryParticipationPresenter instance,
      LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.lotteryManager")
  public static void injectLotteryManager(LotteryParticipationPresenter instance,
      LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.profileManager")
  public static void injectProfileManager(LotteryParticipationPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
