/*
 * Declares an empty final class with no fields or methods.
 */
package de.ralmetra.app.android.business.cart;

public final class CartModificationFactoryKt {}
