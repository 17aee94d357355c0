/*
 * Form-encoded POSTs to the token services. The two requestAccessToken overloads differ only in
 * whether username and password fields are sent. revokeToken sends the access token together with
 * the client credentials.
 */
package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.dao.model.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenWebService {

    /**
     * Sends the user's email in the username form field together with the password and the client
     * fields.
     */
    @FormUrlEncoded
    @POST("accesstokenservice")
    Single<Token> requestAccessToken(@Field("client_id") String clientId,
                                       @Field("client_secret") String clientSecret,
                                       @Field("grant_type") String grantType,
                                       @Field("scope") String scope,
                                       @Field("username") String email,
                                       @Field("password") String password);

    /**
     * Same endpoint without user credentials; only the client id, secret, grant type and scope are
     * posted.
     */
    @FormUrlEncoded
    @POST("accesstokenservice")
    Single<Token> requestAccessToken(@Field("client_id") String clientId,
                                       @Field("client_secret") String clientSecret,
                                       @Field("grant_type") String grantType,
                                       @Field("scope") String scope);

    /**
     * Only completion or an error is reported; the response body is not read.
     */
    @FormUrlEncoded
    @POST("revoketokenservice ")
    Completable revokeToken(@Field("client_id") String clientId,
                            @Field("client_secret") String clientSecret,
                            @Field("token") String accessToken);
}
