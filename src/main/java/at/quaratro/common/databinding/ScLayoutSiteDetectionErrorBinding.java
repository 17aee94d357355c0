/*
 * Binds the four child views of the sc_layout_site_detection_error layout to typed public fields.
 * The layout is inflated straight into a caller-supplied parent, so that parent becomes the
 * binding's root. inflate calls bind right away, and bind looks up each view by ID in a fixed
 * order, failing on the first one that is absent.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutSiteDetectionErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This field has the same name as the static inflate method; Java keeps fields and methods in
   * separate namespaces, so binding.inflate and ScLayoutSiteDetectionErrorBinding.inflate(...) do
   * not clash.
   */
  @NonNull
  public final View inflate;

  @NonNull
  public final AppCompatTextView title;

  private ScLayoutSiteDetectionErrorBinding(@NonNull View rootView, @NonNull AppCompatTextView button, @NonNull AppCompatImageView icon, @NonNull View inflate, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.inflate = inflate;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutSiteDetectionErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent from a Java caller is
    // rejected here, with an exception naming the parameter, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sc_layout_site_detection_error, parent);
    // The two-argument LayoutInflater.inflate attaches the layout's views to parent, so the parent
    // itself is passed to bind and is what getRoot later returns.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutSiteDetectionErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScLayoutSiteDetectionErrorBinding(rootView, button, icon, inflate, title);
    }
    // id still holds the ID that failed: if button and icon are found but inflate is not, it is
    // R.id.inflate and the message ends with a resource name of the form package:id/inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
