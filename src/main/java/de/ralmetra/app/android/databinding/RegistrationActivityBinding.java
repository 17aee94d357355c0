/*
 * Binds the registration_activity layout, a FrameLayout root, to typed fields for a content frame,
 * footer, steps label, page indicator, toolbar, view pager and a nested loading binding. inflate
 * produces the detached or attached root and passes it to bind, which checks seven IDs in order
 * and throws naming the first one that is absent. The loading entry is the only field that is
 * itself a binding: the found view is passed on to LoadingViewDefaultBinding.bind rather than
 * stored directly.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.viewpagerindicator.CirclePageIndicator;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.ui.view.RalmetraToolbar;

public final class RegistrationActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View footer;

  /**
   * Holds a LoadingViewDefaultBinding built from the view with ID loading, not that view itself.
   */
  @NonNull
  public final LoadingViewDefaultBinding loading;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final TextView stepsLabel;

  @NonNull
  public final RalmetraToolbar toolbar;

  @NonNull
  public final RalmetraViewPager viewPager;

  private RegistrationActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content,
      @NonNull View footer,
      @NonNull LoadingViewDefaultBinding loading,
      @NonNull CirclePageIndicator pageIndicator,
      @NonNull TextView stepsLabel,
      @NonNull RalmetraToolbar toolbar,
      @NonNull RalmetraViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.loading = loading;
    this.pageIndicator = pageIndicator;
    this.stepsLabel = stepsLabel;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading;
      // The raw view is checked for null first, so a missing loading view produces this class's
      // error naming the loading ID. Only after that check is the view converted into its own
      // binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewDefaultBinding loading = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.steps_label;
      TextView stepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Custom view classes such as RalmetraToolbar and RalmetraViewPager receive the generic
      // lookup result. The view under each ID must therefore be of that class or a subclass, or
      // the assignment throws a ClassCastException.
      RalmetraToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RalmetraViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RegistrationActivityBinding((FrameLayout) rootView, content, footer, loading, pageIndicator, stepsLabel, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
