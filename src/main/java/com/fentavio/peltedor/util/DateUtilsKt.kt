/*
 * UTC date helpers: a "yyyy-MM-dd HH:mm:ss" formatter, the current time in that form, and a check
 * whether an epoch-millisecond timestamp falls on today's UTC date.
 */
package com.fentavio.peltedor.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A new instance per call means no SimpleDateFormat, which is not thread-safe, is shared.
 */
internal fun createDateFormat(): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

internal fun currentDateString(): String =
    try {
        createDateFormat().format(System.currentTimeMillis())
    } catch (e: IllegalArgumentException) {
        ""
    }

internal fun Long.isSameDayUtc(): Boolean {
    val now: Calendar = Calendar.getInstance()
    val target: Calendar = Calendar.getInstance().also {
        it.timeInMillis = this
    }

    // Both calendars read fields in UTC, so days split at UTC midnight. A timestamp at 23:30 UTC
    // yesterday is false even when it is today locally.
    val timezoneUTC = TimeZone.getTimeZone("UTC")
    now.timeZone = timezoneUTC
    target.timeZone = timezoneUTC

    return now[Calendar.YEAR] == target[Calendar.YEAR] &&
        now[Calendar.MONTH] == target[Calendar.MONTH] &&
        now[Calendar.DAY_OF_MONTH] == target[Calendar.DAY_OF_MONTH]
}
