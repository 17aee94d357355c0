/*
 * A Dagger members injector for the content view: injectMembers sets its picasso field from a
 * Provider, calling picassoProvider.get() on each injection. The static injectX methods write the
 * target fields directly, so those fields must be visible within this package. The four presenter
 * setters are not called by injectMembers in this class.
 */
package de.ralmetra.app.android.dorrilia.participation;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.lottery.LotteryManager;

/**
 * Injector for the content view. It also holds static setters for the four manager fields of
 * DorriLiaParticipationPresenter.
 */
@DaggerGenerated
public final class DorriLiaParticipationContentView_MembersInjector implements MembersInjector<DorriLiaParticipationContentView> {
  /**
   * Queried once for each injectMembers call; the instance it returns is not cached here.
   */
  private final Provider<Picasso> picassoProvider;

  public DorriLiaParticipationContentView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<DorriLiaParticipationContentView> create(Provider<Picasso> picassoProvider) {
    return new DorriLiaParticipationContentView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(DorriLiaParticipationContentView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationContentView.picasso")
  public static void injectPicasso(DorriLiaParticipationContentView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Like the other presenter setters, this is static and takes the instance to fill, so it does
   * not depend on which MembersInjector instance calls it.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationPresenter.couponManager")
  public static void injectCouponManager(DorriLiaParticipationPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationPresenter.legalNoteManager")
  public static void injectLegalNoteManager(DorriLiaParticipationPresenter instance,
      LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationPresenter.lotteryManager")
  public static void injectLotteryManager(DorriLiaParticipationPresenter instance,
      LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.participation.DorriLiaParticipationPresenter.profileManager")
  public static void injectProfileManager(DorriLiaParticipationPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
