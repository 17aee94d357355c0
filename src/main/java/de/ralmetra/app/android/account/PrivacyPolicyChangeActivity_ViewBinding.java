/*
 * Connects the agree button and the clickable policy body to the activity's two click handlers,
 * each through Butter Knife's debouncing click listener. Both listeners are anonymous classes that
 * capture the constructor's target parameter. unbind detaches both listeners and then hands off to
 * the base binding.
 */
package de.ralmetra.app.android.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class PrivacyPolicyChangeActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private PrivacyPolicyChangeActivity target;
    /**
     * Neither view has a field on the activity; both are kept only so unbind can remove their
     * listeners.
     */
    private View agreeButton;
    private View legalNotesView;

    public PrivacyPolicyChangeActivity_ViewBinding(final PrivacyPolicyChangeActivity target, final View source)
    {
        super(target, source);

        this.target = target;

        View view = butterknife.internal.Utils.findRequiredView(source, R.id.policy_agreement_button, "method 'onAgreePrivacyPolicyClicked'");
        agreeButton = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap does not accept the policy twice and start login
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the captured constructor parameter rather than the field, so nulling the
                // field in unbind does not stop this call; only removing the listener does.
                target.onAgreePrivacyPolicyClicked();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.policy_change_body_clickable, "method 'onOpenPrivacyPolicyClicked'");
        legalNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenPrivacyPolicyClicked();
            }
        });
    }

    @Override
    public final void unbind()
    {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listener releases the anonymous class that holds the activity.
        agreeButton.setOnClickListener(null);
        agreeButton = null;

        legalNotesView.setOnClickListener(null);
        legalNotesView = null;

        super.unbind();
    }
}
