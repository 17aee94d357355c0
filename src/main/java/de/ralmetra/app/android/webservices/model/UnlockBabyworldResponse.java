/*
 * Reduces a Retrofit response to two flags read from its HTTP status code.
 */
package de.ralmetra.app.android.webservices.model;

import retrofit2.Response;

public class UnlockBabyworldResponse {

    private final boolean alreadyLinked;

    private final boolean success;

    public UnlockBabyworldResponse(final Response response) {
        // isSuccessful accepts any 2xx code, but the extra check narrows success to exactly 200,
        // so a 204 gives false.
        this.success = response.isSuccessful() && response.code() == 200;
        // A 412 gives success false and alreadyLinked true.
        this.alreadyLinked = response.code() == 412;
    }

    public boolean isAlreadyLinked() {
        return alreadyLinked;
    }

    public boolean isSuccess() {
        return success;
    }
}
