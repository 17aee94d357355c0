/*
 * Shows a bottom sheet whose message is built from an email address passed in the arguments under
 * the key "email", with cancel and confirm buttons. onViewCreated looks up three child views,
 * attaches LoginEmailCheckDialogClickListener to both buttons with codes 1 and 2, and sets the
 * message text. onCancel forwards a cancel to cancelListener when one has been set.
 */
package de.ralmetra.app.android.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.ralmetra.app.android.R;
import de.ralmetra.toolbox.android.text.HtmlCompat;

public class LoginEmailCheckDialog extends BottomSheetDialogFragment {

    public TextView emailText;

    public LoginButtonClickListener dialogCallback;
    public LoginEmailCheckDialogCancelListener cancelListener;
    public LoginEmailCheckDialogClickListener confirmListener;

    public LoginEmailCheckDialog() { }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(de.ralmetra.app.android.R.layout.bottomsheet_login_email_check_dialog, container);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.login_email_check_cancel_button;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.login_email_check_cancel_button);
        if (cancelButton != null) {
            // Each nested step moves missingId on before its lookup, so when a lookup returns null
            // the throw below names exactly that view, checked in the order cancel button, confirm
            // button, text.
            missingId = R.id.login_email_check_confirm_button;
            Button confirmButton = (Button) ViewBindings.findChildViewById(view, R.id.login_email_check_confirm_button);
            if (confirmButton != null) {
                missingId = R.id.login_email_check_text;
                TextView emailTextView = (TextView) ViewBindings.findChildViewById(view, R.id.login_email_check_text);
                if (emailTextView != null) {
                    // The layout's root must be a LinearLayout; any other root type makes this
                    // cast throw ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    this.emailText = emailTextView;
                    // One listener class serves both buttons, told apart by the second argument: 1
                    // goes on cancel, 2 on confirm.
                    cancelButton.setOnClickListener(new LoginEmailCheckDialogClickListener(this, 1));
                    confirmButton.setOnClickListener(new LoginEmailCheckDialogClickListener(this, 2));

                    // Without arguments or without a context, the text view keeps its text from
                    // the layout; a missing email value becomes an empty string in the message.
                    Bundle args = getArguments();
                    if (args != null) {
                        String email = args.getString("email");
                        Context context = getContext();
                        if (context != null) {
                            String emailCheckMessage = context.getString(R.string.dialog_login_email_check_message, TextUtils.htmlEncode(email != null ? email : ""));
                            // The email is escaped before HTML parsing, so any markup inside the
                            // email shows as plain text.
                            emailText.setText(HtmlCompat.INSTANCE.fromHtml(emailCheckMessage));
                        }
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the resource name of the
        // missing ID goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCancel(@NonNull final DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Read into a local before the null check, and called only after the fragment's own cancel
        // handling.
        LoginEmailCheckDialogCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }
}
