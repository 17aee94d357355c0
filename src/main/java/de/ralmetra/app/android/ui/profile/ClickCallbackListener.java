/*
 * Runs an optional Kotlin no-argument callback when a view is clicked; kind selects the branch,
 * and a null action makes the click do nothing.
 */
package de.ralmetra.app.android.ui.profile;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickCallbackListener implements View.OnClickListener {
    public final int kind;
    /**
     * May be null; the value returned by invoke is ignored.
     */
    public final Function0 action;

    public ClickCallbackListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Every kind invokes the optional callback.
        switch (kind) {
            case 0:
                if (action != null) {
                    action.invoke();
                }
                return;
            default:
                if (action != null) {
                    action.invoke();
                }
                return;
        }
    }
}
