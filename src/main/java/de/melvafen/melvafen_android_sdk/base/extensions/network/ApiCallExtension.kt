/*
 * Wraps suspend network calls in ApiResult values and then reshapes successful results.
 * safeApiCall runs the call on a given dispatcher. It maps a Retrofit Response status code to
 * Success, EmptySuccess or GenericError, and turns thrown exceptions into NetworkError or a
 * default generic error. The private helpers parse error bodies with the shared Gson instance and
 * log instead of throwing when reading or parsing fails. The extension functions take an existing
 * ApiResult and change only its Success case, passing error and empty results through as they are.
 */
package de.melvafen.melvafen_android_sdk.base.extensions.network

import android.net.Uri
import android.util.Log
import com.google.gson.JsonSyntaxException
import de.melvafen.melvafen_android_sdk.base.config.errors.DefaultErrors
import de.melvafen.melvafen_android_sdk.base.models.continuation.ContinuationReceiptList
import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.network.response.error.ErrorBody
import de.melvafen.melvafen_android_sdk.base.models.network.response.error.ErrorResponse
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.SafeParsableReceiptList
import de.melvafen.melvafen_android_sdk.base.provider.file.CachedFileProvider
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

/**
 * Reads the error body as text, parses it as an ErrorBody and keeps only the first entry of its
 * errors list. A missing body, an empty list, or read and parse failures all give null, so the
 * caller falls back to a status-based ErrorResponse.
 */
private fun convertApiResultErrorBody(apiResult: Response<*>): ErrorResponse? {
    return try {
        val errorStringBody = apiResult.errorBody()?.charStream()?.readText()
        val errorResponse = GsonProvider.mainGsonInstance.fromJson(errorStringBody, ErrorBody::class.java)

        errorResponse?.errors?.firstOrNull()
    } catch (exception: JsonSyntaxException) {
        Log.w("[Melvafen SDK]", "JSON Parsing failed: ${exception.message}")
        null
    } catch (exception: IOException) {
        Log.w("[Melvafen SDK]", "IO Exception occurred: ${exception.message}")
        null
    } catch (exception: ArrayIndexOutOfBoundsException) {
        Log.w("[Melvafen SDK]", "ArrayIndexOutOfBoundsException occurred: ${exception.message}")
        null
    }
}

/**
 * Returns the raw error body text of the exception's response, or null when there is no response
 * or body or reading it fails.
 */
private fun getErrorMessage(httpException: HttpException): String? {
    return try {
        httpException.response()?.errorBody()?.string()
    } catch (exception: JsonSyntaxException) {
        Log.w("[Melvafen SDK]", "JSON Parsing failed: ${exception.message}")
        null
    } catch (exception: IOException) {
        Log.w("[Melvafen SDK]", "IO Exception occurred: ${exception.message}")
        null
    }
}

/**
 * Parses the text directly as one ErrorResponse, unlike the ErrorBody wrapper handled above.
 * Malformed JSON is logged and yields null.
 */
private fun convertStringToErrorBody(jsonError: String?): ErrorResponse? {
    return try {
        GsonProvider.mainGsonInstance.fromJson(jsonError, ErrorResponse::class.java)
    } catch (exception: JsonSyntaxException) {
        Log.w("[Melvafen SDK]", "JSON Parsing failed: ${exception.message}")
        null
    }
}

/**
 * With emitResult set to false, a successful call reports EmptySuccess and its value is dropped.
 * The call itself runs inside withContext, so it executes on the given dispatcher.
 */
