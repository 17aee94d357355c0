/*
 * Binds the usage-data layout under a FrameLayout root. It holds two custom switches, two check
 * boxes, two text views, a plain loading view and an included loading layout. inflate creates the
 * tree without attaching it, attaches it on request, and hands it to bind. bind resolves each id
 * under the root in order and stops at the first one missing, throwing a NullPointerException that
 * names it. The private constructor runs only after all eight views are found, so a returned
 * binding never holds a null view field.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.RalmetraSwitch;

public final class UsageDataActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included layout with id content_loading, kept apart from the plain
   * loading view field.
   */
  @NonNull
  public final LoadingViewDefaultBinding contentLoading;

  @NonNull
  public final TextView limitAdTrackingEnabledText;

  @NonNull
  public final View loading;

  @NonNull
  public final RalmetraSwitch performanceMarketingSwitch;

  /**
   * Declared as a CheckBox, so the view with this id in the layout has to be a CheckBox for bind
   * to succeed.
   */
  @NonNull
  public final CheckBox swAdMe;

  @NonNull
  public final CheckBox swTracking;

  @NonNull
  public final TextView text;

  @NonNull
  public final RalmetraSwitch userTrackingSwitch;

  private UsageDataActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingViewDefaultBinding contentLoading,
      @NonNull TextView limitAdTrackingEnabledText,
      @NonNull View loading,
      @NonNull RalmetraSwitch performanceMarketingSwitch,
      @NonNull CheckBox swAdMe,
      @NonNull CheckBox swTracking,
      @NonNull TextView text,
      @NonNull RalmetraSwitch userTrackingSwitch) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.limitAdTrackingEnabledText = limitAdTrackingEnabledText;
    this.loading = loading;
    this.performanceMarketingSwitch = performanceMarketingSwitch;
    this.swAdMe = swAdMe;
    this.swTracking = swTracking;
    this.text = text;
    this.userTrackingSwitch = userTrackingSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind casts; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.usage_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageDataActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is looked up first, so a missing content_loading is reported before
      // any other missing view; its nested binding is built straight after the null test.
      id = R.id.content_loading;
      View contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }
      LoadingViewDefaultBinding binding_contentLoading = LoadingViewDefaultBinding.bind(contentLoading);

      id = R.id.limit_ad_tracking_enabled_text;
      TextView limitAdTrackingEnabledText = ViewBindings.findChildViewById(rootView, id);
      if (limitAdTrackingEnabledText == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.performance_marketing_switch;
      // findChildViewById is generic and casts to the declared type, so a view with this id that
      // is not this switch type throws ClassCastException here instead of returning null.
      RalmetraSwitch performanceMarketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (performanceMarketingSwitch == null) {
        break missingId;
      }

      id = R.id.sw_ad_me;
      CheckBox swAdMe = ViewBindings.findChildViewById(rootView, id);
      if (swAdMe == null) {
        break missingId;
      }

      id = R.id.sw_tracking;
      CheckBox swTracking = ViewBindings.findChildViewById(rootView, id);
      if (swTracking == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.user_tracking_switch;
      RalmetraSwitch userTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userTrackingSwitch == null) {
        break missingId;
      }

      // After all eight lookups succeed, the root is cast to FrameLayout; any other root type
      // throws ClassCastException here.
      return new UsageDataActivityBinding((FrameLayout) rootView, binding_contentLoading, limitAdTrackingEnabledText, loading, performanceMarketingSwitch, swAdMe, swTracking, text, userTrackingSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
