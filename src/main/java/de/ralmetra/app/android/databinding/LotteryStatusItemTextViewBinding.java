/*
 * Binds a lottery status text item made of a FrameLayout root with a body text and a title text.
 * Either inflate overload inflates the layout and passes the result to bind. bind finds both text
 * views, or throws a NullPointerException naming the one that is absent.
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
import de.ralmetra.app.android.R;

public final class LotteryStatusItemTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView titleText;

  private LotteryStatusItemTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryStatusItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryStatusItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding to it happens afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lottery_status_item_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryStatusItemTextViewBinding bind(@NonNull View rootView) {
    int id;
    // body_text is looked up before title_text. If both are absent, only body_text is named,
    // because the first failure leaves the block.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout, otherwise a ClassCastException is thrown.
      return new LotteryStatusItemTextViewBinding((FrameLayout) rootView, bodyText, titleText);
    }
    // Converts the failing ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
