/*
 * Empty final class with no fields, methods or constructors declared.
 */
package de.ralmetra.app.android.business.product;

public final class ProductRepositoryKt {
}
