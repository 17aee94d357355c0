/*
 * Dagger module class with no provider methods declared in its body.
 */
package de.ralmetra.app.android.ui.shopping;

@dagger.Module
public class ShoppingModule {
}
