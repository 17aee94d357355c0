package de.melvafen.melvafen_android_sdk.base.config.internal

/**
 * Keys for fetching meta data from manifest files.
 */
object MetaDataConfig {

    /**
     * Must equal the android:name of the meta-data entry in the app manifest.
     */
    const val MELVAFEN_BASE_URL_KEY = "melvafen_base_url"

}
