/*
 * Holds no state or behavior, and its private constructor prevents any instance from being
 * created.
 */
package de.ralmetra.app.android.ui.view;

public final class GlideApp {
    private GlideApp() {
    }
}
