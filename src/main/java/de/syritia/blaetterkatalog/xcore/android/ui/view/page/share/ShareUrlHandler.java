/*
 * Builds shareable URLs for a catalog and checks each one with an asynchronous HEAD request before
 * handing it to the caller. For a request path, a print-save URL configured in the app settings is
 * the only candidate when one is set. Otherwise a centralised URL derived from the catalog URI is
 * tried, then the catalog URI itself, and the first that answers 200 is reported. The other
 * getters build a full-PDF link, a single-page PDF link or a Play Store link and check it the same
 * way. Results arrive through callbacks on OkHttp's background thread, and an empty string means
 * no working URL.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class ShareUrlHandler {

    /**
     * Receives the final share URL, or an empty string when no candidate passed validation.
     */
    public interface ShareUrlCallback {
        void onShareUrlDetected(String shareUrl);
    }

    /**
     * Carries the validated base URL, and the rule that produced it, from detectPrintSaveUrl to
     * getShareUrlWithRequestPath.
     */
    public interface PrintSaveUrlListener {
        void onPrintSaveUrlDetermined(String printSaveUrl, PrintSaveUrlType type);
    }

    public interface ValidationListener {
        void onValidationComplete(boolean isValidLink);
    }

    /**
     * CONFIGURED also labels the not-found result, which comes with an empty URL.
     */
    public enum PrintSaveUrlType {
        CONFIGURED,
        CENTRALISED,
        CATALOG
    }

    protected final XCoreAppSettings xCoreAppSettings;
    /**
     * Base for every derived link and, as a string, the value of every path query parameter.
     */
    protected final Uri catalogUri;

    public ShareUrlHandler(Uri catalogUri, XCoreAppSettings xCoreAppSettings) {
        this.catalogUri = catalogUri;
        this.xCoreAppSettings = xCoreAppSettings;
    }

    public static ShareUrlHandler createWithCatalogUrlAndSettings(String catalogUrl, XCoreAppSettings xCoreAppSettings) {
        return new ShareUrlHandler(Uri.parse(catalogUrl), xCoreAppSettings);
    }

    /**
     * Expects urlParams to hold one leading character, then a path, then a '?' and a query. The
     * part before '?' without its first character becomes the relative path, and the part after
     * '?' becomes the query. The listener is called once, after one or two HEAD checks.
     */
    private void detectPrintSaveUrl(final String urlParams, PrintSaveUrlListener listener) {
        String newUrl;

        // This only logs; a null settings object falls through to the centralised lookup below.
        if(xCoreAppSettings == null)
            Timber.w("Trying to access appSettings where they should not be null!");

        if(xCoreAppSettings == null || xCoreAppSettings.getSharingPrintsaveUrl().isEmpty()) {
            String catalogUrlPath = urlParams.split("\\?")[0];
            String urlPath = catalogUrlPath.substring(1);
            String urlQuery = urlParams.split("\\?")[1];
            final String pdfSaveUrlForType = "", centralisedUrl;
            Uri centralisedUri;

            if(catalogUri != null) {
                if(catalogUri.getPathSegments() != null) {
                    // With fewer than two path segments, the centralised base is the host root.
                    // Otherwise the last two segments are dropped, so catalog host/a/b/c/d gives
                    // host/a/b.
                    if(catalogUri.getPathSegments().size() < 2) {
                        centralisedUri = catalogUri.buildUpon().path("").build();
                    } else {
                        ArrayList<String> centralisedPathSegments = new ArrayList<>(catalogUri.getPathSegments());
                        // The path starts from the empty string, so each segment adds its own
                        // leading slash: segments a and b give /a/b.
                        String centralisedPath = pdfSaveUrlForType;

                        // drop the last two path segments of the catalog url
                        for (int i = 0; i < 2; i++) {
                            centralisedPathSegments.remove(centralisedPathSegments.size() - 1);
                        }

                        Uri.Builder builder = catalogUri.buildUpon();

                        for (String pathSegment : centralisedPathSegments) {
                            centralisedPath += "/" + pathSegment;
                        }
                        centralisedUri = builder.path(centralisedPath).build();
                    }
                } else {
                    centralisedUri = catalogUri;
                }
            } else {
                centralisedUri = Uri.EMPTY;
            }

            // Every centralised base ends in blaetterkatalog, e.g. host/a/b/blaetterkatalog for
            // catalog host/a/b/c/d.
            centralisedUri = centralisedUri.buildUpon().appendEncodedPath("blaetterkatalog").build();
            centralisedUrl = centralisedUri.toString();

            // For request path /x/y?p=1 this checks host/a/b/blaetterkatalog/x/y?p=1&path=<encoded
            // catalog URI>. encodedQuery replaces any query the catalog URI had.
            newUrl = centralisedUri.buildUpon().appendEncodedPath(urlPath).encodedQuery(urlQuery).appendQueryParameter("path", getPathParamValueForType(PrintSaveUrlType.CENTRALISED)).build().toString();
            final String finalCentralisedUrl = centralisedUrl;

            validateLink(newUrl, new ValidationListener() {
                @Override
                public void onValidationComplete(boolean isValidLink) {
                    if(isValidLink) {
                        // The listener gets the base URL without the path and query;
                        // getShareUrlWithRequestPath adds them back.
                        listener.onPrintSaveUrlDetermined(finalCentralisedUrl, PrintSaveUrlType.CENTRALISED);
                    } else {
                        final String catalogUrl = catalogUri.toString();

                        String newUrl = catalogUri.buildUpon().appendEncodedPath(urlPath).encodedQuery(urlQuery).appendQueryParameter("path", getPathParamValueForType(PrintSaveUrlType.CATALOG)).build().toString();

                        validateLink(newUrl, new ValidationListener() {
                            @Override
                            public void onValidationComplete(boolean isValidLink) {
                                if(isValidLink) {
                                    listener.onPrintSaveUrlDetermined(catalogUrl, PrintSaveUrlType.CATALOG);
                                } else {
                                    // Neither candidate answered 200, so the empty URL signals
                                    // failure.
                                    listener.onPrintSaveUrlDetermined("", PrintSaveUrlType.CONFIGURED);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            final String configuredUrl = xCoreAppSettings.getSharingPrintsaveUrl();

            if(!configuredUrl.isEmpty()) {
                String urlQuery = urlParams.split("\\?")[1];

                Uri configuredUri = Uri.parse(configuredUrl);

                // The configured URL keeps its own path; only the query and the path parameter are
                // set, so urlPath is not used here.
                Uri resultUri = configuredUri.buildUpon().encodedQuery(urlQuery).appendQueryParameter("path", getPathParamValueForType(PrintSaveUrlType.CONFIGURED)).build();
                newUrl = resultUri.toString();

                validateLink(newUrl, new ValidationListener() {
                    @Override
                    public void onValidationComplete(boolean isValidLink) {
                        if(isValidLink) {
                            listener.onPrintSaveUrlDetermined(configuredUrl , PrintSaveUrlType.CONFIGURED);
                        } else {
                            listener.onPrintSaveUrlDetermined("", PrintSaveUrlType.CONFIGURED);
                        }
                    }
                });
            } else {
                listener.onPrintSaveUrlDetermined("", PrintSaveUrlType.CONFIGURED);
            }
        }
    }

    /**
     * Each of the three types yields the catalog URI as a string, so the path parameter is the
     * same for every candidate.
     */
    private String getPathParamValueForType(PrintSaveUrlType type) {
        String result = "";

        switch (type) {
            case CENTRALISED:
            case CATALOG:
            case CONFIGURED:
                result = catalogUri.toString();
        }

        return result;
    }

    public void getShareUrlWithRequestPath(String requestPath, final ShareUrlCallback shareUrlCallback) {
        detectPrintSaveUrl(requestPath, new PrintSaveUrlListener() {
            @Override
            public void onPrintSaveUrlDetermined(String printSaveUrl, PrintSaveUrlType type) {
                // Rebuilds the same URL that was validated. The builder keeps path and query
                // apart, so setting the query before the path gives the same result as in
                // detectPrintSaveUrl.
                if(!printSaveUrl.isEmpty()) {
                    String catalogUrlPath = requestPath.split("\\?")[0];
                    String urlPath = catalogUrlPath.substring(1);
                    String urlQuery = requestPath.split("\\?")[1];

                    Uri printSaveUri;

                    switch (type) {
                        case CONFIGURED:
                            // Configured URLs get only the query and the path parameter, matching
                            // how they were checked.
                            printSaveUri = Uri.parse(printSaveUrl).buildUpon().encodedQuery(urlQuery).appendQueryParameter("path", getPathParamValueForType(type)).build();
                            break;
                        case CENTRALISED:
                        case CATALOG:
                        default:
                            printSaveUri = Uri.parse(printSaveUrl).buildUpon().encodedQuery(urlQuery).appendEncodedPath(urlPath).appendQueryParameter("path", getPathParamValueForType(type)).build();
                            break;
                    }

                    shareUrlCallback.onShareUrlDetected(printSaveUri.toString());
                } else {
                    shareUrlCallback.onShareUrlDetected(printSaveUrl);
                }
            }
        });
    }

    public void getShareUrlWithCompletePdf(String pdfFilename, final ShareUrlCallback shareUrlCallback) {
        // For catalog host/a/b and file x.pdf this gives host/a/b/pdf/x.pdf. The name is appended
        // as already encoded, so reserved characters in it are not escaped.
        final String newUrl = catalogUri.buildUpon().appendEncodedPath("pdf/" + pdfFilename).build().toString();

        validateLink(newUrl, new ValidationListener() {
            @Override
            public void onValidationComplete(boolean isValidLink) {
                shareUrlCallback.onShareUrlDetected(isValidLink ? newUrl : "");
            }
        });
    }

    public void getShareUrlWithPageId(String pageId, final ShareUrlCallback shareUrlCallback) {
        // Page id 12 gives <catalog>/pdf/save/bk_12.pdf.
        final String newUrl = catalogUri.buildUpon().appendEncodedPath("pdf/save/bk_" + pageId + ".pdf").build().toString();

        validateLink(newUrl, new ValidationListener() {
            @Override
            public void onValidationComplete(boolean isValidLink) {
                shareUrlCallback.onShareUrlDetected(isValidLink ? newUrl : "");
            }
        });
    }

    public void getShareUrlWithPackagename(String packagename, final ShareUrlCallback shareUrlCallback) {
        // The package name is joined without encoding and then checked like the other links.
        final String newUrl = "https://play.google.com/store/apps/details?id=" + packagename;

        validateLink(newUrl, new ValidationListener() {
            @Override
            public void onValidationComplete(boolean isValidLink) {
                shareUrlCallback.onShareUrlDetected(isValidLink ? newUrl : "");
            }
        });
    }

    public void validateLink(String generatedLink, final ValidationListener validationListener) {

        OkHttpClient client = OkHttpUtil.createDefaultClient();

        // HEAD request: only the status code is needed
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("HEAD", null);
        requestBuilder.url(generatedLink);

        Call call = client.newCall(requestBuilder.build());
        // The call is queued asynchronously through the Firebase Performance wrapper so the
        // request is timed. The callback runs on an OkHttp worker thread, not the main thread, so
        // listeners must post any UI work themselves.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // Network errors, such as no connection or a timeout, count as invalid.
                validationListener.onValidationComplete(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // Closing the response releases its connection; only the status code is kept.
                response.close();
                // Only status 200 counts as valid; 204, 404, or a redirect the client does not
                // follow all report false.
                validationListener.onValidationComplete(code == 200);
            }
        });
    }
}
