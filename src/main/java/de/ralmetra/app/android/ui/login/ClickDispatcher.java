/*
 * Routes a view click to one of three actions chosen by id: ids 0 and 1 hand the binding held in
 * target and the clicked view to ViewBindingExtensionsKt.finishActivity, and any other id starts
 * the privacy policy screen from the view holder's context.
 */
package de.ralmetra.app.android.ui.login;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.databinding.ForgotPasswordViewBinding;
import de.ralmetra.app.android.ui.account.PrivacyPolicyActivity;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.view.ViewBindingExtensionsKt;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which of the merged listener bodies runs.
    public final int id;
    /**
     * Its runtime type must match the branch that id picks, because each branch casts it; a
     * mismatch throws ClassCastException on the click, not at construction.
     */
    public final Object target;

    public ClickDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ViewBindingExtensionsKt.finishActivity((ForgotPasswordViewBinding) this.target, view);
                return;
            case 1:
                ViewBindingExtensionsKt.finishActivity((ViewBinding) this.target, view);
                return;
            default:
                {
                    GenericViewHolder holder = (LoginActivityOld.Adapter.MailViewHolder) this.target;
                    holder.getContext().startActivity(PrivacyPolicyActivity.createIntentFor(holder.getContext(), null));
                    return;
                }
        }
    }
}
