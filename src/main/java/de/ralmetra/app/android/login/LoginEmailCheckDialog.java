/*
 * Shows a bottom sheet that asks the user to confirm an email address passed in the arguments
 * under "email", with a positive and a negative button. The hosting code sets listeners
 * beforehand; cancel and button clicks are forwarded to them, and any listener that was not set is
 * skipped.
 */
package de.ralmetra.app.android.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.ralmetra.app.android.R;
import de.ralmetra.toolbox.android.text.HtmlCompat;

public class LoginEmailCheckDialog extends BottomSheetDialogFragment {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Listeners live only in memory, so an instance the system recreates starts with none set, and
   * its callbacks then do nothing.
   */
  private DialogInterface.OnCancelListener cancelListener;
  private View.OnClickListener negativeClickListener;
  private View.OnClickListener positiveClickListener;

  @BindView(R.id.email_check_text) TextView emailCheckTextView;

  @BindView(R.id.button_negative) Button negativeButton;

  @BindView(R.id.button_positive) Button positiveButton;

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Only inflates the bottom sheet layout; the fields are bound later, in onViewCreated.
    return inflater.inflate(R.layout.login_check_email_bottom_sheet, container);
  }

  /**
   * The click wiring comes from the generated binding, which calls this for the negative button
   * and passes the clicked view through unchanged.
   */
  @OnClick
  void onNegativeButtonClicked(View negativeView) {
    if (negativeClickListener != null) {
      negativeClickListener.onClick(negativeView);
    }
  }

  @OnClick
  void onPositiveButtonClicked(View positiveView) {
    if (positiveClickListener != null) {
      positiveClickListener.onClick(positiveView);
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding must come before the setText call below, which needs emailCheckTextView.
    ButterKnife.bind(this, view);

    // getArguments() is read without a null check, so the dialog must be created with an arguments
    // bundle; a missing "email" key only yields an empty address.
    String email = getArguments().getString("email");

    // The email goes into the formatted string before HTML parsing, so the resource can mark up
    // text around it; it is escaped, so markup inside the email shows as plain text.
    String emailCheckHtml = getContext().getString(R.string.login_email_check, TextUtils.htmlEncode(email != null ? email : ""));
    emailCheckTextView.setText(HtmlCompat.INSTANCE.fromHtml(emailCheckHtml));
  }

  /**
   * Each setter only stores the listener; calling it again replaces the previous one, and passing
   * null turns that callback off.
   */
  public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public void setNegativeClickListener(View.OnClickListener negativeClickListener) {
    this.negativeClickListener = negativeClickListener;
  }

  public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
    this.positiveClickListener = positiveClickListener;
  }
}
