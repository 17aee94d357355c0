/*
 * On click, opens LoginActivityOld, passing on the back-press flag and the reminder captured at
 * construction.
 */
package de.ralmetra.app.android.ui.login;

import android.view.View;

import de.ralmetra.app.android.databinding.LoginViewBinding;
import de.ralmetra.app.android.ui.shared.OpenScreenReminder;
import de.ralmetra.app.android.ui.view.ViewBindingExtensionsKt;

public final class LoginActivityClickListener implements View.OnClickListener {

    public final LoginViewBinding binding;
    public final boolean hasDisableBackPressButtonForOnboarding;
    public final OpenScreenReminder reminder;

    public LoginActivityClickListener(
            LoginViewBinding binding,
            boolean hasDisableBackPressButtonForOnboarding,
            OpenScreenReminder reminder
    ) {
        this.binding = binding;
        this.hasDisableBackPressButtonForOnboarding = hasDisableBackPressButtonForOnboarding;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View view) {
        // The context is taken from the binding at click time, not stored, so the listener holds
        // only the binding; all three arguments are passed to newIntent unchanged.
        ViewBindingExtensionsKt.getContext(binding).startActivity(
                LoginActivityOld.Companion.newIntent(
                        ViewBindingExtensionsKt.getContext(binding),
                        hasDisableBackPressButtonForOnboarding,
                        reminder
                )
        );
    }
}
