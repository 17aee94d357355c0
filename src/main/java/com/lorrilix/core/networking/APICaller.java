/*
 * Builds and holds the app's single OkHttp client and Retrofit instance, waiting until core setup
 * reports finished before creating them, and hands out lazily cached Retrofit service proxies.
 * Every request passes through an interceptor that adds language, device, client, user, site and
 * shopping-session headers. The same interceptor times each call: a delayed runnable counts calls
 * that pass 70% of the read timeout, and after enough slow calls in a row a slow-network
 * notification may be posted on the UI thread. Changing the base URL or clearing the cache drops
 * the cached proxies and rebuilds the client and Retrofit together.
 */
package com.lorrilix.core.networking;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.lorrilix.core.R;
import com.lorrilix.core.LorrilixCoreSetup;
import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.networking.address.AddressValidationRestService;
import com.lorrilix.core.networking.cart.CartRestService;
import com.lorrilix.core.networking.verification.AgeVerificationRestService;
import com.lorrilix.core.networking.home.HomeItem;
import com.lorrilix.core.networking.home.HomeItemDeserializer;
import com.lorrilix.core.networking.home.HomeService;
import com.lorrilix.core.networking.network.ConnectivityRepository;
import com.lorrilix.core.networking.network.NetworkStatus;
import com.lorrilix.core.networking.network.NetworkType;
import com.lorrilix.core.networking.payment.OrderResponseJsonDeserializer;
import com.lorrilix.core.networking.payment.PaymentActionJsonDeserializer;
import com.lorrilix.core.networking.payment.PaymentRestService;
import com.lorrilix.core.networking.payment.methods.PaymentMethodJsonDeserializer;
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse;
import com.lorrilix.core.networking.payment.response.OrderResponse;
import com.lorrilix.core.networking.payment.response.PaymentActionResponse;
import com.lorrilix.core.networking.product.ProductRestResponse;
import com.lorrilix.core.networking.product.ProductRestResponseDeserializer;
import com.lorrilix.core.networking.product.ProductRestService;
import com.lorrilix.core.networking.search.SearchRestService;
import com.lorrilix.core.networking.search.SearchResultDeserializer;
import com.lorrilix.core.networking.search.response.results.SearchResult;
import com.lorrilix.core.networking.site.SiteRestService;
import com.lorrilix.core.networking.trace.TraceRestService;
import com.lorrilix.core.networking.userfeedback.UserFeedbackRestService;
import com.lorrilix.core.networking.version.VersionInfoRestService;
import com.lorrilix.core.networking.voucher.VoucherRestService;
import com.lorrilix.core.notifications.NotificationCenter;
import com.lorrilix.core.notifications.Notifications;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.support.preference.LorrilixSettings;
import com.lorrilix.core.user.User;
import com.lorrilix.core.user.UserProfileRepositoryProvider;
import com.lorrilix.util.thread.ThreadUtils;
import com.lorrilix.util.util.ContextProvider;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * Subclasses can change the starting URL through defaultBaseUrl, the user id through getUserId,
 * and the response through handleRequestResponse, since these are public and not final.
 */
public class APICaller {

    /**
     * Applied in seconds to connect, read and write, so each phase gets 10 seconds by default.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    /**
     * Appended to the base URL as a path segment by getBaseUrl.
     */
    public static final int API_VERSION = 18;

    /**
     * Null until core setup finishes and createHTTPClient runs; replaced, not reused, by
     * clearCache.
     */
    protected OkHttpClient mOkHttpClient;
    /**
     * Built with the same client and the base URL current at build time; every service getter
     * dereferences it, so none may be called before setup has finished.
     */
    protected Retrofit mRetrofit;

    protected static APICaller sInstance;

