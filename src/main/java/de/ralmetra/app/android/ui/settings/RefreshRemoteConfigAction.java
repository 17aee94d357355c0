/*
 * Kotlin no-argument callback that asks the remote config screen's view model to refresh.
 */
package de.ralmetra.app.android.ui.settings;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class RefreshRemoteConfigAction implements Function0
{
    public final RemoteConfigActivity activity;
    
    public RefreshRemoteConfigAction(final RemoteConfigActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        final int contentKey = RemoteConfigActivity.contentKey;
        // The view model is fetched from the activity's holder on each call, not captured at
        // construction.
        final RemoteConfigViewModel viewModel = (RemoteConfigViewModel)this.activity.viewModel.getValue();
        // refresh() launches the same body in the view model's scope.
        viewModel.refresh();
        // Unit is the result a Function0 must return when used as a Kotlin lambda.
        return Unit.INSTANCE;
    }
}
