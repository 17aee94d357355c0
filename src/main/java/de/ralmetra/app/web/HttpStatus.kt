/*
 * Names HTTP status codes for comparing with a response code, as isNotFoundError does with 404,
 * and only these codes are defined.
 */
package de.ralmetra.app.web

object HttpStatus {
    const val OK = 200
    const val NO_CONTENT = 204
    const val NOT_MODIFIED = 304
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val FORBIDDEN = 403
    const val NOT_FOUND = 404
    const val METHOD_NOT_ALLOWED = 405
    const val CONFLICT = 409
    const val PRECONDITION_FAILED = 412
    const val UPGRADE_REQUIRED = 426
    const val IM_A_TEAPOT = 418
    const val UNPROCESSABLE_ENTITY = 422
    const val INTERNAL_SERVER_ERROR = 500
    const val BAD_GATEWAY = 502
    const val SERVICE_UNAVAILABLE = 503
    const val GATEWAY_TIMEOUT = 504
}
