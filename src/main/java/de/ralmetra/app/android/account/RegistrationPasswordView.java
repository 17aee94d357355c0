/*
 * A registration pager step for entering the password; the controller includes it only for users
 * who are not logged in. refresh restores the password and its visibility from the shared model,
 * writes each edit back to the model, and builds the legal text, whose links open
 * TermsWebViewActivity. isInputValid checks the text currently in the field with LoginValidation.
 * showErrors displays a server error for the "password" property on the input layout, and
 * setUnselected clears that error again.
 */
package de.ralmetra.app.android.account;

import de.ralmetra.app.android.ui.account.PasswordView;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.fallback.FallbackLoader;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.databinding.RegistrationPasswordViewBinding;
import de.ralmetra.app.android.login.LoginValidation;
import de.ralmetra.toolbox.android.text.HtmlCompat;
import de.ralmetra.app.android.util.LinkUtils;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RegistrationPasswordView extends RegistrationStep {

    public static final int DEFAULT_VALUE = 0;

    @Inject
    FallbackLoader fallbackLoader;

    @Inject
    RegistrationManager registrationManager;

    PasswordView passwordView;

    TextView legalText;

    Disposable disposable;

    public RegistrationPasswordView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refresh() {
        this.passwordView.passwordEditText.setText(getModel().getPassword());
        final EditText passwordInput = this.passwordView.passwordEditText;
        // Moves the cursor to the end of the restored text, so typing continues after it rather
        // than at the start.
        passwordInput.setSelection(passwordInput.getText().length());
        this.passwordView.setPasswordVisible(getModel().isPasswordVisible());
        // Each edit is written back to the model, so the password is still there when the step is
        // shown again.
        this.passwordView.setChangedListener(
                () -> getModel().setPassword(this.passwordView.getPassword())
        );

        final String legalsLinkProtocol = getContext().getString(R.string.registration_legal);
        final String terms = getContext().getString(R.string.registration_terms_and_conditions);
        final String privacy = getContext().getString(R.string.registration_privacy);

        // The template receives privacy as its first argument and terms as its second, so this
        // order must match the template's placeholders.
        final String html = String.format(legalsLinkProtocol, privacy, terms);

        // Every link in the legal HTML is routed to the callback, which opens TermsWebViewActivity
        // with the link target and the fallback asset path.
        this.legalText.setText(LinkUtils.withClickCallback(HtmlCompat.INSTANCE.fromHtml(html), target -> {
            TermsWebViewActivity.show(getContext(), target, fallbackLoader.getAssetFallbackPath());
        }));
        // Without LinkMovementMethod, taps on the link spans would not reach the callback.
        this.legalText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    boolean isInputValid() {
        // Validates the text in the field itself, not the copy held in the model.
        final LoginValidation.PasswordValidation validation = LoginValidation.validatePassword(
                this.passwordView.passwordEditText.getText().toString()
        );
        return validation.isValid();
    }

    @Override
    public void setUnselected() {
        super.setUnselected();
        // Clears any error message once the user leaves this page.
        this.passwordView.inputLayout.setError(null);
    }

    @Override
    public boolean showErrors(final List<RalmetraWebError> errorList) {
        // Stops at the first error for the "password" property. Returning true tells the
        // controller that this step claimed an error; errors for other properties are left to
        // other steps.
        for (final RalmetraWebError error : errorList) {
            if ("password".equals(error.getProperty())) {
                this.passwordView.requestFocus();
                this.passwordView.inputLayout.setError(error.getMessage());
                return true;
            }
        }
        return false;
    }

    @Override
    void onStepExited() {
        // The same hint that the password view shows while an invalid password is typed.
        this.passwordView.inputLayout.setError(
                String.format(getResources().getString(R.string.registration_password_hint), 8));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxUtils.disposeQuietly(disposable);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final RegistrationPasswordViewBinding binding = RegistrationPasswordViewBinding.bind(this);

        this.passwordView = binding.passwordInclude.passwordView;
        this.legalText = binding.legalText;

        // Returning true consumes every editor action, so the keyboard's action key has no default
        // effect on this field.
        binding.passwordInclude.input.setOnEditorActionListener((textView, actionId, event) -> true);

        // This call fills fallbackLoader, which the legal link callback uses.
        Injector.getAppComponent().injectRegistrationPasswordView(this);
    }

}
