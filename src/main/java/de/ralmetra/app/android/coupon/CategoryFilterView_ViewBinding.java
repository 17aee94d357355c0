/*
 * Binds a CategoryFilterView to its children: the required text view goes into textView, and a
 * debounced listener on the required dispose button calls onDispose with the tapped view. unbind
 * detaches that listener, drops both references and throws if called a second time.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CategoryFilterView_ViewBinding implements Unbinder {
  private CategoryFilterView target;

  private View disposeButton;

  @UiThread
  public CategoryFilterView_ViewBinding(final CategoryFilterView target, View source) {
    this.target = target;

    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
    View view;
    // disposeButton keeps the button reachable after binding so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.dispose_button, "method 'onDispose'");
    disposeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDispose(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    disposeButton.setOnClickListener(null);
    disposeButton = null;
  }
}
