/*
 * Names of the two databases and their cached tables, plus prefixes for grouped column names.
 */
package de.melvafen.melvafen_android_sdk.base.config.internal

object DatabaseConfig {

    const val AUTH_DATABASE = "auth_database"

    const val RECEIPT_DB_NAME = "receipt_db"

    const val CACHED_RECEIPT_TABLE = "cached_receipts"

    const val CACHED_USER_TABLE = "user_data"

    const val CACHED_QR_CODE_TABLE = "qr_code_data"

    /**
     * Same string as CACHED_USER_NOTIFICATION, so both name one table.
     */
    const val CACHED_RECEIPT_USER_NOTIFICATION = "user_notification"

    const val CACHED_RECEIPT_HEAD_PREFIX = "head_"

    const val CACHED_RECEIPT_DATA_PREFIX = "data_"

    const val CACHED_RECEIPT_MISC_PREFIX = "misc_"

    const val CACHED_SELLER_PREFIX = "seller_"

    /**
     * Starts with "seller_", so a prefix check against CACHED_SELLER_PREFIX also matches these
     * names.
     */
    const val CACHED_SELLER_ADDRESS_PREFIX = "seller_address_"

    const val CACHED_USER_NOTIFICATION = "user_notification"
}
