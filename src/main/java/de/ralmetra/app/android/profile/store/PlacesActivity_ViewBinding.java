/*
 * Binds the four views of PlacesActivity from the layout after the base activity's own bindings.
 * unbind clears them again before the base class clears its own.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class PlacesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlacesActivity target;

  @UiThread
  public PlacesActivity_ViewBinding(PlacesActivity target, View source) {
    // The base binding runs first, so shared views are in place before this class sets its fields.
    super(target, source);

    this.target = target;

    // findRequiredView fails if the id is missing, and castView fails if the view has another
    // type; the quoted field name goes into that error message.
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // errorView is kept as a plain View, so it needs no cast.
    target.errorView = Utils.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.placesHeader = Utils.castView(Utils.findRequiredView(source, R.id.places_header, "field 'placesHeader'"), R.id.places_header, "field 'placesHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.errorView = null;
    target.placesHeader = null;

    // Base views are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
