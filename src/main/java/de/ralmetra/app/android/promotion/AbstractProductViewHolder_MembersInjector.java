/*
 * Each static method assigns one dependency to one package-visible field of the given instance.
 * None of them checks its arguments, so a null argument leaves the field null. Six classes are
 * covered: PromotionPresenter gets five fields, ProductListPresenter and PromotionDetailPresenter
 * four each, and ImageGalleryAdapter, PromotionDetailFragment and ProductListFragment one or two
 * each. Nothing here enforces an order, so a target is complete only after its caller has run
 * every setter for that class.
 */
package de.ralmetra.app.android.promotion;

import dagger.internal.DaggerGenerated;

/**
 * Field setters the app component calls (Dagger members-injector shape, several target classes
 * merged into one holder).
 */
@DaggerGenerated
public final class AbstractProductViewHolder_MembersInjector {

  public static void injectGalleryAdapterPicasso(de.ralmetra.app.android.promotion.ImageGalleryAdapter instance, com.squareup.picasso.Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * First of the PromotionPresenter setters: the coupon, promotion, push, shopping and time
   * dependencies are written by the five methods starting here.
   */
  public static void injectPromotionCouponManager(de.ralmetra.app.android.promotion.PromotionPresenter instance, de.ralmetra.app.android.coupon.CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectPromotionPromotionManager(de.ralmetra.app.android.promotion.PromotionPresenter instance, de.ralmetra.app.android.promotion.PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  public static void injectPromotionPushManager(de.ralmetra.app.android.promotion.PromotionPresenter instance, de.ralmetra.app.android.core.PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectPromotionShoppingManager(de.ralmetra.app.android.promotion.PromotionPresenter instance, de.ralmetra.app.android.shopping.ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  public static void injectPromotionTimeProvider(de.ralmetra.app.android.promotion.PromotionPresenter instance, de.ralmetra.app.android.core.TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * This Picasso goes to the detail fragment; ImageGalleryAdapter gets its own through the first
   * method.
   */
  public static void injectDetailFragmentPicasso(de.ralmetra.app.android.promotion.PromotionDetailFragment instance, com.squareup.picasso.Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * ProductListFragment takes both a Gson instance and SharedPreferences, and the next method sets
   * the second.
   */
  public static void injectFragmentGson(de.ralmetra.app.android.promotion.ProductListFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectFragmentPreferences(de.ralmetra.app.android.promotion.ProductListFragment instance, android.content.SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * ProductListPresenter's setters are split: its coupon, promotion and shopping managers are set
   * here, and its CouponsDisplayController in the last method of the class.
   */
  public static void injectProductListCouponManager(de.ralmetra.app.android.promotion.ProductListPresenter instance, de.ralmetra.app.android.coupon.CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectProductListPromotionManager(de.ralmetra.app.android.promotion.ProductListPresenter instance, de.ralmetra.app.android.promotion.PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  public static void injectProductListShoppingManager(de.ralmetra.app.android.promotion.ProductListPresenter instance, de.ralmetra.app.android.shopping.ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  /**
   * PromotionDetailPresenter receives a PromotionShoppingDelegate as well as a ShoppingManager,
   * each through its own setter.
   */
  public static void injectDetailCouponManager(de.ralmetra.app.android.promotion.PromotionDetailPresenter instance, de.ralmetra.app.android.coupon.CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectDetailPromotionManager(de.ralmetra.app.android.promotion.PromotionDetailPresenter instance, de.ralmetra.app.android.promotion.PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  public static void injectDetailShoppingDelegate(de.ralmetra.app.android.promotion.PromotionDetailPresenter instance, de.ralmetra.app.android.promotion.PromotionShoppingDelegate shoppingDelegate) {
    instance.shoppingDelegate = shoppingDelegate;
  }

  public static void injectDetailShoppingManager(de.ralmetra.app.android.promotion.PromotionDetailPresenter instance, de.ralmetra.app.android.shopping.ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  /**
   * This setter targets ProductListPresenter, not the PromotionDetailPresenter set just above.
   */
  public static void injectProductListDisplayController(de.ralmetra.app.android.promotion.ProductListPresenter instance, de.ralmetra.app.android.coupon.CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }
}
