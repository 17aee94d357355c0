/*
 * Declares an empty public class with no fields or methods of its own.
 */
package de.ralmetra.app.android.second;

public class SomeJavaClass {
}
