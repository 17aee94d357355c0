package de.ralmetra.toolbox.serialization.serializer

import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Dates are written in UTC, so the device time zone never shifts them: as ISO 8601; read as ISO 8601 or, like the
 * Gson side's RalmetraUTCDateAdapter, as "yyyy-MM-dd HH:mm:ss" in UTC.
 */
object DateSerializer : KSerializer<Date> {
    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    override val descriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) =
        encoder.encodeString(DateTimeFormatter.ISO_INSTANT.format(value.toInstant()))

    override fun deserialize(decoder: Decoder): Date = decoder.decodeString().let { text ->
        runCatching { Date.from(OffsetDateTime.parse(text).toInstant()) }.getOrElse {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = utcTimeZone }.parse(text)!!
        }
    }
}
