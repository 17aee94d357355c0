/*
 * Builds a validity message by inserting a numeric date range, formatted by formatRange, into a
 * string resource template.
 */
@file:JvmName("ValidityKt")

package de.ralmetra.android.ui.datetime

import de.ralmetra.android.ui.R

import android.content.Context
import kotlin.ranges.ClosedRange
import kotlinx.datetime.LocalDate

fun ClosedRange<LocalDate>.getValidityMessage(context: Context): String =
    context.getString(
        R.string.core_ux_validity_message_template,
        formatRange(context, RsmDateFormat.NUMERIC),
    )
