/*
 * Binds the seven views of StoreDetailsActivity on top of the base activity's bindings: two store
 * buttons, a loading view, a map, the opening-hours list, and the city and street texts. unbind
 * nulls them before delegating to the base class.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class StoreDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreDetailsActivity target;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
    // The base binding runs first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent from the layout or if the found view is not of the
    // expected class, and the message names the field.
    target.changeStoreButton = Utils.castView(Utils.findRequiredView(source, R.id.change_store_button, "field 'changeStoreButton'"), R.id.change_store_button, "field 'changeStoreButton'", Button.class);
    target.chooseStoreButton = Utils.castView(Utils.findRequiredView(source, R.id.choose_store_button, "field 'chooseStoreButton'"), R.id.choose_store_button, "field 'chooseStoreButton'", Button.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // Only the reference is stored; nothing in this binding starts or stops the map view.
    target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    target.openingHoursRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.store_opening_hours, "field 'openingHoursRecyclerView'"), R.id.store_opening_hours, "field 'openingHoursRecyclerView'", RecyclerView.class);
    target.storeCity = Utils.castView(Utils.findRequiredView(source, R.id.store_city, "field 'storeCity'"), R.id.store_city, "field 'storeCity'", TextView.class);
    target.storeStreet = Utils.castView(Utils.findRequiredView(source, R.id.store_street, "field 'storeStreet'"), R.id.store_street, "field 'storeStreet'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeStoreButton = null;
    target.chooseStoreButton = null;
    target.loadingView = null;
    target.mapView = null;
    target.openingHoursRecyclerView = null;
    target.storeCity = null;
    target.storeStreet = null;

    // The base class unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
