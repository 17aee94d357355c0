/*
 * Gives typed access to the five required views of the sc_fragment_dialog_user_feedback layout:
 * title, emoji image, text input, character counter and submit button. The two inflate overloads
 * differ only in whether a parent supplies layout parameters and receives the root, and both
 * finish in bind. bind resolves the ids in alphabetical field order. It either returns a fully
 * filled binding or throws, so no partly filled instance can exist.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScFragmentDialogUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fdufCharacterCountTxt;

  @NonNull
  public final AppCompatImageView fdufEmojiImg;

  @NonNull
  public final AppCompatEditText fdufInputEdt;

  @NonNull
  public final AppCompatButton fdufSubmitBtn;

  @NonNull
  public final AppCompatTextView fdufTitleTxt;

  /**
   * Private, so instances come only from bind, which first confirms that every argument was found.
   */
  private ScFragmentDialogUserFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView fdufCharacterCountTxt, @NonNull AppCompatImageView fdufEmojiImg, @NonNull AppCompatEditText fdufInputEdt, @NonNull AppCompatButton fdufSubmitBtn, @NonNull AppCompatTextView fdufTitleTxt) {
    this.rootView = rootView;
    this.fdufCharacterCountTxt = fdufCharacterCountTxt;
    this.fdufEmojiImg = fdufEmojiImg;
    this.fdufInputEdt = fdufInputEdt;
    this.fdufSubmitBtn = fdufSubmitBtn;
    this.fdufTitleTxt = fdufTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentDialogUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentDialogUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_fragment_dialog_user_feedback, parent, false);
    // Passing true with a null parent fails here with NullPointerException, because the inflater
    // was told not to attach and addView runs on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentDialogUserFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fduf_character_count_txt;
      AppCompatTextView fdufCharacterCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (fdufCharacterCountTxt == null) {
        break missingId;
      }

      id = R.id.fduf_emoji_img;
      AppCompatImageView fdufEmojiImg = ViewBindings.findChildViewById(rootView, id);
      if (fdufEmojiImg == null) {
        break missingId;
      }

      id = R.id.fduf_input_edt;
      AppCompatEditText fdufInputEdt = ViewBindings.findChildViewById(rootView, id);
      if (fdufInputEdt == null) {
        break missingId;
      }

      id = R.id.fduf_submit_btn;
      AppCompatButton fdufSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (fdufSubmitBtn == null) {
        break missingId;
      }

      // Worked case: if every view except fduf_title_txt is present, four lookups succeed, this
      // fifth one returns null, and the thrown message names fduf_title_txt.
      id = R.id.fduf_title_txt;
      AppCompatTextView fdufTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (fdufTitleTxt == null) {
        break missingId;
      }

      return new ScFragmentDialogUserFeedbackBinding((ConstraintLayout) rootView, fdufCharacterCountTxt, fdufEmojiImg, fdufInputEdt, fdufSubmitBtn, fdufTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that want to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
