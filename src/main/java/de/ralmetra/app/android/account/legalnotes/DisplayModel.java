/*
 * Common type for screen states; each implementation reports its DisplayType.
 */
package de.ralmetra.app.android.account.legalnotes;

public interface DisplayModel {

    DisplayType getDisplayType();
}