    protected static final String HEADER_PARAM_SUID = "suid";
    protected static final String HEADER_PARAM_DEVICE_ID = "deviceId";
    protected static final String HEADER_PARAM_LANGUAGE = "Accept-Language";
    protected static final String HEADER_PARAM_CLIENT_INFO = "X-LORRILIX-CLIENT-INFO";
    protected static final String HEADER_PARAM_STORE_ID = "X-LORRILIX-SITEID";
    protected static final String HEADER_PARAM_LOYALTY = "X-LORRILIX-LOYALTY";
    protected static final String HEADER_PARAM_CUSTOMER_ID = "customerId";
    protected static final String HEADER_PARAM_SHOPPING_SESSION_ID = "X-LORRILIX-SHOPPINGSESSIONID";

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so the
     * slow-request runnable runs on that thread rather than on the network thread.
     */
    private Handler mSlowNetworkHandler = new Handler();
    /**
     * Count of slow requests since the last fast one or the last alert; read and written only
     * while holding mSlowRequestLock.
     */
    private Integer mNumberOfSlowRequests = 0;
    private final Lock mSlowRequestLock = new ReentrantLock();

    private ShopmapRestService mShopmapRestService;
    private PaymentRestService mPaymentRestService;
    private AgeVerificationRestService mAgeVerificationRestService;
    private SearchRestService mSearchRestService;
    private SiteRestService mSiteRestService;
    private VoucherRestService mVoucherRestService;
    private CartRestService mCartRestService;
    private ProductRestService mProductRestService;
    private VersionInfoRestService mVersionInfoRestService;
    private AddressValidationRestService mAddressValidationRestService;
    private HomeService mHomeService;
    private TraceRestService mTraceRestService;
    private UserFeedbackRestService mUserFeedbackService;


    /**
     * Kept without the version suffix; getBaseUrl adds it when Retrofit is built.
     */
    private String mBaseUrl;

