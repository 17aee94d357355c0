/*
 * Empty Dagger module; the shopping factories only null-check an instance of it.
 */
package de.ralmetra.app.android.shopping;

import dagger.Module;

@Module
public class ShoppingModule {
}
