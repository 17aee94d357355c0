/*
 * Binds a ShoppingListFragment's layout views, its divider color and two click handlers from a
 * given root view, then drops those view and listener references on unbind. The only constructor
 * takes two arguments, so the caller supplies the inflated root. The delete and add buttons are
 * also kept in private fields, so unbind can detach their listeners after the fragment's own
 * fields are nulled.
 */
package com.lorrilix.core.shopping_list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingListFragment_ViewBinding implements Unbinder {
  private ShoppingListFragment target;

  /**
   * Kept apart from target.mDeleteBtn because unbind nulls that field before it removes this
   * button's listener.
   */
  private View viewDeleteBtn;

  private View viewAddBtn;

  @UiThread
  public ShoppingListFragment_ViewBinding(final ShoppingListFragment target, View source) {
    this.target = target;

    target.mRootLyt = Utils.castView(Utils.findRequiredView(source, R.id.fs_root_lyt, "field 'mRootLyt'"), R.id.fs_root_lyt, "field 'mRootLyt'", LinearLayout.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.fs_toolbar, "field 'mToolbar'"), R.id.fs_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTxt = Utils.castView(Utils.findRequiredView(source, R.id.fs_title_txt, "field 'mTitleTxt'"), R.id.fs_title_txt, "field 'mTitleTxt'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing view reports every binding that needs it.
    view = Utils.findRequiredView(source, R.id.fs_delete_btn, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.fs_delete_btn, "field 'mDeleteBtn'", AppCompatImageButton.class);
    viewDeleteBtn = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onDeleteClick
    // once. The anonymous class captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_add_btn, "field 'mAddBtn' and method 'onAddClick'");
    target.mAddBtn = Utils.castView(view, R.id.fs_add_btn, "field 'mAddBtn'", AppCompatImageButton.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
    target.mContentLyt = Utils.castView(Utils.findRequiredView(source, R.id.fs_content_lyt, "field 'mContentLyt'"), R.id.fs_content_lyt, "field 'mContentLyt'", ConstraintLayout.class);
    target.mEmptyLyt = Utils.castView(Utils.findRequiredView(source, R.id.fs_empty_lyt, "field 'mEmptyLyt'"), R.id.fs_empty_lyt, "field 'mEmptyLyt'", LinearLayout.class);
    target.mShoppingRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.fs_shopping_rv, "field 'mShoppingRecyclerView'"), R.id.fs_shopping_rv, "field 'mShoppingRecyclerView'", RecyclerView.class);

    // The color is resolved once against the source view's context and stored as an int, so unbind
    // has nothing to clear for it.
    Context context = source.getContext();
    target.mDividerColor = ContextCompat.getColor(context, R.color.sc_search_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLyt = null;
    target.mToolbar = null;
    target.mTitleTxt = null;
    target.mDeleteBtn = null;
    target.mAddBtn = null;
    target.mContentLyt = null;
    target.mEmptyLyt = null;
    target.mShoppingRecyclerView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment,
    // which nulling the fields alone would keep alive.
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
  }
}
