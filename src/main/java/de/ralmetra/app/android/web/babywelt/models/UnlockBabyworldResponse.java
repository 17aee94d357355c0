package de.ralmetra.app.android.web.babywelt.models;

import retrofit2.Response;

/**
 * Wrapper class for encapsulating the result of a Babyworld unlock call.
 */
public class UnlockBabyworldResponse {

    private final boolean success;
    private final boolean alreadyLinked;

    public UnlockBabyworldResponse(final Response response) {
        // Only an exact 200 counts as success; other 2xx codes such as 204 do not.
        success = response.isSuccessful() && response.code() == 200;
        // 412 means already linked, so success and alreadyLinked are never both true.
        alreadyLinked = response.code() == 412;
    }

    /**
     * @return true if this babyworld is already linked to the account
     */
    public boolean isAlreadyLinked() {
        return alreadyLinked;
    }

    /**
     * @return true if the BabyWorld unlock was successful (but false if any error occurred)
     */
    public boolean isSuccess() {
        return success;
    }
}
