/*
 * Reports a tap on a tier row to the adapter's control. Both variants call onTierSelected with an
 * int, but its meaning differs: variant 0 passes the tier's required points, and any other variant
 * passes the popup item's position, so the receiver must know which list the call came from.
 */
package de.ralmetra.app.android.ui.dorrilia;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupListItem;
import de.ralmetra.app.android.ui.shared.view.ListItem;

public final class DorriLiaTierClickListener implements View.OnClickListener {
    // 0: tier of the main list, otherwise tier of the popup list
    public final int variant;
    public final DorriLiaBaseAdapter adapter;
    public final ListItem item;

    public DorriLiaTierClickListener(DorriLiaBaseAdapter adapter, ListItem listItem, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.item = listItem;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                // The control is read at click time, not captured at construction, so a control
                // set or cleared later takes effect; with none, the tap is dropped.
                DorriLiaBaseAdapter.DorriLiaAdapterControl control = adapter.getControl();
                if (control == null) {
                    return;
                }
                // For variant 0, item must be a DorriLiaListItem.Tier, or this cast throws
                // ClassCastException.
                control.onTierSelected(((DorriLiaListItem.Tier) item).getRequiredPoints());
                return;
            }
            default: {
                DorriLiaBaseAdapter.DorriLiaAdapterControl control = adapter.getControl();
                if (control == null) {
                    return;
                }
                // Any other variant requires a DorriLiaPopupListItem.Tier.
                control.onTierSelected(((DorriLiaPopupListItem.Tier) item).getPosition());
                return;
            }
        }
    }
}
