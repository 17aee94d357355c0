/*
 * Binds the six child views of sc_layout_site_map_list to typed public fields, among them a
 * SitesMapView, a RecyclerView and a SegmentedControl. inflate adds the layout's content directly
 * to the caller's parent and then hands that parent to bind, so the parent acts as root and
 * getRoot returns it. bind fetches each child by ID in declaration order and builds the binding
 * only when all six exist.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.site.SitesMapView;
import com.lorrilix.util.view.SegmentedControl;

public final class ScLayoutSiteMapListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar lsmlLoadingPb;

  /**
   * The field has the custom SitesMapView type, so the view declared under lsml_map_view must be
   * that class or a subclass; otherwise the generic lookup in bind throws ClassCastException at
   * the assignment.
   */
  @NonNull
  public final SitesMapView lsmlMapView;

  @NonNull
  public final FrameLayout lsmlNoGPSPermissionLyt;

  @NonNull
  public final AppCompatButton lsmlRetryBtn;

  @NonNull
  public final RecyclerView lsmlStoresRv;

  @NonNull
  public final SegmentedControl lsmlTabControl;

  private ScLayoutSiteMapListBinding(@NonNull View rootView, @NonNull ProgressBar lsmlLoadingPb, @NonNull SitesMapView lsmlMapView, @NonNull FrameLayout lsmlNoGPSPermissionLyt, @NonNull AppCompatButton lsmlRetryBtn, @NonNull RecyclerView lsmlStoresRv, @NonNull SegmentedControl lsmlTabControl) {
    this.rootView = rootView;
    this.lsmlLoadingPb = lsmlLoadingPb;
    this.lsmlMapView = lsmlMapView;
    this.lsmlNoGPSPermissionLyt = lsmlNoGPSPermissionLyt;
    this.lsmlRetryBtn = lsmlRetryBtn;
    this.lsmlStoresRv = lsmlStoresRv;
    this.lsmlTabControl = lsmlTabControl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutSiteMapListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the same parent is both the target of inflation
    // and the root given to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sc_layout_site_map_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutSiteMapListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, so when several views are missing, only the
      // first one in this order is reported.
      id = R.id.lsml_loading_pb;
      ProgressBar lsmlLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (lsmlLoadingPb == null) {
        break missingId;
      }

      id = R.id.lsml_map_view;
      SitesMapView lsmlMapView = ViewBindings.findChildViewById(rootView, id);
      if (lsmlMapView == null) {
        break missingId;
      }

      id = R.id.lsml_no_gpspermission_lyt;
      FrameLayout lsmlNoGPSPermissionLyt = ViewBindings.findChildViewById(rootView, id);
      if (lsmlNoGPSPermissionLyt == null) {
        break missingId;
      }

      id = R.id.lsml_retry_btn;
      AppCompatButton lsmlRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (lsmlRetryBtn == null) {
        break missingId;
      }

      id = R.id.lsml_stores_rv;
      RecyclerView lsmlStoresRv = ViewBindings.findChildViewById(rootView, id);
      if (lsmlStoresRv == null) {
        break missingId;
      }

      id = R.id.lsml_tab_control;
      SegmentedControl lsmlTabControl = ViewBindings.findChildViewById(rootView, id);
      if (lsmlTabControl == null) {
        break missingId;
      }

      return new ScLayoutSiteMapListBinding(rootView, lsmlLoadingPb, lsmlMapView, lsmlNoGPSPermissionLyt, lsmlRetryBtn, lsmlStoresRv, lsmlTabControl);
    }
    // This turns the failed integer ID into its resource name. For example, a missing retry button
    // yields a message ending in id/lsml_retry_btn, which points straight at the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
