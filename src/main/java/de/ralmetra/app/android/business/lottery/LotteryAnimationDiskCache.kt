/*
 * An empty class with no members, fields or behavior of its own.
 */
package de.ralmetra.app.android.business.lottery

class LotteryAnimationDiskCache
