/*
 * Binds a lottery status quit item with a FrameLayout root, holding its button, link text and
 * title text as typed fields. inflate builds the view tree and hands it to bind. bind resolves
 * each child in a fixed order and either returns a complete binding or throws a
 * NullPointerException that names the first child it could not find.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class LotteryStatusItemQuitViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView titleText;

  private LotteryStatusItemQuitViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull TextView linkText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.linkText = linkText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryStatusItemQuitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryStatusItemQuitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the root is added only when attachToParent
    // asks for it. In that case parent must not be null.
    View root = inflater.inflate(R.layout.lottery_status_item_quit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryStatusItemQuitViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path can name it. If the button and link
    // text are found but the title text is not, id ends as R.id.title_text and the message reports
    // title_text.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. If rootView is not a FrameLayout, the cast
      // throws ClassCastException.
      return new LotteryStatusItemQuitViewBinding((FrameLayout) rootView, button, linkText, titleText);
    }
    // id holds the ID of the lookup that broke out of the block, and it is turned back into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
