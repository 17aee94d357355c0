/*
 * Binds a ProductDetailFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's declared type and stores it on the fragment. It wires five views
 * to fragment click handlers through debounced listeners and reads two dimension resources as
 * pixel values. The five clickable views are also kept in this object's own fields so that unbind
 * can later detach their listeners. unbind may run only once after construction; it nulls every
 * view field on the fragment, then removes and forgets the listeners.
 */
package com.lorrilix.core.product.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilix.core.views.AddToShoppingListButton;
import com.lorrilix.core.views.AddToShoppingListHorizontalButton;
import com.lorrilix.core.views.list_items.BadgesLayout;
import com.lorrilix.core.views.list_items.PriceLayout;
import com.lorrilix.core.views.quantity.QuantityButton;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what the check on a second
   * call detects.
   */
  private ProductDetailFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so unbind can still reach
   * them after it has cleared the fragment's references.
   */
  private View tryAgainBtnView;

  private View closeBtnView;

  private View addToShoppingListBtnView;

  private View productImgView;

  private View addToShoppingListHorizBtnView;

  /**
   * If any required id is missing from source, or is found with a class other than the one the
   * field expects, the lookup throws and construction fails. No field is left null. The string
   * passed with each id names the field and method for that error message.
   */
  @UiThread
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    // Reused for the five views that get both a field and a click listener, because each needs the
    // same instance to be cast, stored and given a listener.
    View view;
    target.mRootLyt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_root_lyt, "field 'mRootLyt'"), R.id.fpd_root_lyt, "field 'mRootLyt'", LinearLayout.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.fpd_toolbar, "field 'mToolbar'"), R.id.fpd_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTxt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_title_txt, "field 'mTitleTxt'"), R.id.fpd_title_txt, "field 'mTitleTxt'", AppCompatTextView.class);
    target.mSubTitleTxt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_subtitle_txt, "field 'mSubTitleTxt'"), R.id.fpd_subtitle_txt, "field 'mSubTitleTxt'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fpd_close_img, "field 'mCloseBtn' and method 'onCloseAllClick'");
    target.mCloseBtn = Utils.castView(view, R.id.fpd_close_img, "field 'mCloseBtn'", AppCompatImageView.class);
    closeBtnView = view;
    // The debouncing listener ignores clicks until the main thread re-enables clicking after the
    // current one. This keeps a double tap from running onCloseAllClick twice, and the block also
    // covers the other debounced buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseAllClick();
      }
    });
    target.mHeaderLyt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_header_lyt, "field 'mHeaderLyt'"), R.id.fpd_header_lyt, "field 'mHeaderLyt'", ConstraintLayout.class);
    target.mBadgesLyt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_badges_lyt, "field 'mBadgesLyt'"), R.id.fpd_badges_lyt, "field 'mBadgesLyt'", BadgesLayout.class);
    target.mPriceLyt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_price_lyt, "field 'mPriceLyt'"), R.id.fpd_price_lyt, "field 'mPriceLyt'", PriceLayout.class);
    target.mContentLyt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_content_lyt, "field 'mContentLyt'"), R.id.fpd_content_lyt, "field 'mContentLyt'", NestedScrollView.class);
    target.mActionLyt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_action_lyt, "field 'mActionLyt'"), R.id.fpd_action_lyt, "field 'mActionLyt'", ConstraintLayout.class);
    target.mNavigationBtn = Utils.castView(Utils.findRequiredView(source, R.id.fpd_navigate_btn, "field 'mNavigationBtn'"), R.id.fpd_navigate_btn, "field 'mNavigationBtn'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.fpd_add_to_shopping_list_btn, "field 'mAddToShoppingListBtn' and method 'onAddToShoppingListClick'");
    target.mAddToShoppingListBtn = Utils.castView(view, R.id.fpd_add_to_shopping_list_btn, "field 'mAddToShoppingListBtn'", AddToShoppingListButton.class);
    addToShoppingListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only this handler receives the clicked view; the other four take no argument.
        target.onAddToShoppingListClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fpd_add_to_shopping_list_horiz_btn, "field 'mAddToShoppingListHorizBtn' and method 'onAddToShoppingListHorizClick'");
    target.mAddToShoppingListHorizBtn = Utils.castView(view, R.id.fpd_add_to_shopping_list_horiz_btn, "field 'mAddToShoppingListHorizBtn'", AddToShoppingListHorizontalButton.class);
    addToShoppingListHorizBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddToShoppingListHorizClick();
      }
    });
    // Bound as a field only; this class sets no click handler on it.
    target.mQuantityButton = Utils.castView(Utils.findRequiredView(source, R.id.fpd_cart_quantity_lyt, "field 'mQuantityButton'"), R.id.fpd_cart_quantity_lyt, "field 'mQuantityButton'", QuantityButton.class);
    view = Utils.findRequiredView(source, R.id.fpd_product_img, "field 'mProductImg' and method 'onProductImageClick'");
    target.mProductImg = Utils.castView(view, R.id.fpd_product_img, "field 'mProductImg'", AppCompatImageView.class);
    productImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductImageClick();
      }
    });
    target.mDescContentTxt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_description_content_txt, "field 'mDescContentTxt'"), R.id.fpd_description_content_txt, "field 'mDescContentTxt'", AppCompatTextView.class);
    target.mRecommendedLyt = Utils.castView(Utils.findRequiredView(source, R.id.fpd_recommended_lyt, "field 'mRecommendedLyt'"), R.id.fpd_recommended_lyt, "field 'mRecommendedLyt'", ConstraintLayout.class);
    target.mRecommendedRv = Utils.castView(Utils.findRequiredView(source, R.id.fpd_recommended_list_rv, "field 'mRecommendedRv'"), R.id.fpd_recommended_list_rv, "field 'mRecommendedRv'", RecyclerView.class);
    target.mRecommendedLoadingPb = Utils.castView(Utils.findRequiredView(source, R.id.fpd_recommended_loading_pb, "field 'mRecommendedLoadingPb'"), R.id.fpd_recommended_loading_pb, "field 'mRecommendedLoadingPb'", ProgressBar.class);
    // The lta ids bind the icon, message, retry button and container that make up the retry group.
    // Like the fpd ids, they must exist under source or binding fails.
    target.mIconImg = Utils.castView(Utils.findRequiredView(source, R.id.ltaIconImg, "field 'mIconImg'"), R.id.ltaIconImg, "field 'mIconImg'", AppCompatImageView.class);
    target.mMessageTxt = Utils.castView(Utils.findRequiredView(source, R.id.ltaMessageTxt, "field 'mMessageTxt'"), R.id.ltaMessageTxt, "field 'mMessageTxt'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ltaTryAgainBtn, "field 'mTryAgainBtn' and method 'onTryAgainClick'");
    target.mTryAgainBtn = Utils.castView(view, R.id.ltaTryAgainBtn, "field 'mTryAgainBtn'", AppCompatButton.class);
    tryAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgainClick();
      }
    });
    target.mErrorLyt = Utils.castView(Utils.findRequiredView(source, R.id.ltaTryAgainLyt, "field 'mErrorLyt'"), R.id.ltaTryAgainLyt, "field 'mErrorLyt'", LinearLayout.class);

    // Both lookups are required and so never null, which means the list always holds two views:
    // title, then content. The content view is the same instance already stored in
    // mDescContentTxt.
    target.mDescriptionViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.fpd_description_title_txt, "field 'mDescriptionViews'"),
        Utils.findRequiredView(source, R.id.fpd_description_content_txt, "field 'mDescriptionViews'"));

    // Dimensions are read through the source view's context. getDimensionPixelSize converts to a
    // whole pixel count for the current density, so a 4dp value at density 2.0 yields 8.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mHeaderElevationOnContentScroll = res.getDimensionPixelSize(R.dimen.sc_default_elevation);
    target.mDefaultMargin = res.getDimensionPixelSize(R.dimen.sc_default_margin);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so a repeated call fails at the check above.
    this.target = null;

    // Dropping these references lets the detached view hierarchy be collected while the fragment
    // object itself lives on.
    target.mRootLyt = null;
    target.mToolbar = null;
    target.mTitleTxt = null;
    target.mSubTitleTxt = null;
    target.mCloseBtn = null;
    target.mHeaderLyt = null;
    target.mBadgesLyt = null;
    target.mPriceLyt = null;
    target.mContentLyt = null;
    target.mActionLyt = null;
    target.mNavigationBtn = null;
    target.mAddToShoppingListBtn = null;
    target.mAddToShoppingListHorizBtn = null;
    target.mQuantityButton = null;
    target.mProductImg = null;
    target.mDescContentTxt = null;
    target.mRecommendedLyt = null;
    target.mRecommendedRv = null;
    target.mRecommendedLoadingPb = null;
    target.mIconImg = null;
    target.mMessageTxt = null;
    target.mTryAgainBtn = null;
    target.mErrorLyt = null;
    target.mDescriptionViews = null;

    // Each anonymous listener captures target, so removing it from its view breaks the
    // view-to-fragment link; the saved view is then forgotten as well.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    addToShoppingListBtnView.setOnClickListener(null);
    addToShoppingListBtnView = null;
    addToShoppingListHorizBtnView.setOnClickListener(null);
    addToShoppingListHorizBtnView = null;
    productImgView.setOnClickListener(null);
    productImgView = null;
    tryAgainBtnView.setOnClickListener(null);
    tryAgainBtnView = null;
  }
}
