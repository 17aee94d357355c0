/*
 * Binds view_holder_search_suggestion, whose root is a single TextView with no children to look
 * up. inflate inflates detached, attaches on request and calls bind, which rejects a null root and
 * casts it. getRoot is declared to return TextView, so callers can use the text view without a
 * cast.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class ViewHolderSearchSuggestionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewHolderSearchSuggestionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_suggestion, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchSuggestionBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and be stored; this throws at once, naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a TextView.
    return new ViewHolderSearchSuggestionBinding((TextView) rootView);
  }
}
