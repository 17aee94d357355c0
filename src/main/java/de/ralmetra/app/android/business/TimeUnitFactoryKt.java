/*
 * Declares an empty final class here, with no fields or methods.
 */
package de.ralmetra.app.android.business;

public final class TimeUnitFactoryKt {
}
