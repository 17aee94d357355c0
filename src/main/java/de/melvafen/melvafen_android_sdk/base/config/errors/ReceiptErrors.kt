/*
 * Groups the numeric code, error name and message used when deleting receipts fails.
 */
package de.melvafen.melvafen_android_sdk.base.config.errors

object ReceiptErrors {

    const val FAILED_DELETION = 480

    const val FAILED_DELETION_ERROR = "receipts-delete-failed"

    const val FAILED_DELETION_MESSAGE = "Failed to delete receipts"

}
