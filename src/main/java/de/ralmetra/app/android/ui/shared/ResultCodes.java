/*
 * Holds no members; the private constructor prevents creating instances.
 */
package de.ralmetra.app.android.ui.shared;

public final class ResultCodes {
    private ResultCodes() {
    }
}
