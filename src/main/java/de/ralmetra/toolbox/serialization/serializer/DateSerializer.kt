package de.ralmetra.toolbox.serialization.serializer

import java.util.TimeZone

/** Dates are written in UTC, so the device time zone never shifts them. */
object DateSerializer {
    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
}
