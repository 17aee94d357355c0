/*
 * Handles navigation clicks on the new password screen: id 0 hands the binding and view to
 * ViewBindingExtensionsKt.finishActivity, and any other id finishes the activity found from the
 * binding's context and then starts the login screen.
 */
package de.ralmetra.app.android.ui.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import de.ralmetra.app.android.databinding.NewPasswordViewBinding;
import de.ralmetra.app.android.ui.shared.ErrorHandler;
import de.ralmetra.app.android.ui.view.ViewBindingExtensionsKt;
import de.ralmetra.toolbox.android.content.ContextExtKt;

public final class NewPasswordNavigationClickListener implements View.OnClickListener {
    // Selects which of the merged listener bodies runs.
    public final int id;
    public final NewPasswordViewBinding binding;

    public NewPasswordNavigationClickListener(NewPasswordViewBinding binding, int id) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ViewBindingExtensionsKt.finishActivity(this.binding, view);
                return;
            default:
                {
                    // Closes the hosting screen and opens the login screen.
                    Context context = ViewBindingExtensionsKt.getContext(this.binding);
                    // The binding's context may neither be an Activity nor wrap one; then nothing
                    // is finished and a general error is shown instead.
                    Activity activity = ContextExtKt.findActivity(context);
                    if (activity != null) {
                        activity.finish();
                    } else {
                        ErrorHandler.INSTANCE.showGeneralError(context);
                    }
                    // Runs after either branch, so the login screen is started even when no
                    // activity could be finished.
                    ViewBindingExtensionsKt.getContext(this.binding).startActivity(
                            LoginActivity.Companion.createIntent(ViewBindingExtensionsKt.getContext(this.binding), false, false, null, false));
                    return;
                }
        }
    }
}
