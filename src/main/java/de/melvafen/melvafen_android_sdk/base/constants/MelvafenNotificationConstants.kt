/*
 * Names the notification field holding its type and the two type values defined.
 */
package de.melvafen.melvafen_android_sdk.base.constants

object MelvafenNotificationConstants {

    // Type Field
    const val TYPE_FIELD = "type"

    // Values
    const val GENERIC = "Generic"

    const val NEW_RECEIPT = "NewReceipt"

}
