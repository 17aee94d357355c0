/*
 * Binds the sc_fragment_error_downloading_order layout next to its ConstraintLayout root: a
 * toolbar, an icon, error text, an InfoMessageLayout, a progress bar, and retry and abandon
 * buttons. Inflation always goes through bind. bind looks up seven ids in order and stops at the
 * first absent one. The class adds no listeners and changes no view state; callers work directly
 * on the final references it returns.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.InfoMessageLayout;

public final class ScFragmentErrorDownloadingOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton abandonButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatImageView fedoIconImg;

  @NonNull
  public final InfoMessageLayout message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * This is the appcompat Toolbar, not the platform one, so the element in the layout must be that
   * class or a subclass for the typed lookup to hold it.
   */
  @NonNull
  public final Toolbar toolbar;

  private ScFragmentErrorDownloadingOrderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton abandonButton, @NonNull AppCompatTextView errorText, @NonNull AppCompatImageView fedoIconImg, @NonNull InfoMessageLayout message, @NonNull ProgressBar progressBar, @NonNull AppCompatButton retryButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abandonButton = abandonButton;
    this.errorText = errorText;
    this.fedoIconImg = fedoIconImg;
    this.message = message;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentErrorDownloadingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentErrorDownloadingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Adding it to the parent
    // afterwards gives the same end result as attaching during inflation, while bind still
    // receives the root.
    View root = inflater.inflate(R.layout.sc_fragment_error_downloading_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentErrorDownloadingOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups only decides which id is reported. With both message and toolbar
    // absent, the break at message comes first, so message is named and toolbar is never searched.
    missingId: {
      id = R.id.abandon_button;
      AppCompatButton abandonButton = ViewBindings.findChildViewById(rootView, id);
      if (abandonButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fedo_icon_img;
      AppCompatImageView fedoIconImg = ViewBindings.findChildViewById(rootView, id);
      if (fedoIconImg == null) {
        break missingId;
      }

      id = R.id.message;
      InfoMessageLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line proves that all seven lookups returned non-null views, which is what
      // makes the @NonNull fields hold.
      return new ScFragmentErrorDownloadingOrderBinding((ConstraintLayout) rootView, abandonButton, errorText, fedoIconImg, message, progressBar, retryButton, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows a
    // resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
