/*
 * Declares the Retrofit endpoints for legal texts: confirming texts for an account, checking
 * whether an account has new texts in a given context, and fetching the texts for a context. The
 * account-scoped calls send the account hash as the Account-Hash header and the account id as the
 * accountId query parameter.
 */
package de.ralmetra.app.android.web.legal;

import de.ralmetra.app.android.web.legal.models.LegalsRequest;
import de.ralmetra.app.android.web.legal.models.LegalsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LegalWebService {

    /**
     * The LegalsRequest is serialized as the request body by Retrofit's configured converter. The
     * Completable only signals success or failure and carries no value.
     */
    @POST("/legal.ws/confirmLegalText")
    @NotNull
    Completable confirmLegalText(
            @Header("Account-Hash") @NotNull String accountHash,
            @Query("accountId") @NotNull String obfuscatedKundennummer,
            @Body @NotNull LegalsRequest updateDocumentsRequest);

    /**
     * Rx form of the check. The Single emits one LegalsResponse or an error.
     */
    @GET("/legal.ws/checkForNewLegalTexts")
    @NotNull
    Single<LegalsResponse> checkForNewLegalTexts(
            @Header("Account-Hash") @NotNull String accountHash,
            @Query("accountId") @NotNull String obfuscatedKundennummer,
            @Query("context") final int context
    );

    /**
     * Same endpoint as checkForNewLegalTexts, written in the shape of a Kotlin suspend function.
     * The trailing Continuation receives the LegalsResponse, so Retrofit's coroutine support
     * handles this call.
     */
    @GET("/legal.ws/checkForNewLegalTexts")
    @Nullable
    Object checkForNewLegalTextsAsync(
            @Header("Account-Hash") @NotNull String accountHash,
            @Query("accountId") @NotNull String obfuscatedKundennummer,
            @Query("context") final int context,
            @NotNull Continuation<? super LegalsResponse> continuation
    );

    /**
     * Sends no account header or account id, only the context integer.
     */
    @GET("/legal.ws/getLegalTexts")
    @NotNull
    Single<LegalsResponse> getLegalTexts(@Query("context") final int context);

}
