/*
 * Binds the pay-button layout, exposing its seven child views, among them an IconButton, a
 * ProgressBar, a selector view and two text views, as typed final fields. Both inflate overloads
 * end in bind, which searches for each id in turn and either constructs the binding with all seven
 * views or throws a NullPointerException naming the first id it could not find. The binding holds
 * references to the live views, so visibility or text set through them changes what is drawn.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.util.view.IconButton;

public final class ScLayoutPayButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout instaPayLayout;

  @NonNull
  public final AppCompatTextView instaPaySubtitleTextView;

  @NonNull
  public final AppCompatTextView instaPayTitleTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final IconButton payButton;

  /**
   * paymentMethodSelector is declared as View, so View-level work such as click listeners needs no
   * cast, but any subclass API does.
   */
  @NonNull
  public final View paymentMethodSelector;

  @NonNull
  public final AppCompatImageView selectorImageView;

  private ScLayoutPayButtonBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout instaPayLayout, @NonNull AppCompatTextView instaPaySubtitleTextView, @NonNull AppCompatTextView instaPayTitleTextView, @NonNull ProgressBar loadingProgressBar, @NonNull IconButton payButton, @NonNull View paymentMethodSelector, @NonNull AppCompatImageView selectorImageView) {
    this.rootView = rootView;
    this.instaPayLayout = instaPayLayout;
    this.instaPaySubtitleTextView = instaPaySubtitleTextView;
    this.instaPayTitleTextView = instaPayTitleTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.payButton = payButton;
    this.paymentMethodSelector = paymentMethodSelector;
    this.selectorImageView = selectorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, returning a detached root.
   */
  @NonNull
  public static ScLayoutPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the XML root's layout attributes become layout params even though
    // the view is not attached during inflation.
    View root = inflater.inflate(R.layout.sc_layout_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; all seven ids must be found below it, and the root itself
   * must be a ConstraintLayout.
   */
  @NonNull
  public static ScLayoutPayButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the constructor call, so control falls through to the
    // error path with id set to the missing view.
    missingId: {
      id = R.id.insta_pay_layout;
      FrameLayout instaPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (instaPayLayout == null) {
        break missingId;
      }

      id = R.id.insta_pay_subtitle_text_view;
      AppCompatTextView instaPaySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (instaPaySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.insta_pay_title_text_view;
      AppCompatTextView instaPayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (instaPayTitleTextView == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.pay_button;
      IconButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_method_selector;
      View paymentMethodSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSelector == null) {
        break missingId;
      }

      id = R.id.selector_image_view;
      AppCompatImageView selectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectorImageView == null) {
        break missingId;
      }

      return new ScLayoutPayButtonBinding((ConstraintLayout) rootView, instaPayLayout, instaPaySubtitleTextView, instaPayTitleTextView, loadingProgressBar, payButton, paymentMethodSelector, selectorImageView);
    }
    // Resolves the numeric id to its resource name for the message, then throws a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
