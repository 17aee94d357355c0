/*
 * Empty Dagger module type; its factory only null-checks an instance of it and never calls into
 * it.
 */
package de.ralmetra.app.android.ui.lottery;

@dagger.Module
public class LotteryModule {
}
