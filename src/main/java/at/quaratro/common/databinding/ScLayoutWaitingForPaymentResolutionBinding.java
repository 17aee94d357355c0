package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View, with the message and title texts as its exposed children.
 */
public final class ScLayoutWaitingForPaymentResolutionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The argument order puts messageText before titleText, unlike the usual title-first order.
   */
  public ScLayoutWaitingForPaymentResolutionBinding(@NonNull View rootView,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
