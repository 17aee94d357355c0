/*
 * Wires a slider "more" holder to its layout. The constructor looks up the required text view by
 * id and casts it to TextView. It also makes the whole item view clickable, routing debounced
 * clicks to the holder's onClick. unbind reverses both and can run only once.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ProductSliderAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private ProductSliderAdapter.MoreViewHolder target;

  private View view;

  @UiThread
  public ProductSliderAdapter$MoreViewHolder_ViewBinding(
      final ProductSliderAdapter.MoreViewHolder target, View source) {
    this.target = target;

    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
    this.view = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSliderAdapter.MoreViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    view.setOnClickListener(null);
    view = null;
  }
}
