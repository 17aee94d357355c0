/*
 * Supplies the HTTP stack as two OkHttp clients and two Retrofit instances: one pair goes through
 * an offline cache interceptor, the other does not. Each client comes from createClient, which
 * builds on createClientBuilder. That builder sets up a 200 MiB disk cache, certificate pins for
 * the configured host and an optional read timeout. createRetrofit then wraps a client with the
 * base URL, two converters and an RxJava2 call adapter. Every provider is singleton-scoped, so
 * each of the four objects is built at most once per component.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.OfflineCacheInterceptor;
import de.ralmetra.app.android.core.RalmetraApplication;
import de.ralmetra.app.android.core.RalmetraRequestInterceptor;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class WebserviceModule {
    /**
     * Client for plain requests: it has the same setup as the caching variant, minus the offline
     * cache interceptor.
     */
    @Provides
    @Singleton
    @Named
    OkHttpClient appApiOkHttpClient(
            Context applicationContext,
            RalmetraRequestInterceptor ralmetraRequestInterceptor,
            ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor
    ) {
        return createClient(applicationContext, ralmetraRequestInterceptor,
                errorHandlingRequestInterceptor, false);
    }

    /**
     * Same client setup as above, plus an OfflineCacheInterceptor placed between the request and
     * error-handling interceptors.
     */
    @Provides
    @Singleton
    @Named
    OkHttpClient appApiOkHttpClientWithOfflineCache(
            Context applicationContext,
            RalmetraRequestInterceptor ralmetraRequestInterceptor,
            ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor
    ) {
        return createClient(applicationContext, ralmetraRequestInterceptor,
                errorHandlingRequestInterceptor, true);
    }

    /**
     * Builds a Retrofit instance on the given client; with the plain client, calls skip the
     * offline cache interceptor.
     */
    @Provides
    @Singleton
    @Named
    Retrofit provideRetrofit(
            OkHttpClient appApiOkHttpClient,
            String appApiBaseUrl,
            Gson gson
    ) {
        return createRetrofit(appApiOkHttpClient, appApiBaseUrl, gson);
    }

    /**
     * Same as provideRetrofit, but meant for the caching client, so responses pass the offline
     * cache interceptor.
     */
    @Provides
    @Singleton
    @Named
    Retrofit provideRetrofitWithOfflineCache(
            OkHttpClient appApiOkHttpClientWithOfflineCache,
            String appApiBaseUrl,
            Gson gson
    ) {
        return createRetrofit(appApiOkHttpClientWithOfflineCache, appApiBaseUrl, gson);
    }

    /**
     * Builds one configured client; the caching flag only decides whether the offline cache
     * interceptor is inserted.
     */
    private OkHttpClient createClient(
            Context applicationContext,
            RalmetraRequestInterceptor ralmetraRequestInterceptor,
            ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor,
            boolean caching
    ) {
        // 200 * 1024 * 1024 gives 209,715,200 bytes, the upper size limit of the disk cache kept
        // in the HttpCache directory.
        final OkHttpClient.Builder builder = createClientBuilder(applicationContext,
                "HttpCache", 200 * 1024 * 1024);

        // Application interceptors run in the order they are added, so this interceptor sees each
        // request first and its response last.
        builder.addInterceptor(ralmetraRequestInterceptor);
        if (caching) {
            builder.addInterceptor(new OfflineCacheInterceptor(applicationContext));
        }
        // Added last, the error-handling interceptor runs closest to the network and sees each
        // response before the other interceptors do.
        builder.addInterceptor(errorHandlingRequestInterceptor);

        return builder.build();
    }

    private OkHttpClient.Builder createClientBuilder(Context context, String name, int size) {
        // The cache directory is a child of the app's cache directory, named after the name
        // argument.
        final Cache cache = new Cache(
                new File(context.getCacheDir().getAbsolutePath(), name), size);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        // The pinned host name is read from a string resource, so the pins apply only to
        // connections to that host.
        final String hostname = context.getString(R.string.configured_hostname);
        final CertificatePinner.Builder certPinnerBuilder = new CertificatePinner.Builder();
        // Four pins are registered for one host, and OkHttp accepts a connection when any one of
        // them matches a certificate in the served chain.
        certPinnerBuilder.add(hostname, "sha1/3NqIgdOkdIkkTwTCoaVS81Zl7GM=");
        certPinnerBuilder.add(hostname, "sha1//KDE76PP0DQBDcTnMFBv+efp4eg=");
        certPinnerBuilder.add(hostname, "sha256/xxJAhUV1H2dTJRSdqezc7KXDVTMEAPbBqqW9sVuZXrM=");
        certPinnerBuilder.add(hostname, "sha256/vLqtCeluRcteQo64zKdnAgWNkqFAXta4lZYXPj/izdw=");
        builder.certificatePinner(certPinnerBuilder.build());

        // Negative values are skipped as well, so only a positive number of seconds ever reaches
        // readTimeout.
        int readTimeoutSeconds = RalmetraApplication.DEFAULT_VALUE;
        // 0 keeps OkHttp's default read timeout: OkHttp itself reads 0 as no timeout at all.
        if (readTimeoutSeconds > 0) {
            builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
        }

        return builder;
    }

    private Retrofit createRetrofit(
            OkHttpClient okHttpClient,
            String baseUrl,
            Gson gson
    ) {
        // Retrofit asks converter factories in turn, so scalars handles strings and primitives
        // before Gson, which would otherwise accept every type. Calls adapted to RxJava2 types
        // subscribe on the io scheduler.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient);
        return builder.build();
    }
}
