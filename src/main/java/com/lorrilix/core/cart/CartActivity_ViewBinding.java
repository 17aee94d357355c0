/*
 * Binds CartActivity's view fields to views looked up by id under a source view, then copies a
 * status-bar flag and three pixel sizes from resources into the activity. The one-argument
 * constructor uses the window's decor view as that source. Each lookup goes through
 * findRequiredView, so a layout missing any of these ids makes construction fail. The back-to-scan
 * button also gets a click listener that calls onBackToScanClick. unbind nulls every bound field
 * and detaches that listener, and it may run only once per binding.
 */
package com.lorrilix.core.cart;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor, after the target
   * reference has been dropped.
   */
  private View backToScanView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set before this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    // viewId is reused for each lookup so that the id and the field description passed to Utils
    // match in any error raised.
    int viewId;
    View view;
    viewId = R.id.ac_root_lyt;
    target.mRootLyt = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mRootLyt'"), viewId, "field 'mRootLyt'", ViewGroup.class);
    viewId = R.id.ac_toolbar;
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mToolbar'"), viewId, "field 'mToolbar'", Toolbar.class);
    viewId = R.id.ac_toolbar_container;
    target.mToolbarContainer = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mToolbarContainer'"), viewId, "field 'mToolbarContainer'", FrameLayout.class);
    viewId = R.id.ac_title_txt;
    target.mTitleTxt = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mTitleTxt'"), viewId, "field 'mTitleTxt'", AppCompatTextView.class);
    viewId = R.id.ac_subtitle_lyt;
    target.mSubtitleLyt = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mSubtitleLyt'"), viewId, "field 'mSubtitleLyt'", LinearLayoutCompat.class);
    viewId = R.id.ac_subtitle_txt;
    target.mSubtitleTxt = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mSubtitleTxt'"), viewId, "field 'mSubtitleTxt'", AppCompatTextView.class);
    viewId = R.id.ac_info_txt;
    target.mInfoTxt = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mInfoTxt'"), viewId, "field 'mInfoTxt'", AppCompatTextView.class);
    viewId = R.id.ac_content_lyt;
    target.mContentLyt = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mContentLyt'"), viewId, "field 'mContentLyt'", ConstraintLayout.class);
    viewId = R.id.ac_cart_rv;
    target.mCartRecyclerView = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mCartRecyclerView'"), viewId, "field 'mCartRecyclerView'", RecyclerView.class);
    viewId = R.id.ac_footer_container;
    target.mFooterContainer = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mFooterContainer'"), viewId, "field 'mFooterContainer'", ConstraintLayout.class);
    viewId = R.id.ac_empty_lyt;
    target.mEmptyLyt = Utils.castView(Utils.findRequiredView(source, viewId, "field 'mEmptyLyt'"), viewId, "field 'mEmptyLyt'", LinearLayout.class);
    viewId = R.id.ac_back_to_scan_btn;
    // The description names both the field and the click method, so an error for a missing view
    // mentions both uses of this id.
    view = Utils.findRequiredView(source, viewId, "field 'mBackToScanBtn' and method 'onBackToScanClick'");
    target.mBackToScanBtn = Utils.castView(view, viewId, "field 'mBackToScanBtn'", AppCompatButton.class);
    backToScanView = view;
    // The debouncing listener drops a click that arrives too soon after one it has just handled,
    // so a quick double tap does not call onBackToScanClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackToScanClick();
      }
    });

    // Resources come from the source view's context, so the values follow that context's current
    // configuration.
    Resources res = source.getContext().getResources();
    target.mLightStatusBar = res.getBoolean(R.bool.sc_light_status_bar_on_primary_background);
    // getDimensionPixelSize converts the dimension to whole pixels for these int fields.
    target.mEmptyStateYTranslation = res.getDimensionPixelSize(R.dimen.sc_cart_empty_vertical_translation);
    target.mExtraPadding = res.getDimensionPixelSize(R.dimen.sc_additional_touch_padding);
    target.mDefaultMargin = res.getDimensionPixelSize(R.dimen.sc_default_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind call reaches this check and throws, because the target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLyt = null;
    target.mToolbar = null;
    target.mToolbarContainer = null;
    target.mTitleTxt = null;
    target.mSubtitleLyt = null;
    target.mSubtitleTxt = null;
    target.mInfoTxt = null;
    target.mContentLyt = null;
    target.mCartRecyclerView = null;
    target.mFooterContainer = null;
    target.mEmptyLyt = null;
    target.mBackToScanBtn = null;

    // Removing the listener stops the button from keeping the anonymous listener, which holds the
    // activity, alive.
    backToScanView.setOnClickListener(null);
    backToScanView = null;
  }
}
