package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.webservices.model.PromotionGroup;
import de.ralmetra.app.android.webservices.model.promotion.PromotionEanList;
import de.ralmetra.app.android.webservices.model.promotion.PromotionResponse;
import de.ralmetra.app.android.webservices.model.promotion.TagData;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Promotion endpoints. None of them sends an account id or Account-Hash.
 */
public interface PromotionWebService {

    /**
     * Page-based paging within one category.
     */
    @GET("promotion.ws/v2/promotions")
    Observable<PromotionResponse> fetchPromotions(@Query("categoryId") String categoryId,
                                                  @Query("page") int page);

    /**
     * Fetch all promotions available.
     */
    @GET("promotion.ws/v2/promotions/allcategories")
    Observable<PromotionResponse> fetchPromotionsOverview();

    /**
     * Fetch all promotions gtins and valid dates.
     */
    @GET("promotion.ws/v2/promotions/periodEans")
    Single<Response<List<PromotionEanList>>> fetchPromotionEanLists();

    /**
     * Fetch specific promotions for a given list of promotion gtins.
     */
    @POST("promotion.ws/v2/promotions/products")
    Single<List<PromotionV2>> fetchPromotionsForEans(@Body List<String> gtins);

    /**
     * Fetches a promotion by its GTIN.
     * @param gtin the promotion gtin
     */
    @GET("promotion.ws/v2/promotions/products/{ean}")
    Maybe<PromotionV2> fetchPromotionDetails(@Path("ean") String gtin);

    /**
     * Fetches a promotion by its GTIN from the offers endpoint.
     * @param gtin the promotion gtin
     */
    @GET("promotion.ws/v2/promotions/offers/{ean}")
    Maybe<PromotionV2> fetchPromotionDetailsForced(@Path("ean") String gtin);

    /**
     * Wrapped in Response with a caller-supplied Cache-Control value, so ResponseUtils.toOptional
     * can return empty when the data came from cache or as a 304.
     */
    @GET("promotion.ws/v2/promotions/searchData")
    Single<Response<List<SearchData>>> fetchSearchData(@Header("Cache-Control") String
                                                                          headerValue);

    /**
     * Same caching contract as fetchSearchData.
     */
    @GET("promotion.ws/v2/promotions/tagData")
    Single<Response<List<TagData>>> fetchTagData(@Header("Cache-Control") String headerValue);

    @GET("promotion.ws/v2/promotions/group/{groupId}")
    Single<PromotionGroup> getPromotionGroup(@Path("groupId") String groupId);
}
