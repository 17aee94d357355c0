/*
 * Wires up the password entry view. An eye icon's clicks go to a visibility listener, and the
 * password field's text changes go to a text watcher; both listeners receive this binding and the
 * view. unbind clears the view's fields, then detaches each listener in turn and drops the stored
 * references.
 */
package de.ralmetra.app.android.account;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ralmetra.app.android.R;

public class PasswordView_ViewBinding implements Unbinder
{
    private PasswordView target;
    private View eyeView;
    private TextWatcher passwordTextWatcher;
    private View passwordView;

    public PasswordView_ViewBinding(final PasswordView target, final View source)
    {
        this.target = target;

        // The eye is looked up once as a plain View for the click listener. The found view is then
        // passed as the source for the typed lookup, which works because a view's findViewById
        // returns the view itself when its own id matches.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.eye, "field 'editImageView' and method 'onPasswordVisibleChangeClick'");
        target.editImageView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.eye, "field 'editImageView'", ImageView.class);
        eyeView = view;
        view.setOnClickListener(new PasswordVisibilityClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.password, "field 'passwordEditText' and method 'onTextChanged'");
        target.passwordEditText = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.password, "field 'passwordEditText'", EditText.class);
        passwordView = view;
        // The watcher instance is stored because removeTextChangedListener removes only the exact
        // object that was added; a new instance would leave this one attached.
        passwordTextWatcher = new PasswordTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(passwordTextWatcher);
    }

    @Override
    public final void unbind()
    {
        PasswordView passwordView = this.target;
        if (passwordView == null) throw new IllegalStateException("Bindings already cleared.");

        // target is nulled before anything else, so a repeated unbind throws at the check above.
        this.target = null;
        passwordView.editImageView = null;
        passwordView.passwordEditText = null;

        eyeView.setOnClickListener(null);
        eyeView = null;
        ((TextView)this.passwordView).removeTextChangedListener(passwordTextWatcher);
        passwordTextWatcher = null;
        this.passwordView = null;
    }
}
