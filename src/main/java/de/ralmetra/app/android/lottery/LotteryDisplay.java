/*
 * Declares an empty package-private class with no fields or methods.
 */
package de.ralmetra.app.android.lottery;

class LotteryDisplay {}
