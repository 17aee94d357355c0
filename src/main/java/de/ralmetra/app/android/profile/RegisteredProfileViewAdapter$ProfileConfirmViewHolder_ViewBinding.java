/*
 * Connects the mail confirmation row holder through ButterKnife. One lookup of resend_mail serves
 * both the button field and a debounced click calling onButtonClicked. emailCheckText is then
 * bound as a plain view. unbind nulls both fields and detaches the click, and it may run only
 * once.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

/**
 * ButterKnife binding of RegisteredProfileViewAdapter.ProfileConfirmViewHolder (mail confirmation row).
 */
public class RegisteredProfileViewAdapter$ProfileConfirmViewHolder_ViewBinding implements Unbinder {
  private RegisteredProfileViewAdapter.ProfileConfirmViewHolder target;

  private View viewResendMail;

  @UiThread
  public RegisteredProfileViewAdapter$ProfileConfirmViewHolder_ViewBinding(final RegisteredProfileViewAdapter.ProfileConfirmViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup covers both uses, so its failure message names the field and the method together.
    view = Utils.findRequiredView(source, R.id.resend_mail, "field 'button' and method 'onButtonClicked'");
    // castView fails if the view under resend_mail is not a Button, naming the field in its
    // message.
    target.button = Utils.castView(view, R.id.resend_mail, "field 'button'", Button.class);
    viewResendMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    // No type is requested, so any view under this id is accepted.
    target.emailCheckText = Utils.findRequiredView(source, R.id.emailCheckText, "field 'emailCheckText'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredProfileViewAdapter.ProfileConfirmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.emailCheckText = null;

    // The listener holds the holder, so it is removed here to release the holder along with the
    // view.
    viewResendMail.setOnClickListener(null);
    viewResendMail = null;
  }
}
