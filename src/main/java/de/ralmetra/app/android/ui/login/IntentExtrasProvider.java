/*
 * Reads one value from the activity's launch intent on each invoke, the extra chosen by id: two
 * boolean extras that fall back to false when absent, or a SplashData parcelable for any other id.
 */
package de.ralmetra.app.android.ui.login;

import de.ralmetra.app.android.ui.splash.SplashData;

import kotlin.jvm.functions.Function0;

public final class IntentExtrasProvider implements Function0 {
    // Selects which intent extra is read.
    public final int id;
    public final LoginActivityOld activity;

    public IntentExtrasProvider(LoginActivityOld activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getIntent().getBooleanExtra("can go back", false);
            case 1:
                return this.activity.getIntent().getBooleanExtra("is aaccount allowed", false);
            default:
                // Yields null when the intent carries no such extra.
                return (SplashData) this.activity.getIntent().getParcelableExtra("splash data");
        }
    }
}
