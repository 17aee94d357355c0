/*
 * Binds the default scanner info layout by inflating it directly into a required parent, which
 * then serves as the binding's root. bind looks up the icon, text and button children in a fixed
 * order and fails fast when any is absent.
 */
package at.quaratro.common.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.util.R;

public final class ScLayoutDefaultScannerInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtText;

  @NonNull
  public final AppCompatButton lsvInfoButton;

  private ScLayoutDefaultScannerInfoViewBinding(@NonNull View rootView, @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView txtText, @NonNull AppCompatButton lsvInfoButton) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtText = txtText;
    this.lsvInfoButton = lsvInfoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutDefaultScannerInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and the parent itself becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent rather than a returned view.
    inflater.inflate(R.layout.sc_layout_default_scanner_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutDefaultScannerInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // holding the first id not found.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_text;
      AppCompatTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.lsv_info_button;
      AppCompatButton lsvInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (lsvInfoButton == null) {
        break missingId;
      }

      return new ScLayoutDefaultScannerInfoViewBinding(rootView, imgIcon, txtText, lsvInfoButton);
    }
    // The missing id is turned into its resource name for the message. For example, a layout that
    // has img_icon but lacks txt_text fails naming txt_text, and the button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
