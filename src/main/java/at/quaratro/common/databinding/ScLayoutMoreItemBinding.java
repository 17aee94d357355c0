/*
 * Gives typed access to the sc_layout_more_item layout. inflate builds the tree, and bind finds
 * rootLayout, moreTextView and lmiTitleTxt below the root ConstraintLayout in that order. It
 * returns a holder with all three, or throws NullPointerException with the first missing id's
 * name.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout found by id inside the root, so despite its name it is a different view from
   * rootView, which is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView moreTextView;

  @NonNull
  public final AppCompatTextView lmiTitleTxt;

  private ScLayoutMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView moreTextView, @NonNull AppCompatTextView lmiTitleTxt) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.moreTextView = moreTextView;
    this.lmiTitleTxt = lmiTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached returns the layout root, which bind needs; attaching is a separate addView
   * that requires a non-null parent.
   */
  @NonNull
  public static ScLayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // root_layout is checked first; if it is missing, the text view lookups never run.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.more_text_view;
      AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.lmi_title_txt;
      // A view under this id that is not an AppCompatTextView throws ClassCastException here.
      AppCompatTextView lmiTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (lmiTitleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ScLayoutMoreItemBinding((ConstraintLayout) rootView, rootLayout, moreTextView, lmiTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
