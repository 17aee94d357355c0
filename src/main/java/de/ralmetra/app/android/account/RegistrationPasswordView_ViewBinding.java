/*
 * Binds the password view and privacy text of the registration password step. It attaches an
 * editor-action listener to the view with id password found under the same root. unbind clears
 * both fields and removes that listener.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.ui.account.PasswordView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ralmetra.app.android.R;

public class RegistrationPasswordView_ViewBinding implements Unbinder
{
    private RegistrationPasswordView target;
    private View passwordEditView;

    public RegistrationPasswordView_ViewBinding(final RegistrationPasswordView target, final View source)
    {
        this.target = target;

        target.passwordView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
        target.privacyTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacyTextView'", TextView.class);

        // The edit field is found by id from the root rather than through passwordView, so the
        // listener goes on whichever view with that id findViewById reaches first.
        View editText = butterknife.internal.Utils.findRequiredView(source, R.id.password, "method 'onEditorAction'");
        passwordEditView = editText;
        ((TextView) editText).setOnEditorActionListener(new RegistrationPasswordEditorActionListener(this, target));
    }

    @Override
    public final void unbind()
    {
        RegistrationPasswordView passwordView = this.target;
        // A second unbind call throws here, because target is nulled on the first.
        if (passwordView == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        passwordView.passwordView = null;
        passwordView.privacyTextView = null;

        ((TextView) this.passwordEditView).setOnEditorActionListener(null);
        passwordEditView = null;
    }
}
