/*
 * Binds the info-message layout, a ConstraintLayout root with one image view and two text views
 * for title and body. inflate(inflater) passes a null parent and no attachment to the full
 * overload, which inflates the layout and hands the root to bind. bind finds each of the three
 * children by ID and returns an instance only when all are present; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class ScLayoutInfoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView scInfoMessageImage;

  @NonNull
  public final AppCompatTextView scInfoMessageText;

  @NonNull
  public final AppCompatTextView scInfoMessageTitle;

  /**
   * Private constructor: the only ways to get an instance are inflate and bind, and both check the
   * views first.
   */
  private ScLayoutInfoMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView scInfoMessageImage, @NonNull AppCompatTextView scInfoMessageText, @NonNull AppCompatTextView scInfoMessageTitle) {
    this.rootView = rootView;
    this.scInfoMessageImage = scInfoMessageImage;
    this.scInfoMessageText = scInfoMessageText;
    this.scInfoMessageTitle = scInfoMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind always gets the layout's own root rather
    // than parent. It is added to parent afterwards when requested.
    View root = inflater.inflate(R.layout.sc_layout_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutInfoMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up first, then the text, then the title. If only sc_info_message_title
    // is missing, the first two lookups succeed and id holds the title's ID at the break.
    missingId: {
      id = R.id.sc_info_message_image;
      AppCompatImageView scInfoMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (scInfoMessageImage == null) {
        break missingId;
      }

      id = R.id.sc_info_message_text;
      AppCompatTextView scInfoMessageText = ViewBindings.findChildViewById(rootView, id);
      if (scInfoMessageText == null) {
        break missingId;
      }

      id = R.id.sc_info_message_title;
      AppCompatTextView scInfoMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (scInfoMessageTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; bind called on any other root
      // type fails here.
      return new ScLayoutInfoMessageBinding((ConstraintLayout) rootView, scInfoMessageImage, scInfoMessageText, scInfoMessageTitle);
    }
    // The integer in id is converted to its resource name so the exception text shows which of the
    // three IDs was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
