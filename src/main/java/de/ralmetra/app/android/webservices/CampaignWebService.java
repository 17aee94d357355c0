package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.webservices.model.BannerWeb;
import de.ralmetra.app.android.webservices.model.CampaignStatus;
import de.ralmetra.app.android.webservices.model.CampaignWeb;
import de.ralmetra.app.android.webservices.model.SubscribeCampaign;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Campaign endpoints take the account as an accountId query parameter, plus the Account-Hash
 * header.
 */
public interface CampaignWebService {

    /**
     * Fetch a list of campaigns for the given account id with given <code>accountHash</code>,
     * filtered by the given <code>campaignType</code>.
     */
    @GET("campaign.ws/list")
    Single<List<CampaignWeb>> list(@Query("accountId") String accountId,
                                   @Header("Account-Hash") String accountHash,
                                   @Query("campaignType") int campaignType);

    /**
     * Subscribe for a campaign with given <code>campaignId</code> for the given <code>accountId</code>.
     */
    @POST("campaign.ws/join")
    Completable subscribe(@Query("accountId") String accountId,
                          @Header("Account-Hash") String accountHash,
                          @Query("campaignId") long campaignId,
                          @Body SubscribeCampaign subscribe);

    /**
     * Quit a subscription for a campaign with given <code>campaignId</code> for the given <code>accountId</code>.
     */
    @POST("campaign.ws/quit")
    Completable quit(@Query("accountId") String accountId,
                     @Header("Account-Hash") String accountHash,
                     @Query("campaignId") long campaignId);

    /**
     * Fetch a list of campaigns ID with status for the given account id with given <code>accountHash</code>.
     */
    @GET("campaign.ws/status")
    Single<List<CampaignStatus>> status(@Query("accountId") String accountId,
                                        @Header("Account-Hash") String accountHash);


    /**
     * Wrapped in Response and given a Cache-Control header, so ResponseUtils.toOptional can treat
     * a 304 or a cache-only answer as empty.
     */
    @GET("campaign.ws/content")
    Single<Response<List<BannerWeb>>> fetch(@Query("accountId") String accountId,
                                            @Header("Account-Hash") String accountHash,
                                            @Header("Cache-Control") String cacheControl);

}
