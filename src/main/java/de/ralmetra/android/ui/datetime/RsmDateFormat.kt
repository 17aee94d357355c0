/*
 * Selects which pattern resources the date formatting functions read from.
 */
package de.ralmetra.android.ui.datetime

enum class RsmDateFormat {
    NUMERIC,

    NUMERIC_WITH_WEEKDAY,

    WEEKDAY,
}
