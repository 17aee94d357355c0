package de.ralmetra.app.android.login;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

/**
 * Binds a LoginView's container, use-app text and without-registration button by id. It also sets
 * click listeners on the sign-in button, the e-mail login button and the root view, each built
 * with this binding and the view. Unbind works once: it nulls the target's fields, detaches each
 * listener and drops the view references; a second call throws.
 */
public class LoginView_ViewBinding
        implements Unbinder
{
    private LoginView target;
    /**
     * These view references are kept so unbind can detach the listeners; the mail button has no
     * matching field in LoginView.
     */
    private View      signInButton;
    private View      mailLoginButton;
    private View      rootView;

    public LoginView_ViewBinding(LoginView paramLoginView, View paramView)
    {
        this.target = paramLoginView;
        paramLoginView.loginContainer = ((ViewGroup)Utils.findRequiredViewAsType(paramView, R.id.loginContainer, "field 'loginContainer'", ViewGroup.class));
        paramLoginView.useAppText = Utils.findRequiredView(paramView, R.id.useAppText, "field 'useAppText'");
        // The same view serves as the withoutRegistrationButton field and as a listener target.
        View signInView = Utils.findRequiredView(paramView, R.id.s1_signin_button, "field 'withoutRegistrationButton' and method 'startWithoutRegistration'");
        paramLoginView.withoutRegistrationButton = signInView;
        this.signInButton = signInView;
        View.OnClickListener signInListener = new WithoutRegistrationClickListener(this, paramLoginView);
        signInView.setOnClickListener(signInListener);
        View mailLoginView = Utils.findRequiredView(paramView, R.id.s1_emaillogin_button, "method 'startMailRegistration'");
        this.mailLoginButton = mailLoginView;
        View.OnClickListener mailLoginListener = new MailRegistrationClickListener(this, paramLoginView);
        mailLoginView.setOnClickListener(mailLoginListener);
        // The root view gets its own listener, so clicks that no child consumes reach it.
        this.rootView = paramView;
        View.OnClickListener outerClickListener = new OuterLayoutClickListener(this, paramLoginView);
        paramView.setOnClickListener(outerClickListener);
    }

    @Override
    public final void unbind()
    {
        LoginView localLoginView = this.target;
        if (localLoginView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        localLoginView.loginContainer = null;
        localLoginView.useAppText = null;
        localLoginView.withoutRegistrationButton = null;
        // Listeners are removed before the references are dropped, since the views could not be
        // reached afterwards.
        this.signInButton.setOnClickListener(null);
        this.signInButton = null;
        this.mailLoginButton.setOnClickListener(null);
        this.mailLoginButton = null;
        this.rootView.setOnClickListener(null);
        this.rootView = null;
    }
}
