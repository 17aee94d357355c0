/*
 * Injects dependencies into LotteryStatusContentView and offers static field setters for it, for
 * the status presenter and for several list view holders. injectMembers takes a mapper from the
 * provider on each call and assigns it through the content view's setter. Callers use the other
 * setters directly with ready instances, and each one is annotated with the field it fills. Each
 * setter writes a package-visible field, which is why this class shares a package with its
 * targets.
 */
package de.ralmetra.app.android.lottery.status;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.lottery.status.items.LotteryStatusItemDisplayModelMapper;

@DaggerGenerated
public final class LotteryStatusContentView_MembersInjector implements MembersInjector<LotteryStatusContentView> {
  /**
   * Supplies the mapper; get is called once per injectMembers call, so whether the instance is new
   * or shared depends on the provider's binding.
   */
  private final Provider<LotteryStatusItemDisplayModelMapper> itemMapperProvider;

  public LotteryStatusContentView_MembersInjector(Provider<LotteryStatusItemDisplayModelMapper> itemMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
  }

  /**
   * Factory that returns the same injector the constructor builds.
   */
  public static MembersInjector<LotteryStatusContentView> create(Provider<LotteryStatusItemDisplayModelMapper> itemMapperProvider) {
    return new LotteryStatusContentView_MembersInjector(itemMapperProvider);
  }

  @Override
  public void injectMembers(LotteryStatusContentView instance) {
    // The mapper is the only field this injector fills in a content view.
    injectItemDisplayModelMapper(instance, itemMapperProvider.get());
  }


  /**
   * Field injector for LotteryStatusPresenter
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusPresenter.couponManager")
  public static void injectCouponManager(LotteryStatusPresenter presenter, CouponManager couponManager) {
    // Each presenter setter assigns one field and none depends on another, so they may run in any
    // order to fill couponManager, couponsDisplayController, legalNoteManager, lotteryManager and
    // displayModelMapper.
    presenter.couponManager = couponManager;
  }

  /**
   * Field injector for LotteryStatusPresenter
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusPresenter.couponsDisplayController")
  public static void injectCouponsDisplayController(LotteryStatusPresenter presenter,
      CouponsDisplayController couponsDisplayController) {
    presenter.couponsDisplayController = couponsDisplayController;
  }

  /**
   * Field injector for LotteryStatusPresenter
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusPresenter.legalNoteManager")
  public static void injectLegalNoteManager(LotteryStatusPresenter presenter,
      LegalNoteManager legalNoteManager) {
    presenter.legalNoteManager = legalNoteManager;
  }

  /**
   * Field injector for LotteryStatusPresenter
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusPresenter.lotteryManager")
  public static void injectLotteryManager(LotteryStatusPresenter presenter,
      LotteryManager lotteryManager) {
    presenter.lotteryManager = lotteryManager;
  }

  /**
   * Field injector for LotteryStatusPresenter
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusPresenter.displayModelMapper")
  public static void injectDisplayModelMapper(LotteryStatusPresenter presenter,
      LotteryStatusDisplayModelMapper displayModelMapper) {
    presenter.displayModelMapper = displayModelMapper;
  }

  /**
   * Field injector for LotteryStatusContentView
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusContentView.itemMapper")
  public static void injectItemDisplayModelMapper(LotteryStatusContentView view,
      LotteryStatusItemDisplayModelMapper itemMapper) {
    // Performs the same assignment as injectMembers, but with a mapper passed in by the caller
    // instead of one taken from the provider.
    view.itemMapper = itemMapper;
  }

  /**
   * Field injector for LotteryStatusHeaderItemViewHolder
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusHeaderItemViewHolder.picasso")
  public static void injectHeaderPicasso(LotteryStatusHeaderItemViewHolder holder, Picasso picasso) {
    // The four view-holder setters each assign a Picasso instance to that holder's picasso field,
    // one setter per holder type: header, product tier, tier and puzzle.
    holder.picasso = picasso;
  }

  /**
   * Field injector for LotteryStatusItemProductTierViewHolder
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusItemProductTierViewHolder.picasso")
  public static void injectProductTierPicasso(LotteryStatusItemProductTierViewHolder holder,
      Picasso picasso) {
    holder.picasso = picasso;
  }

  /**
   * Field injector for LotteryStatusItemTierViewHolder
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusItemTierViewHolder.picasso")
  public static void injectTierPicasso(LotteryStatusItemTierViewHolder holder, Picasso picasso) {
    holder.picasso = picasso;
  }

  /**
   * Field injector for LotteryStatusPuzzleViewHolder
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.status.LotteryStatusPuzzleViewHolder.picasso")
  public static void injectPuzzlePicasso(LotteryStatusPuzzleViewHolder holder, Picasso picasso) {
    holder.picasso = picasso;
  }
}
