/*
 * Immutable holder pairing an editor action id with a KeyEvent, both set once in the constructor
 * and read back through getters.
 */
package de.ralmetra.app.android.account.event;

import android.view.KeyEvent;

public class EditorActionNextEvent {

    private final int actionId;
    private final KeyEvent keyEvent;

    public EditorActionNextEvent(final int actionId, final KeyEvent keyEvent) {
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    public int getActionId() {
        return actionId;
    }

    public KeyEvent getKeyEvent() {
        return keyEvent;
    }
}
