/*
 * Wraps the bookmark_comment_input layout, a single EditText that serves as both the root and the
 * bookmarkCommentInput field. The inflate overloads inflate without attaching, add the view to the
 * parent only on request, and finish in bind, which can also wrap a view inflated elsewhere.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class BookmarkCommentInputBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText bookmarkCommentInput;

  private BookmarkCommentInputBinding(@NonNull EditText rootView,
      @NonNull EditText bookmarkCommentInput) {
    this.rootView = rootView;
    this.bookmarkCommentInput = bookmarkCommentInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the EditText itself instead of the parent. The parent
    // is only used to build layout params.
    View root = inflater.inflate(R.layout.bookmark_comment_input, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkCommentInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // No child lookup happens here: the root is the input field, and a root of any other type
    // throws ClassCastException.
    EditText bookmarkCommentInput = (EditText) rootView;

    return new BookmarkCommentInputBinding((EditText) rootView, bookmarkCommentInput);
  }
}
