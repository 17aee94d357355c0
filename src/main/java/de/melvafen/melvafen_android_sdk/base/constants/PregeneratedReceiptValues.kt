/*
 * Holds the lease time, in minutes, of a pregenerated receipt.
 */
package de.melvafen.melvafen_android_sdk.base.constants

object PregeneratedReceiptValues {

    const val PREGENERATED_RECEIPT_LEASE_TIME_MINUTES = 15L

}
