/*
 * Declares an empty Dagger module class with no provider methods of its own.
 */
package de.ralmetra.app.android.promotion;

import dagger.Module;

@Module
public class PromotionManagerModule {

}
