/*
 * Attaches the two onboarding buttons, register_mail_button and skip_registration_button, to their
 * click handlers on OnboardingRegistrationActivity. It keeps the views so that unbind() can detach
 * them again.
 */
package de.ralmetra.app.android.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class OnboardingRegistrationActivity_ViewBinding<T extends OnboardingRegistrationActivity> implements Unbinder {
    private T target;

    private View registerMailButton;
    private View skipRegistrationButton;

    public OnboardingRegistrationActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        // Both lookups throw if the id is absent from the layout, so the layout must contain both
        // buttons.
        view2 = Utils.findRequiredView(view, R.id.register_mail_button, "method 'onRegisterMailClicked'");
        this.registerMailButton = view2;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, which keeps a double tap from starting the next activity twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRegisterMailClicked();
            }
        });

        view2 = Utils.findRequiredView(view, R.id.skip_registration_button, "method 'onSkipRegistrationClicked'");
        this.skipRegistrationButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSkipRegistrationClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        // Calling unbind() twice throws, since target is nulled on the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.registerMailButton.setOnClickListener(null);
            this.registerMailButton = null;
            this.skipRegistrationButton.setOnClickListener(null);
            this.skipRegistrationButton = null;
            this.target = null;
        }
    }
}
