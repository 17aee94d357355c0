/*
 * An event type built from an Interest; it keeps no fields.
 */
package de.ralmetra.app.android.view.event;

import de.ralmetra.app.android.view.Interest;

public class InterestGridItemChangeEvent {


    public InterestGridItemChangeEvent(Interest item) {

    }
}
