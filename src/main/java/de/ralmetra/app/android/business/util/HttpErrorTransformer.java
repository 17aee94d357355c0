/*
 * Turns Retrofit error responses or throwables into HttpErrorResult values, parsing the error body
 * into a caller-given class with a fresh Gson. fromResponse() and the HttpException branch of
 * fromThrowable() both parse through parseErrorBody(). Other throwables yield status 0 and no
 * body.
 */
package de.ralmetra.app.android.business.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class HttpErrorTransformer {
    /**
     * Returns null when cls is null or when reading or JSON parsing fails. Those failures are
     * logged at debug level rather than thrown.
     */
    public static <T> T parseErrorBody(Response<?> response, Class<T> cls) {
        if (cls != null) {
            try {
                Gson gson = new GsonBuilder().create();
                String errorBody = response.errorBody().string();
                if (errorBody != null) {
                    return (T) gson.fromJson(new StringReader(errorBody), TypeToken.get((Type) cls));
                }
            } catch (JsonSyntaxException | IOException e) {
                Timber.Forest.d(e, "Failed to parse error response: %s", e.getMessage());
            }
        }
        return null;
    }

    public static <T> HttpErrorResult<T> fromResponse(Response<?> response, Class<T> cls) {
        return new HttpErrorResult<>(response.code(), parseErrorBody(response, cls));
    }

    public static <T> HttpErrorResult<T> fromThrowable(Throwable throwable, Class<T> cls) {
        // Only HttpException carries a response. Anything else, such as an IOException, gets
        // status code 0 and a network flag computed by ExceptionUtils.
        if (!(throwable instanceof HttpException)) {
            HttpErrorResult<T> httpErrorResult = new HttpErrorResult<>(throwable, 0, null);
            httpErrorResult.exception = throwable;
            return httpErrorResult;
        }
        HttpException httpException = (HttpException) throwable;
        return new HttpErrorResult<>(throwable, httpException.code(), parseErrorBody(httpException.response(), cls));
    }
}
