/*
 * Empty final class with no fields, methods or constructors declared.
 */
package de.ralmetra.app.android.business.store;

public final class StoreFactoryKt {
}
