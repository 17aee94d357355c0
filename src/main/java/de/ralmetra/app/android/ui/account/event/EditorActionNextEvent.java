/*
 * Immutable value pairing an editor action id with the KeyEvent that came with it; the public
 * final fields and the getters return the same references.
 */
package de.ralmetra.app.android.ui.account.event;

import android.view.KeyEvent;

public class EditorActionNextEvent {

    public final int actionId;
    public final KeyEvent keyEvent;

    public EditorActionNextEvent(int actionId, KeyEvent keyEvent) {
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    public final int getActionId() {
        return actionId;
    }

    public final KeyEvent getKeyEvent() {
        return keyEvent;
    }
}
