/*
 * A single click listener whose action depends on kind: close the screen behind a login binding,
 * open SkipRegistrationActivity from it, or close the screen behind a skip-registration binding.
 */
package de.ralmetra.app.android.ui.login;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.databinding.LoginViewBinding;
import de.ralmetra.app.android.databinding.SkipRegistrationViewBinding;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.view.ViewBindingExtensionsKt;

public final class BindingClickListener implements View.OnClickListener {

    // 0 and 1 expect a LoginViewBinding, any other value a SkipRegistrationViewBinding
    public final int kind;
    public final ViewBinding binding;

    public BindingClickListener(
            ViewBinding binding,
            int kind
    ) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ViewBindingExtensionsKt.finishActivity((LoginViewBinding) binding, view);
                return;
            case 1: {
                // The cast happens on each click, not in the constructor, so a binding of the
                // wrong type for kind only fails with a ClassCastException when the view is
                // tapped.
                LoginViewBinding loginBinding = (LoginViewBinding) binding;
                Context context = ViewBindingExtensionsKt.getContext(loginBinding);
                // The new intent is started from the same binding's context, so the
                // skip-registration screen opens over the current one instead of replacing it.
                context.startActivity(IntentsKt.createIntent(ViewBindingExtensionsKt.getContext(loginBinding),
                        SkipRegistrationActivity.class, null));
                return;
            }
            default:
                ViewBindingExtensionsKt.finishActivity((SkipRegistrationViewBinding) binding, view);
                return;
        }
    }
}
