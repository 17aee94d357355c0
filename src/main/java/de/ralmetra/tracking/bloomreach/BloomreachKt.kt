@file:JvmName("BloomreachKt")

package de.ralmetra.tracking.bloomreach

import com.bloomreach.discovery.pixel.model.VisitorType

fun buildCookie(
    uuid: String,
    type: VisitorType,
): String {
    // Example: uuid "42" gives "uid=42:v=app:ts=0:hc=" followed by type.hitCount. The uuid is inserted
    // unescaped.
    return buildString {
        append("uid=")
        append(uuid)
        append(":v=")
        append("app")
        append(":ts=")
        append(0)
        append(":hc=")
        append(type.hitCount)
    }
}