    /**
     * Sets baseUrl to defaultBaseUrl.
     * Creates OkHttpClient and Retrofit once the core setup has finished.
     */
    public APICaller() {
        // Read while the object is being constructed, so an override of defaultBaseUrl sets the
        // starting URL.
        mBaseUrl = defaultBaseUrl();

        // LiveData requires observeForever on the main thread, so the constructor must run there;
        // the observer fires at once if setup has already finished.
        LorrilixCoreSetup.isFinished().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinished) {
                // The null check stops a second client from being built if the value is emitted
                // again before the observer is removed.
                if (isFinished && mOkHttpClient == null) {
                    // make sure the repositories exist before the client is created
                    CartRepositoryProvider.getRepository();
                    SiteRepositoryProvider.getRepository();
                    createHTTPClient();
                    // Removing the observer makes creation a one-time step; later rebuilds go
                    // through clearCache instead.
                    LorrilixCoreSetup.isFinished().removeObserver(this);
                }
            }
        });
    }

    private void createHTTPClient() {
        // The client is built first because the Retrofit builder below takes it.
        mOkHttpClient = createOkHttpClient();

        // getBaseUrl is evaluated now, so a later base URL change has no effect until this method
        // runs again.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(mOkHttpClient);

        mRetrofit = builder.build();
    }

    @NonNull
    private OkHttpClient createOkHttpClient() {
        // Application interceptors run in the order they are added, so TimeoutInterceptor sees the
        // request before the header interceptor does.
        final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        final TimeUnit defaultTimeUnit = TimeUnit.SECONDS;
        okHttpBuilder.connectTimeout(DEFAULT_TIMEOUT, defaultTimeUnit);
        okHttpBuilder.readTimeout(DEFAULT_TIMEOUT, defaultTimeUnit);
        okHttpBuilder.writeTimeout(DEFAULT_TIMEOUT, defaultTimeUnit);

        // Cookies are stored through a jar that wraps the WebView cookie manager; if no instance
        // is returned the client has no cookie jar.
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            okHttpBuilder.cookieJar(new LocalCookieJar(cookieManager));
        }

        okHttpBuilder.addInterceptor(new TimeoutInterceptor());
        // The returned interceptor calls interceptRequest for every request made through this
        // client.
        okHttpBuilder.addInterceptor(getInterceptor());

        return okHttpBuilder.build();
    }

    /**
     * Produces a semicolon-separated value: app name, the literal android, the OS release string
     * held in apiLevel, a fixed version literal, then the app's version name.
     */
    private String getClientInfo() {
        String apiLevel = String.valueOf(Build.VERSION.RELEASE);

        String appName = ContextProvider.context.getString(R.string.lorrilix_app_name);

        // Stays empty when the package lookup fails, so the header still has five fields with the
        // last one blank.
        String versionName = "";
        try {
            PackageInfo packageInfo = ContextProvider.context.getPackageManager().getPackageInfo(
                    ContextProvider.context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        // Locale.ENGLISH keeps the formatting independent of the device locale; this runs again
        // for every request.
        return String.format(Locale.ENGLISH, "%s;android;%s;%s;%s", appName, apiLevel, "1.11.0", versionName);
    }

    /**
     * Returns a new Gson each call; createHTTPClient calls it once per Retrofit build.
     */
    @NonNull
    private Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Registered as both serializer and deserializer, so Date fields are written and read in
        // the same UTC format.
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        gsonBuilder.registerTypeAdapter(SearchResult.class, new SearchResultDeserializer());
        gsonBuilder.registerTypeAdapter(ProductRestResponse.class, new ProductRestResponseDeserializer());
        gsonBuilder.registerTypeAdapter(HomeItem.class, new HomeItemDeserializer());
        gsonBuilder.registerTypeAdapter(OrderResponse.class, new OrderResponseJsonDeserializer());
        gsonBuilder.registerTypeAdapter(PaymentActionResponse.class, new PaymentActionJsonDeserializer());
        gsonBuilder.registerTypeAdapter(PaymentMethodResponse.class, new PaymentMethodJsonDeserializer());

        return gsonBuilder.create();
    }

    @NonNull
    private Interceptor getInterceptor() {
        return chain -> interceptRequest((RealInterceptorChain) chain);
    }

    /**
     * Read from settings for every request, so a language change applies to the next call without
     * rebuilding the client.
     */
    @NonNull
    private String getLanguageHeaderValue() {
        return LorrilixSettings.from(ContextProvider.context).getLanguageHeaderValue();
    }

    /**
     * Runs on the handler's thread when a request has not finished within its delay, while resets
     * come from network threads, hence the shared lock.
     */
    private void countSlowRequest() {
        // synchronize the slow requests so we don't get unexpected states
        mSlowRequestLock.lock();

        // increase the count
        mNumberOfSlowRequests++;

        // after more than 3 slow requests in a row a notification
        // is posted on the UI thread
        boolean slowNetworkDetected = mNumberOfSlowRequests > 3;
        // Example: counts 1, 2 and 3 post nothing; the fourth slow request posts the check and
        // resets the count to 0, so another four are needed before the next one.
        if (slowNetworkDetected) {
            // Only a check is dispatched; postSlowNetworkNotificationIfNeeded still decides from
            // the network type whether to post anything.
            ThreadUtils.dispatchToUiThread(this::postSlowNetworkNotificationIfNeeded);
            mNumberOfSlowRequests = 0;
        }
        mSlowRequestLock.unlock();
    }

    /**
     * Builds the outgoing request from the original, sends it down the chain while timing it, and
     * passes the result to handleRequestResponse.
     */
    private Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        final Request.Builder builder = originalRequest.newBuilder();

        // header() replaces any value already set under the same name, so these values override
        // headers declared on a service method.
        builder.header(HEADER_PARAM_LANGUAGE, getLanguageHeaderValue());

        // Both suid and deviceId carry the same server user id taken from settings.
        builder.header(HEADER_PARAM_SUID, getDeviceId());
        builder.header(HEADER_PARAM_DEVICE_ID, getDeviceId());

        builder.header(HEADER_PARAM_CLIENT_INFO, getClientInfo());

        // apply the original HTTP method and body again
        builder.method(originalRequest.method(), originalRequest.body());

        // Reads the current LiveData value; with no user loaded, neither the loyalty nor the
        // customer id header is sent.
        User user = UserProfileRepositoryProvider.getRepository().getUser().getValue();
        if (user != null) {
            Map<String, String> loyaltyInformation = user.getLoyaltyInformation();
            // The map is turned into a JSON object, encoded as UTF-8 and then Base64; NO_WRAP
            // keeps the value on one line, which a header value needs.
            if (!loyaltyInformation.isEmpty()) {
                builder.header(HEADER_PARAM_LOYALTY, Base64.encodeToString(new JSONObject(loyaltyInformation)
                                .toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            String customerId = user.getCustomerId();
            // Falls back to the device id, so a loaded user always sends a customer id header.
            if (customerId == null) {
                customerId = getDeviceId();
            }
            builder.header(HEADER_PARAM_CUSTOMER_ID, customerId);
        }

        // Site and shopping session headers are added only when the repositories currently hold a
        // value.
        String siteId = SiteRepositoryProvider.getRepository().getDetectedSiteId();
        if (siteId != null) {
            builder.header(HEADER_PARAM_STORE_ID, siteId);
        }

        String shoppingSessionId = CartRepositoryProvider.getRepository().getShoppingSessionId();
        if (shoppingSessionId != null) {
            builder.header(HEADER_PARAM_SHOPPING_SESSION_ID, shoppingSessionId);
        }

        // This built request, not the original, is what the server receives and what
        // handleRequestResponse gets as modifiedRequest.
        Request request = builder.build();

        // define the time we wait for the callbacks
        // which is 70% of the chain's timeout
        long readTimeout = (long) (chain.readTimeoutMillis() * 0.7);

        // creates a runnable which counts the request as slow if it hasn't finished in time
        Runnable slowNetworkNotificationRunnable = this::countSlowRequest;

        // posts a delayed runnable on the provided handler
        mSlowNetworkHandler.postDelayed(slowNetworkNotificationRunnable, readTimeout);

        // obtains the start ts of the request and starts the actual request execution
        long beforeCall = new Date().getTime();
        // Example: a chain read timeout of 10000 ms gives a 7000 ms delay, so a call taking 8
        // seconds is counted as slow while one taking 5 seconds resets the count.
        Response response;
        try {
            // If this throws, the rethrow skips the reset below, so a failed call leaves the slow
            // count unchanged.
            response = chain.proceed(request);
        } catch (IOException e) {
            // clear all callbacks from handler to prevent leaks
            mSlowNetworkHandler.removeCallbacks(slowNetworkNotificationRunnable);

            // pass IOException to upper layer
            throw e;
        }

        // checks whether the request was alright speed wise or not
        // and resets the slow count if necessary
        if (new Date().getTime() - beforeCall < readTimeout) {
            // A request that finishes under the threshold breaks the streak, which is why the
            // alert needs slow requests in a row.
            mSlowRequestLock.lock();
            mNumberOfSlowRequests = 0;
            mSlowRequestLock.unlock();
        }

        // clear all callbacks from handler because we don't need them anymore
        mSlowNetworkHandler.removeCallbacks(slowNetworkNotificationRunnable);

        // The response comes back unchanged unless a subclass overrides the hook.
        return handleRequestResponse(chain, originalRequest, request, response);
    }

    /**
     * We handle the response of the
     * request if it was successful or not here
     *
     * @param chain The current chain of the request.
     * @param originalRequest The original request
     * @param modifiedRequest The request which was sent which might contain changed properties.
     * @param response The response with all its details.
     *
     * @return The modified response be returned or the original one
     */
    @NonNull
    public Response handleRequestResponse(@NonNull Interceptor.Chain chain, @NonNull Request originalRequest,
                                          @NonNull Request modifiedRequest, @NonNull Response response) {
        // Base behaviour is a pass-through; an override gets the chain, both requests and the
        // response, and must return a non-null response for the caller.
        return response;
    }

    /**
     * Runs on the UI thread because countSlowRequest dispatches it there.
     */
    private void postSlowNetworkNotificationIfNeeded() {
        NetworkStatus networkStatus = ConnectivityRepository.getInstance().getNetworkStatus().getValue();
        boolean postedSlowNetworkNotification = false;
        // With no status yet, or no known network type, nothing is posted.
        if (networkStatus != null && networkStatus.getNetworkType() != null) {
            NetworkType networkType = networkStatus.getNetworkType();
            boolean isConnectedToInternet = networkStatus.getConnected();
            // Posts only on a connected cellular network; other network types never get the
            // slow-network notification.
            postedSlowNetworkNotification = networkType == NetworkType.CELLULAR && isConnectedToInternet;

            if (postedSlowNetworkNotification) {
                NotificationCenter.postNotification(Notifications.getSlowNetworkDetected());
            }
        }
    }

    /**
     * Before setup has built the client this does nothing, so there are no cached services to drop
     * yet.
     */
    public void clearCache() {
        if (mOkHttpClient == null) {
            return;
        }
        // Dropping first makes the getters create new proxies from the Retrofit instance built
        // next, instead of returning ones bound to the old client.
        dropRestService();

        createHTTPClient();
    }

    /**
     * Each getter below follows the same pattern: create the proxy from mRetrofit on first use,
     * then return the cached one until dropRestService clears it.
     */
    @NonNull
    public AddressValidationRestService getAddressValidationRestService() {
        if (mAddressValidationRestService == null) {
            mAddressValidationRestService = mRetrofit.create(AddressValidationRestService.class);
        }

        return mAddressValidationRestService;
    }

    @NonNull
    public String getBaseUrl() {
        // Example: a base URL ending in rest/ becomes rest/18/; the trailing slash meets
        // Retrofit's rule that a base URL must end in a slash, so mBaseUrl itself should end with
        // one.
        return mBaseUrl + API_VERSION + '/';
    }

    @NonNull
    public AgeVerificationRestService getAgeVerificationsRestService() {
        if (mAgeVerificationRestService == null) {
            mAgeVerificationRestService = mRetrofit.create(AgeVerificationRestService.class);
        }

        return mAgeVerificationRestService;
    }

    @NonNull
    public CartRestService getCartRestService() {
        if (mCartRestService == null) {
            mCartRestService = mRetrofit.create(CartRestService.class);
        }

        return mCartRestService;
    }

    @NonNull
    public final String getDeviceId() {
        // Delegates to getUserId, so an override of getUserId also changes the suid, deviceId and
        // customer id fallback headers.
        return getUserId();
    }

    @NonNull
    public HomeService getHomeService() {
        if (mHomeService == null) {
            mHomeService = mRetrofit.create(HomeService.class);
        }

        return mHomeService;
    }

    @NonNull
    public PaymentRestService getPaymentRestService() {
        if (mPaymentRestService == null) {
            mPaymentRestService = mRetrofit.create(PaymentRestService.class);
        }
        return mPaymentRestService;
    }

    @NonNull
    public ProductRestService getProductRestService() {
        if (mProductRestService == null) {
            mProductRestService = mRetrofit.create(ProductRestService.class);
        }

        return mProductRestService;
    }

    /**
     * Unlike the other getters this one is named only getRestService, though it caches the same
     * way.
     */
    @NonNull
    public ShopmapRestService getRestService() {
        if (mShopmapRestService == null) {
            mShopmapRestService = mRetrofit.create(ShopmapRestService.class);
        }
        return mShopmapRestService;
    }

    @NonNull
    public SearchRestService getSearchRestService() {
        if (mSearchRestService == null) {
            mSearchRestService = mRetrofit.create(SearchRestService.class);
        }

        return mSearchRestService;
    }

    @NonNull
    public SiteRestService getSiteRestService() {
        if (mSiteRestService == null) {
            mSiteRestService = mRetrofit.create(SiteRestService.class);
        }

        return mSiteRestService;
    }

    @NonNull
    public TraceRestService getTraceRestService() {
        if (mTraceRestService == null) {
            mTraceRestService = mRetrofit.create(TraceRestService.class);
        }

        return mTraceRestService;
    }

    @NonNull
    public UserFeedbackRestService getUserFeedbackRestService() {
        if (mUserFeedbackService == null) {
            mUserFeedbackService = mRetrofit.create(UserFeedbackRestService.class);
        }

        return mUserFeedbackService;
    }

    /**
     * Deprecated, use the value from {@link LorrilixSettings#getServerUserId()} instead.
     */
    @NonNull
    @Deprecated
    public String getUserId() {
        // A new settings accessor is obtained on every call, so the value is read fresh for each
        // request.
        return LorrilixSettings.from(ContextProvider.context).getServerUserId();
    }

    @NonNull
    public VersionInfoRestService getVersionInfoRestService() {
        if (mVersionInfoRestService == null) {
            mVersionInfoRestService = mRetrofit.create(VersionInfoRestService.class);
        }

        return mVersionInfoRestService;
    }

    @NonNull
    public VoucherRestService getVoucherRestService() {
        if (mVoucherRestService == null) {
            mVoucherRestService = mRetrofit.create(VoucherRestService.class);
        }

        return mVoucherRestService;
    }

    /**
     * If the client does not exist yet, clearCache returns early and the new URL is picked up when
     * setup finishes and the client is first built.
     */
    public void resetBaseUrl(@NonNull String baseUrl) {
        mBaseUrl = baseUrl;
        clearCache();
    }

    /**
     * Used only as the initial value in the constructor; resetBaseUrl replaces it afterwards.
     */
    @NonNull
    public String defaultBaseUrl() {
        return "https://backend.dev.example/rest/";
    }

    /**
     * This has to be called after the base URL is changed e.g. by {@link #resetBaseUrl(String)}
     * if we want to create a new client with the new base URL.
     */
    public void dropRestService() {
        // Only the cached proxies are cleared; the client and Retrofit instance stay as they are
        // until clearCache rebuilds them.
        mVersionInfoRestService = null;
        mShopmapRestService = null;
        mPaymentRestService = null;
        mAgeVerificationRestService = null;
        mSearchRestService = null;
        mSiteRestService = null;
        mProductRestService = null;
        mVoucherRestService = null;
        mCartRestService = null;
        mHomeService = null;
        mTraceRestService = null;
        mAddressValidationRestService = null;
        mUserFeedbackService = null;
    }

    /**
     * Returns the URL as last set, without the API version segment that getBaseUrl adds.
     */
    @NonNull
    public String getBaseUrlWithoutVersionSuffix() {
        return mBaseUrl;
    }

    /**
     * Null before core setup has finished, since the client is built only then.
     */
    @Nullable
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Reads and writes dates as UTC text in one fixed pattern; one instance is registered per Gson
     * built by getGson.
     */
    public static class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        /**
         * The Z is a quoted literal, not a zone pattern, so no offset is parsed; the UTC zone set
         * on both formats supplies it instead.
         */
        private static final String ISO_8601_FORMAT_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss'Z'";

        private final SimpleDateFormat deserializationDateFormat;
        private final SimpleDateFormat serializationDateFormat;

        /**
         * Private, so within this code only APICaller creates instances.
         */
        private DateTypeAdapter() {
            this.deserializationDateFormat = new SimpleDateFormat(ISO_8601_FORMAT_TIMEZONE, Locale.US);
            // Without an explicit zone the formats would use the device's default zone and shift
            // every parsed and written time.
            deserializationDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.serializationDateFormat = new SimpleDateFormat(ISO_8601_FORMAT_TIMEZONE, Locale.US);
            serializationDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * SimpleDateFormat keeps mutable state and is not thread-safe, so both methods are
         * synchronized on the adapter.
         */
        @Override
        public synchronized Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            try {
                // Text differing from the pattern before the literal Z, such as fractional seconds
                // or a numeric offset, makes parse throw ParseException.
                return deserializationDateFormat.parse(json.getAsString());
            } catch (ParseException ignored) {
            }

            // Reached only after a parse failure; it reports the raw value and the one supported
            // pattern as a Gson syntax error.
            throw new JsonSyntaxException(String.format("Unparseable date: '%1$s'. Supported formats: %2$s", json.getAsString(), ISO_8601_FORMAT_TIMEZONE));
        }

        /**
         * Writes in the same pattern and zone that deserialize accepts, so a written date can be
         * read back.
         */
        @Override
        public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(serializationDateFormat.format(src));
        }
    }
}
