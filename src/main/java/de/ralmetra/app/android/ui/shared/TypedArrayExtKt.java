/*
 * An empty final class with no members and only the default constructor.
 */
package de.ralmetra.app.android.ui.shared;

public final class TypedArrayExtKt {
}
