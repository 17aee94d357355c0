/*
 * Routes each click to one of two handlers fixed at construction: the no-argument action when
 * condition is true, otherwise callback with Boolean.TRUE.
 */
package de.ralmetra.app.android.ui.more;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalClickListener implements View.OnClickListener {

    public final boolean condition;

    public final Function0 action;

    public final Function1 callback;

    public ConditionalClickListener(boolean condition, Function0 action, Function1 callback) {
        this.condition = condition;
        this.action = action;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // condition is final, so one listener always takes the same branch; for example, condition
        // false makes every click call callback(TRUE).
        if (this.condition) {
            this.action.invoke();
        } else {
            this.callback.invoke(Boolean.TRUE);
        }
    }
}
