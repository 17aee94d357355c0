/*
 * Lets an implementer be notified through onComeback, which takes and returns nothing.
 */
package de.ralmetra.app.android.bottomnavigation;

public interface WaitsForComeback {

    void onComeback();
}
