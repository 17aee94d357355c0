/*
 * Central constants for the HTTP layer: status codes, timeout, client id, base URL and endpoint
 * paths relative to it. Paths with an {id} segment are templates, and RECEIPT_ID_PARAMETER names
 * that segment.
 */
package de.melvafen.melvafen_android_sdk.base.config.internal

object ApiConfig {

    const val SUCCESS_CODE = 200

    const val CREATED = 201

    const val NO_DATA = 204

    const val REDIRECT = 302

    const val BAD_REQUEST = 400

    const val FILE_ERROR_CODE = 405

    const val FILE_ERROR_MSG = "Failed to save pdf to cached files"

    const val CLIENT_TIMEOUT_SECONDS = 30L

    const val CURRENT_API_VERSION = "api/v4/"

    private const val PROD_API_URL = "https://receipts-service.example/"

    const val DEFAULT_MELVAFEN_CLIENT_ID = "00000000-0000-0000-0000-000000000000"

    var melvafenClientId: String? = null

    /**
     * Mutable and internal, so it can be changed from inside the module. It defaults to the host
     * joined with the version segment; the host ends in a slash and so does the version, so a path
     * such as "receipt" appends directly as host/api/v4/receipt.
     */
    internal var baseUrl = PROD_API_URL + CURRENT_API_VERSION

    const val CLIENT_ID = "clientId"

    const val USER_PATH = "user"

    const val USER_QR_CODE_DATA = "user/qr"

    const val RECEIPT = "receipt"

    const val RECEIPT_BY_ID = "receipt/{id}"

    // Used to fetch PDF on export
    const val RECEIPT_PDF_EXPORT = "receipt/{id}/pdf"

    const val RECEIPT_SET_IS_FAVOURITE = "receipt/{id}/favourite"

    const val UPDATE_RECEIPT_NOTE = "receipt/{id}/note"

    // Used to export 2+ PDFs
    const val EXPORT_RECEIPTS = "receipt/export"

    const val RECEIPT_ID_PARAMETER = "id"

    const val TOKEN_HEADER_VALUE = "Authorization"

    /**
     * Ends in a space so a token can be appended straight after it to form the Authorization
     * header value.
     */
    const val TOKEN_PREFIX = "Bearer "

    const val AUTHENTICATION_REFRESH = "authentication/refresh"

}
