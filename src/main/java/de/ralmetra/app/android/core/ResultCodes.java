/*
 * Declares nothing but a private constructor, so it cannot be instantiated from outside.
 */
package de.ralmetra.app.android.core;

public final class ResultCodes {

    private ResultCodes() {
        // Avoid instantiation
    }

}
