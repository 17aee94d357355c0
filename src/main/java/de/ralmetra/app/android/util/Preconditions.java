/*
 * Non-instantiable final class with a private constructor and no other members.
 */
package de.ralmetra.app.android.util;

public final class Preconditions {
    private Preconditions() {
    }
}
