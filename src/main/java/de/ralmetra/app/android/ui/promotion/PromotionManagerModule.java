/*
 * Dagger module with no bindings in its body; the factories here only null-check it.
 */
package de.ralmetra.app.android.ui.promotion;

import dagger.Module;

@Module
public class PromotionManagerModule {
}
