/*
 * Binds an ItemSelectionBottomSheet's list container and title fields to views looked up by id in
 * a source view, and sets both back to null on unbind.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ItemSelectionBottomSheet_ViewBinding implements Unbinder {
  private ItemSelectionBottomSheet target;

  @UiThread
  public ItemSelectionBottomSheet_ViewBinding(ItemSelectionBottomSheet target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing and castView checks the view type, so a layout
    // lacking either view fails here rather than on first use.
    target.itemList = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'itemList'"), R.id.container, "field 'itemList'", LinearLayout.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    ItemSelectionBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemList = null;
    target.title = null;
  }
}
