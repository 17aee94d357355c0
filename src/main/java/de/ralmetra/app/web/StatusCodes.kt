/*
 * Returns true only when the response status is exactly 404.
 */
package de.ralmetra.app.web

import retrofit2.Response

fun Response<*>.isNotFoundError() = code() == HttpStatus.NOT_FOUND
