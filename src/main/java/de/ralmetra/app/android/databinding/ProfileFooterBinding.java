/*
 * Binds the profile_footer layout, a LinearLayout root, to typed fields for two text views and
 * four views kept only as plain View. The inflate overloads create the view tree and pass its root
 * to bind. bind searches for six child IDs in turn and stops at the first one that is absent,
 * throwing a NullPointerException that carries that ID's resource name. A successful bind returns
 * an object whose fields and root stay fixed for its lifetime.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ProfileFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget class in the layout fits here, but only View methods are
   * reachable without a cast. The conditions, imprint and privacy fields follow the same rule.
   */
  @NonNull
  public final View agb;

  @NonNull
  public final TextView appNameTextView;

  @NonNull
  public final TextView appWithYearTextView;

  @NonNull
  public final View conditions;

  @NonNull
  public final View imprint;

  @NonNull
  public final View privacy;

  private ProfileFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View agb,
      @NonNull TextView appNameTextView,
      @NonNull TextView appWithYearTextView,
      @NonNull View conditions,
      @NonNull View imprint,
      @NonNull View privacy) {
    this.rootView = rootView;
    this.agb = agb;
    this.appNameTextView = appNameTextView;
    this.appWithYearTextView = appWithYearTextView;
    this.conditions = conditions;
    this.imprint = imprint;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. The explicit addView runs only when attachToParent is true,
   * and parent must be non-null at that point.
   */
  @NonNull
  public static ProfileFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agb;
      View agb = ViewBindings.findChildViewById(rootView, id);
      if (agb == null) {
        break missingId;
      }

      id = R.id.app_name_text_view;
      TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.app_with_year_text_view;
      TextView appWithYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWithYearTextView == null) {
        break missingId;
      }

      id = R.id.conditions;
      View conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.imprint;
      View imprint = ViewBindings.findChildViewById(rootView, id);
      if (imprint == null) {
        break missingId;
      }

      id = R.id.privacy;
      View privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // All six children were found by this point. The cast requires the layout root to be a
      // LinearLayout; any other root type raises a ClassCastException.
      return new ProfileFooterBinding((LinearLayout) rootView, agb, appNameTextView, appWithYearTextView, conditions, imprint, privacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
