/*
 * Wraps the sc_layout_cart_button layout, whose root must be a ConstraintLayout, and exposes its
 * badge text, icon, progress bar and QuantityTextSwitcher as final fields. Both inflate overloads
 * lead to bind on the newly inflated root, and the one-argument form inflates with no parent at
 * all. bind checks the four required ids in a fixed order and either builds the binding or throws
 * an exception that names the first id it could not find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.quantity.QuantityTextSwitcher;

public final class ScLayoutCartButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lcbBadgeTxt;

  @NonNull
  public final AppCompatImageView lcbIconImg;

  @NonNull
  public final ProgressBar lcbProgressBar;

  @NonNull
  public final QuantityTextSwitcher lcbValueSwitcher;

  private ScLayoutCartButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView lcbBadgeTxt, @NonNull AppCompatImageView lcbIconImg, @NonNull ProgressBar lcbProgressBar, @NonNull QuantityTextSwitcher lcbValueSwitcher) {
    this.rootView = rootView;
    this.lcbBadgeTxt = lcbBadgeTxt;
    this.lcbIconImg = lcbIconImg;
    this.lcbProgressBar = lcbProgressBar;
    this.lcbValueSwitcher = lcbValueSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the layout's root gets no layout params from a parent and is
    // not attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root's
    // layout attributes, and attaching is done separately below so that bind receives the new root
    // rather than parent.
    View root = inflater.inflate(R.layout.sc_layout_cart_button, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCartButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried; if lcb_progress_bar is missing, the badge and icon have
    // already been found, id equals R.id.lcb_progress_bar at the break, and lcb_value_switcher is
    // never looked up.
    missingId: {
      id = R.id.lcb_badge_txt;
      AppCompatTextView lcbBadgeTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcbBadgeTxt == null) {
        break missingId;
      }

      id = R.id.lcb_icon_img;
      AppCompatImageView lcbIconImg = ViewBindings.findChildViewById(rootView, id);
      if (lcbIconImg == null) {
        break missingId;
      }

      id = R.id.lcb_progress_bar;
      ProgressBar lcbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lcbProgressBar == null) {
        break missingId;
      }

      id = R.id.lcb_value_switcher;
      QuantityTextSwitcher lcbValueSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (lcbValueSwitcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all four children were found.
      return new ScLayoutCartButtonBinding((ConstraintLayout) rootView, lcbBadgeTxt, lcbIconImg, lcbProgressBar, lcbValueSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
