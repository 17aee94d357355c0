/*
 * Binds the loading view of the leaflet catalog screen. The constructor stores it on the activity,
 * and unbind clears it, throwing if called a second time.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public class BlaetterkatalogActivity_ViewBinding implements Unbinder {
  private BlaetterkatalogActivity target;

  @UiThread
  public BlaetterkatalogActivity_ViewBinding(BlaetterkatalogActivity target, View source) {
    this.target = target;

    // castView checks that the view found under R.id.loading_view is a LoadingView, and throws an
    // exception naming the field if it is not.
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlaetterkatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
  }
}
