/*
 * Inflates or binds the invalid-site layout for site detection and holds its root ConstraintLayout
 * plus five children: root, message_text, icon, inflate and site_name. The inflate overloads
 * create the view and hand it to bind, which finds the children by ID in that order. The first ID
 * not found causes a NullPointerException naming it, so a returned binding always has every field
 * set.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutSiteDetectionInvalidSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID root beneath the bound view, and therefore separate from the view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This field can share its name with the static inflate methods because Java keeps field and
   * method names apart; calls written as inflate(...) in this class still resolve to the methods.
   */
  @NonNull
  public final View inflate;

  @NonNull
  public final AppCompatTextView siteName;

  private ScLayoutSiteDetectionInvalidSiteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull AppCompatTextView messageText, @NonNull AppCompatImageView icon, @NonNull View inflate, @NonNull AppCompatTextView siteName) {
    this.rootView = rootView;
    this.root = root;
    this.messageText = messageText;
    this.icon = icon;
    this.inflate = inflate;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutSiteDetectionInvalidSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached view without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutSiteDetectionInvalidSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment happens below only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.sc_layout_site_detection_invalid_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutSiteDetectionInvalidSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.root;
      // Lookups stop at the first miss, so the error always names the earliest missing ID in field
      // order.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inflate;
      // Any view type is accepted for this ID, so only its absence can fail here.
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      id = R.id.site_name;
      AppCompatTextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ScLayoutSiteDetectionInvalidSiteBinding((ConstraintLayout) rootView, root, messageText, icon, inflate, siteName);
    }
    // For example, if root, message_text and icon are found but the inflate ID is not, the message
    // names that ID and site_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
