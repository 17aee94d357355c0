/*
 * Declares the HTTP endpoints of the newsletter service as a Retrofit interface, returning RxJava
 * 2 types so that each request runs when a caller subscribes. The two read calls without account
 * data fetch the newsletter list and a legal note by id and version. Every other call identifies
 * the user by sending the same pair: an Account-Hash header and an accountId query parameter. The
 * general newsletter and the babywelt newsletter each have a status call, a subscribe call and a
 * delete call, and both delete calls also send the unsubscribing IP as a query parameter.
 */
package de.ralmetra.app.android.web.newsletter;

import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.web.newsletter.models.AddBabyweltNewsletterResponse;
import de.ralmetra.app.android.web.newsletter.models.NewsletterContainer;
import de.ralmetra.app.android.web.newsletter.models.NewsletterStatus;
import de.ralmetra.app.android.web.newsletter.models.SaveBabyweltNewsletterSubscriptionsRequest;
import de.ralmetra.app.android.web.newsletter.models.SaveNewsletterSubscriptionsRequest;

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

    @GET("newsletter.ws/newsletters")
    Observable<NewsletterContainer> getNewsletter();

    /**
     * Overloads the name getNewsletter but targets the legal notes path. noteId fills the {noteId}
     * segment, version goes into the query string, and the response body is read as a Policy.
     */
    @GET("newsletter.ws/legalnotes/{noteId}")
    Observable<Policy> getNewsletter(@Path("noteId") String noteId, @Query("version") int version);

    @POST("newsletter.ws/save")
    Completable save(@Header("Account-Hash") String accountHash,
                     @Query("accountId") String accountId,
                     @Body SaveNewsletterSubscriptionsRequest request);

    @GET("newsletter.ws/status")
    Single<NewsletterStatus> status(@Header("Account-Hash") String accountHash,
                                    @Query("accountId") String accountId);

    @DELETE("newsletter.ws/delete")
    Completable delete(@Header("Account-Hash") String accountHash,
                       @Query("accountId") String accountId,
                       @Query("unsubscriptionIp") String unsubscriptionIp);

    @GET("newsletter.ws/babywelt/status")
    Single<NewsletterStatus> babyweltStatus(@Header("Account-Hash") String accountHash,
                                            @Query("accountId") String accountId);

    @POST("newsletter.ws/babywelt/add")
    Single<AddBabyweltNewsletterResponse> babyweltAdd(@Header("Account-Hash") String accountHash,
                                                      @Query("accountId") String accountId,
                                                      @Body SaveBabyweltNewsletterSubscriptionsRequest request);

    @DELETE("newsletter.ws/babywelt/delete")
    Completable babyweltDelete(@Header("Account-Hash") String accountHash,
                               @Query("accountId") String accountId,
                               @Query("unsubscriptionIp") String unsubscriptionIp);
}
