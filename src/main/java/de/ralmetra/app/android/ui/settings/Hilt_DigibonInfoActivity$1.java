package de.ralmetra.app.android.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DigibonInfoActivity$1 implements OnContextAvailableListener {
    public final DigibonInfoActivity target;

    public Hilt_DigibonInfoActivity$1(DigibonInfoActivity digibonInfoActivity) {
        this.target = digibonInfoActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        DigibonInfoActivity target = this.target;
        // The injected flag ensures injection runs at most once, even if the context becomes
        // available again.
        if (!target.injected) {
            target.injected = true;
            ((DigibonInfoActivity_GeneratedInjector) target.generatedComponent()).inject(target);
        }
    }
}
