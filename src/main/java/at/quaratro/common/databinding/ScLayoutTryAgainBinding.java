/*
 * Inflates or binds the retry layout, whose root is a LinearLayout. The binding holds that root
 * twice, as the private field behind getRoot and as the public container field, plus six children
 * found by ID: icon, message_text, retry_button, lta_icon_img, lta_try_again_btn and
 * lta_try_again_lyt. Both inflate overloads pass the new view to bind, which searches for the six
 * IDs in that order. The first one missing raises a NullPointerException carrying its resource
 * name, so a returned binding has every field set.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutTryAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the bound view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatImageView ltaIconImg;

  @NonNull
  public final AppCompatButton ltaTryAgainBtn;

  @NonNull
  public final FrameLayout ltaTryAgainLyt;

  private ScLayoutTryAgainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView messageText, @NonNull AppCompatButton retryButton, @NonNull AppCompatImageView ltaIconImg, @NonNull AppCompatButton ltaTryAgainBtn, @NonNull FrameLayout ltaTryAgainLyt) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.ltaIconImg = ltaIconImg;
    this.ltaTryAgainBtn = ltaTryAgainBtn;
    this.ltaTryAgainLyt = ltaTryAgainLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached view without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the addView below only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.sc_layout_try_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutTryAgainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each search so that the error path reports the lookup that failed.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      // If the view with this ID is not an AppCompatButton, the assignment throws
      // ClassCastException instead of reaching the missing-ID path.
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.lta_icon_img;
      AppCompatImageView ltaIconImg = ViewBindings.findChildViewById(rootView, id);
      if (ltaIconImg == null) {
        break missingId;
      }

      id = R.id.lta_try_again_btn;
      AppCompatButton ltaTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (ltaTryAgainBtn == null) {
        break missingId;
      }

      id = R.id.lta_try_again_lyt;
      // The last lookup; reaching the constructor means all six IDs were found beneath the bound
      // view.
      FrameLayout ltaTryAgainLyt = ViewBindings.findChildViewById(rootView, id);
      if (ltaTryAgainLyt == null) {
        break missingId;
      }

      // The bound view is cast to LinearLayout twice, once for the private root and once for
      // container; any other view type throws ClassCastException.
      return new ScLayoutTryAgainBinding((LinearLayout) rootView, (LinearLayout) rootView, icon, messageText, retryButton, ltaIconImg, ltaTryAgainBtn, ltaTryAgainLyt);
    }
    // For example, if icon, message_text and retry_button are found but lta_icon_img is not, the
    // message names lta_icon_img and the last two IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
