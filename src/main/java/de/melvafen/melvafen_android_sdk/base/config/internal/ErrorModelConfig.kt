/*
 * Keys read from API error payloads; API_ERROR_MESSAGE maps to "title", while
 * API_ERROR_BODY_MESSAGE maps to "message".
 */
package de.melvafen.melvafen_android_sdk.base.config.internal

object ErrorModelConfig {

    const val API_ERROR_NAME = "error"

    const val API_ERROR_STATUS = "status"

    const val API_ERROR_MESSAGE = "title"

    const val API_ERROR_DESCR = "error_description"

    const val API_ERROR_BODY_CODE = "code"

    const val API_ERROR_BODY_MESSAGE = "message"

}
