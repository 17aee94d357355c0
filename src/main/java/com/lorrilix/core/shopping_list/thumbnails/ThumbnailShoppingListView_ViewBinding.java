/*
 * Binds a ThumbnailShoppingListView's recycler view, title view and done view from its own
 * children, and reads two dimension resources into its int fields. Unbind clears only the three
 * view references and throws if called twice.
 */
package com.lorrilix.core.shopping_list.thumbnails;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThumbnailShoppingListView_ViewBinding implements Unbinder {
  private ThumbnailShoppingListView target;

  @UiThread
  public ThumbnailShoppingListView_ViewBinding(ThumbnailShoppingListView target) {
    // Searching the view itself needs its children to be inflated first.
    this(target, target);
  }

  @UiThread
  public ThumbnailShoppingListView_ViewBinding(ThumbnailShoppingListView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ltslv_recycler_view, "field 'mRecyclerView'"), R.id.ltslv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The title and done views are stored without a cast, so their fields accept any View type.
    target.mTitleView = Utils.findRequiredView(source, R.id.ltslv_title, "field 'mTitleView'");
    target.mDoneView = Utils.findRequiredView(source, R.id.ltslv_done_view, "field 'mDoneView'");

    Context context = source.getContext();
    // Both dimensions become whole pixels for the current display, with any non-zero value at
    // least one pixel. They stay set after unbind because they hold no view.
    Resources res = context.getResources();
    target.mDefaultMargin = res.getDimensionPixelSize(R.dimen.sc_default_margin);
    target.mHiddenTranslation = res.getDimensionPixelSize(R.dimen.sc_hidden_view_translation_y);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbnailShoppingListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;
    target.mDoneView = null;
  }
}
