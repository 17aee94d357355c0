/*
 * Classifies throwables as Retrofit HTTP errors or as network failures, where any TimeoutException
 * or IOException subclass counts as network.
 */
package de.ralmetra.app.web

import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

fun Throwable.isHttpException() = this is HttpException
fun Throwable.isNetworkException() = this is TimeoutException || this is IOException
