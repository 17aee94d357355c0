/*
 * Declares a Dagger module class that contains no provider methods itself.
 */
package de.ralmetra.app.android.lottery;

@dagger.Module
public class LotteryModule {}
