/*
 * Turns a view click into one call of the stored action. The id picks a switch case, but every
 * case, including default for negative ids or ids above 11, invokes action exactly once and then
 * returns. So changing id never changes which handler runs. Cases 10 and 11 also read
 * BottomSheetHeader.defaultValue into a local before invoking.
 */
package de.ralmetra.app.android.ui.more;

import android.view.View;

import de.ralmetra.app.android.ui.shared.view.BottomSheetHeader;

import kotlin.jvm.functions.Function0;

public final class HeaderClickListener implements View.OnClickListener {
    public final int id;
    public final Function0 action;

    public HeaderClickListener(int id, Function0 action) {
        this.id = id;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Function0 action = this.action;
        // For example, id 4 and id 42 both reach action.invoke() once; only the case label they
        // match differs.
        switch (id) {
            case 0:
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            case 3:
                action.invoke();
                return;
            case 4:
                action.invoke();
                return;
            case 5:
                action.invoke();
                return;
            case 6:
                action.invoke();
                return;
            case 7:
                action.invoke();
                return;
            case 8:
                action.invoke();
                return;
            case 9:
                action.invoke();
                return;
            // The read of BottomSheetHeader.defaultValue happens before the action runs.
            case 10: {
                int defaultValue = BottomSheetHeader.defaultValue;
                action.invoke();
                return;
            }
            case 11: {
                int defaultValue = BottomSheetHeader.defaultValue;
                action.invoke();
                return;
            }
            default:
                action.invoke();
                return;
        }
    }
}
