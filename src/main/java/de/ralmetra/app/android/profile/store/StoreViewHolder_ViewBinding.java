/*
 * Binds a store row. The constructor requires the city and street text views and the store view,
 * and routes debounced clicks on the store view to onClickStore. unbind clears those references
 * and the listener, and throws if called twice.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class StoreViewHolder_ViewBinding implements Unbinder {
  private StoreViewHolder target;

  private View storeView;

  @UiThread
  public StoreViewHolder_ViewBinding(final StoreViewHolder target, View source) {
    this.target = target;

    View view;
    target.storeCity = Utils.castView(Utils.findRequiredView(source, R.id.store_city, "field 'storeCity'"), R.id.store_city, "field 'storeCity'", TextView.class);
    target.storeStreet = Utils.castView(Utils.findRequiredView(source, R.id.store_street, "field 'storeStreet'"), R.id.store_street, "field 'storeStreet'", TextView.class);
    // The store view is looked up only to attach the click listener, and it is kept in storeView
    // so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.store_view, "method 'onClickStore'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCity = null;
    target.storeStreet = null;

    storeView.setOnClickListener(null);
    storeView = null;
  }
}
