/*
 * Binds the icon, title text and progress bar of sc_layout_loading_button, resolved from the util
 * module's R class, to typed fields. inflate places the layout directly into a required parent and
 * binds that parent as the root. bind checks the three IDs in order and throws, naming the first
 * one that is missing.
 */
package at.quaratro.common.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.util.R;

public final class ScLayoutLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView llbIcon;

  @NonNull
  public final AppCompatTextView llbTitleTxt;

  /**
   * This view is declared after llbTitleTxt and looked up last, so its absence is reported only
   * once the icon and title have been found.
   */
  @NonNull
  public final ProgressBar llbLoadingPb;

  private ScLayoutLoadingButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView llbIcon, @NonNull AppCompatTextView llbTitleTxt, @NonNull ProgressBar llbLoadingPb) {
    this.rootView = rootView;
    this.llbIcon = llbIcon;
    this.llbTitleTxt = llbTitleTxt;
    this.llbLoadingPb = llbLoadingPb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent becomes the binding's root instead of
    // a newly created view.
    inflater.inflate(R.layout.sc_layout_loading_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutLoadingButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.llb_icon;
      AppCompatImageView llbIcon = ViewBindings.findChildViewById(rootView, id);
      if (llbIcon == null) {
        break missingId;
      }

      id = R.id.llb_title_txt;
      AppCompatTextView llbTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (llbTitleTxt == null) {
        break missingId;
      }

      id = R.id.llb_loading_pb;
      ProgressBar llbLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (llbLoadingPb == null) {
        break missingId;
      }

      return new ScLayoutLoadingButtonBinding(rootView, llbIcon, llbTitleTxt, llbLoadingPb);
    }
    // The failed ID is resolved through the root's Resources. An ID from the util module's R class
    // gives a name like package:id/llb_title_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
