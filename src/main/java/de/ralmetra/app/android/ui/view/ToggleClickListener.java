/*
 * Routes a click to the toggle's setStateAndNotify, with the state chosen by the mode fixed at
 * construction.
 */
package de.ralmetra.app.android.ui.view;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    // 0: left, 1: center, otherwise: right
    public final int mode;
    public final RalmetraToggle toggle;


    public ToggleClickListener(final RalmetraToggle toggle, final int mode) {
        this.mode = mode;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                toggle.setStateAndNotify(RalmetraToggle.State.LEFT);
                break;
            }

            case 1: {
                toggle.setStateAndNotify(RalmetraToggle.State.CENTER);
                break;
            }

            // Every mode other than 0 and 1, negative values included, selects RIGHT.
            default: {
                toggle.setStateAndNotify(RalmetraToggle.State.RIGHT);
                break;
            }
        }
    }
}
