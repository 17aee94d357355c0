package de.ralmetra.app.android.ui.shared.deeplink

import com.urbanairship.remotedata.a_2
import de.ralmetra.tracking.event.buildEvent

/**
 * Either tracks the referrer of a deeplink or percent-encodes one byte into a builder,
 * depending on [switch_field].
 */
class DeeplinkTrackingEncoder : (Any) -> Unit {

    val switch_field: Int

    val target: Any

    val flag: Boolean

    /**
     * Encoder mode: flag decides whether a space becomes '+' rather than a percent escape.
     */
    constructor(new: StringBuilder, flag: Boolean) {
        this.switch_field = 1
        this.target = new
        this.flag = flag
    }

    /**
     * Tracking mode: flag decides whether the referrer event is sent. The invoke argument is
     * ignored in this mode.
     */
    constructor(flag: Boolean, deeplink: Deeplink) {
        this.switch_field = 0
        this.flag = flag
        this.target = deeplink
    }

    override operator fun invoke(`object`: Any) {
        when (switch_field) {
            0 -> {
                val deeplink = target as Deeplink
                if (flag) {
                    deeplink.tracking
                        .track(
                            buildEvent(
                                "referrer",
                                a_2(
                                    deeplink.uri,
                                    1
                                )
                            )
                        )
                }
            }

            else -> {
                val builder = target as StringBuilder
                val i = `object` as Byte
                // Unreserved bytes are kept, a space may become '+', the rest is percent-encoded
                if (!URL_ALPHABET.contains(i) && !UNRESERVED_SYMBOLS.contains(i)) {
                    // Byte 32 is the ASCII space. Without the flag it is percent-encoded like any
                    // other byte outside both sets.
                    if (flag && i == 32.toByte()) {
                        builder.append('+')
                    } else {
                        builder.append(percentEncode(i))
                    }
                } else {
                    // Only bytes in one of the two sets reach this line, and each is appended as
                    // the char of its code.
                    builder.append(i.toInt().toChar())
                }
            }
        }
    }
}

/** Letters and digits, kept as they are in an encoded URL part. */
private val URL_ALPHABET: Set<Byte> =
    (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

/** The other unreserved characters of RFC 3986, also kept. */
private val UNRESERVED_SYMBOLS: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

/** "%" and the byte's two upper-case hex digits, e.g. a space gives "%20". */
private fun percentEncode(byte: Byte): String = "%%%02X".format(byte.toInt() and 0xff)
