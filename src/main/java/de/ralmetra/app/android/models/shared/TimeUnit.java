package de.ralmetra.app.android.models.shared;

/**
 * period of time units
 */
public enum TimeUnit {
	/**
	 * After UNKNOWN, units run from shortest to longest, so ordinal and compareTo follow period
	 * length.
	 */
	UNKNOWN,
	SECOND,
	HOUR,
	DAY,
	WEEK,
	MONTH
}
