/*
 * Retrofit endpoints for newsletters under "newsletter.ws". The two getNewsletter overloads take
 * no Account-Hash header. The babywelt add, delete and status calls and the general save and
 * status calls identify the user by the Account-Hash header and the accountId query parameter.
 */
package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.webservices.model.newsletter.AddBabyweltNewsletterResponse;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterContainer;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterestsStatus;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus;
import de.ralmetra.app.android.webservices.model.newsletter.SaveBabyweltNewsletterSubscriptionsRequest;
import de.ralmetra.app.android.webservices.model.newsletter.SaveNewsletterSubscriptionsRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsletterWebService {

    /**
     * Lists the newsletters without any account parameters.
     */
    @GET("newsletter.ws/newsletters")
    Observable<NewsletterContainer> getNewsletter();

    /**
     * Overload by parameters: fetches a legal note for the given note id and version and returns
     * it as a Policy.
     */
    @GET("newsletter.ws/legalnotes/{noteId}")
    Observable<Policy> getNewsletter(@Path("noteId") String noteId, @Query("version") int version);

    /**
     * Sends the babywelt subscription request and returns the server's add response.
     */
    @POST("newsletter.ws/babywelt/add")
    Single<AddBabyweltNewsletterResponse> babyweltAdd(@Header("Account-Hash") String accountHash,
                                                      @Query("accountId") String accountId,
                                                      @Body SaveBabyweltNewsletterSubscriptionsRequest request);

    /**
     * The IP address for the unsubscription is passed as a query parameter, not in a body.
     */
    @DELETE("newsletter.ws/babywelt/delete")
    Completable babyweltDelete(@Header("Account-Hash") String accountHash,
                               @Query("accountId") String accountId,
                               @Query("unsubscriptionIp") String unsubscriptionIp);

    /**
     * Reads the babywelt newsletter status for the account.
     */
    @GET("newsletter.ws/babywelt/status")
    Single<NewsletterStatus> babyweltStatus(@Header("Account-Hash") String accountHash,
                                            @Query("accountId") String accountId);

    /**
     * Saves the general newsletter subscriptions; only success or failure is reported.
     */
    @POST("newsletter.ws/save")
    Completable save(@Header("Account-Hash") String accountHash,
                     @Query("accountId") String accountId,
                     @Body SaveNewsletterSubscriptionsRequest req);

    /**
     * Returns the account's newsletter interest status.
     */
    @GET("newsletter.ws/status")
    Single<NewsletterInterestsStatus> status(@Header("Account-Hash") String accountHash,
                                             @Query("accountId") String accountId);
}
