/*
 * Declares an empty final class with no members.
 */
package de.ralmetra.app.android.ui.product;

public final class ProductShippingUiModelKt {}