suspend fun <T : Any> safeApiCall(dispatcher: CoroutineDispatcher, emitResult: Boolean = true, apiCall: suspend () -> T):
        ApiResult<T> {
    return withContext(dispatcher) {
        try {
            val result = apiCall.invoke()
            if (result is Response<*>) {
                // The status comes from the raw OkHttp response. For example, 200 with emitResult
                // true gives Success(response), and with false gives EmptySuccess.
                when (result.raw().code) {
                    200 -> {
                        if (emitResult) {
                            ApiResult.Success(result as T)
                        } else {
                            ApiResult.EmptySuccess
                        }
                    }
                    // Both 201 and 204 become EmptySuccess whatever emitResult is, and the result
                    // is returned from the withContext block straight away.
                    204, 201 -> {
                        return@withContext ApiResult.EmptySuccess
                    }
                    // A 302 counts as success only when emitResult is true. Otherwise it is
                    // reported as a GenericError built the same way as other codes.
                    302 -> {
                        if (emitResult) {
                            ApiResult.Success(result as T)
                        } else {
                            val errorBody = convertApiResultErrorBody(result) ?: ErrorResponse(result.raw().code.toString(), result.raw().message)
                            ApiResult.GenericError(result.raw().code, errorBody)
                        }
                    }
                    else -> {
                        // For any other code, such as 404, the first parsed error is used. Failing
                        // that, it is ErrorResponse("404", HTTP status message).
                        val errorBody = convertApiResultErrorBody(result) ?: ErrorResponse(result.raw().code.toString(), result.raw().message)
                        ApiResult.GenericError(result.raw().code, errorBody)
                    }
                }
            } else {
                // A value that is not a Response has no status code to check, so it is treated as
                // success.
                if (emitResult) {
                    ApiResult.Success(result)
                } else {
                    ApiResult.EmptySuccess
                }
            }
        } catch (exception: IOException) {
            // An IOException from the call, such as a failed connection, becomes NetworkError.
            Log.w("[Melvafen SDK]", "IOException during API Call")
            ApiResult.NetworkError
        } catch (exception: HttpException) {
            // If the body text is missing, errorMessage.toString() turns the null into the text
            // "null" for the fallback message.
            val errorMessage = getErrorMessage(exception)
            val errorBody = (convertStringToErrorBody(jsonError = errorMessage)
                ?: ErrorResponse(exception.code().toString(), errorMessage.toString()))
            val code = exception.code()
            Log.w("[Melvafen SDK]", "$code ${exception.message()}")

            ApiResult.GenericError(code, errorBody)
        } catch (exception: CancellationException) {
            // Coroutine cancellation uses this same exception type, so a cancelled call returns
            // the default generic error instead of propagating.
            Log.w("[Melvafen SDK]", "Job was canceled")
            DefaultErrors.unknownGenericError
        } catch (exception: Throwable) {
            Log.e("[Melvafen SDK]", "Unknown Error occurred")
            DefaultErrors.unknownGenericError
        }
    }
}

/**
 * Receiver form of [safeApiCall] for callers that hold the dispatcher.
 */
@JvmName("safeApiCallOnDispatcher")
suspend fun <T : Any> CoroutineDispatcher.safeApiCall(emitResult: Boolean = true, call: suspend () -> T): ApiResult<T> =
    safeApiCall(this, emitResult, call)

/**
 * A Success is replaced by EmptySuccess and its value is discarded, while the other cases are
 * returned as they are under the list result type.
 */
inline fun <reified T : Any> ApiResult<Any>.toListTypeResult(type: KClass<T>): ApiResult<List<T>> {
    return when (this) {
        is ApiResult.Success -> ApiResult.EmptySuccess
        is ApiResult.GenericError -> this
        is ApiResult.NetworkError -> this
        is ApiResult.EmptySuccess -> this
    }
}

/**
 * Like the list variant, a Success becomes EmptySuccess and the other cases pass through
 * unchanged.
 */
inline fun <K : Any, reified T : Any> ApiResult<K>.toTypeResult(type: KClass<T>): ApiResult<T> {
    return when (this) {
        is ApiResult.Success -> ApiResult.EmptySuccess
        is ApiResult.GenericError -> this
        is ApiResult.NetworkError -> this
        is ApiResult.EmptySuccess -> this
    }
}

fun <T : Any> ApiResult<Response<T>>.convertResponseToType() : ApiResult<T> {
    return when(this){
        is ApiResult.Success -> {
            // A successful response with a null body turns into the default generic error.
            val body = this.value.body() ?: return DefaultErrors.unknownGenericError

            ApiResult.Success(body)
        }
        is ApiResult.GenericError -> this
        is ApiResult.NetworkError -> this
        is ApiResult.EmptySuccess -> this
    }
}

fun ApiResult<ResponseBody>.toUriResult(fileName: String, applicationId: String) : ApiResult<Uri> {
    return when(this){
        is ApiResult.EmptySuccess -> this
        is ApiResult.GenericError -> this
        is ApiResult.NetworkError -> this
        is ApiResult.Success -> {
            // Writes the body's byte stream to a cached PDF file. A null Uri, meaning the save
            // failed, is reported as GenericError with code 405.
            val uri = CachedFileProvider.getCachedPDFUri(fileName, this.value.byteStream(), applicationId)

            if(uri != null){
                ApiResult.Success(uri)
            } else{
                ApiResult.GenericError(405, ErrorResponse("405", "Failed to save pdf to cached files"))
            }
        }
    }
}

fun ApiResult<Response<SafeParsableReceiptList>>.convertReceiptResponseToContinuationType() : ApiResult<ContinuationReceiptList> {
    return when(this){
        is ApiResult.EmptySuccess -> this
        is ApiResult.GenericError -> this
        is ApiResult.NetworkError -> this
        is ApiResult.Success -> {
            val body = this.value.body() ?: return DefaultErrors.unknownGenericError

            // The continuation token is read from the response headers and stays null when the
            // header is absent.
            val continuationToken = this.value.raw().headers["ContinuationToken"]
            // A missing Total-Count header counts as 0. A value that is not numeric makes toInt
            // throw a NumberFormatException.
            val totalCount =  this.value.raw().headers["Total-Count"]?.toInt() ?: 0

            ApiResult.Success(ContinuationReceiptList(body.bills, continuationToken, totalCount))
        }
    }
}
