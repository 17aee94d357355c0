/*
 * Replaces WebView's own URL loading with a background download. loadUrl starts a LoadUrlTask,
 * which fetches the HTML over HttpURLConnection off the main thread and, back on the main thread,
 * hands it to loadData. A failed download reports NOT_DOWNLOADED on the banner and marks it
 * closed. When results arrive, a banner already marked closed finishes the hosting activity
 * instead of showing the content. The banner's execution state also receives the time each
 * download started.
 */
package de.d360.android.sdk.v2.banner.utils.webview;

import android.content.Context;
import android.webkit.WebView;

import de.d360.android.sdk.v2.banner.Banner;
import android.app.Activity;
import android.os.AsyncTask;
import de.d360.android.sdk.v2.utils.D360Log;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView implementation to handle banner views.
 * URLs are downloaded asynchronously and their content is then shown in the view.
 */
public class DialogWebView extends WebView {

    /**
     * Shared with LoadUrlTask, which reads and updates it from both the background thread and the
     * main thread.
     */
    Banner banner;


    public DialogWebView(Context context, Banner banner) {
        super(context);
        this.banner = banner;

    }


    @Override
    public void loadUrl(String url) {
        // Each call starts a new task, and the page appears only once its download completes. The
        // base class's loadUrl is not called.
        new DialogWebView.LoadUrlTask(this).execute(new String[]{url});
    }

    /**
     * Asynchronously loads data loaded from the given URL and puts the content into the WebView when finished.
     */
    static class LoadUrlTask extends AsyncTask<Object, Void, Object> {

        /**
         * Reference to the view, held until the task finishes.
         */
        final DialogWebView webView;

        LoadUrlTask(DialogWebView dialogWebView) {
            this.webView = dialogWebView;
        }


        /**
         * Returns the body as a String, or null on any failure, after the failure has been
         * reported on the banner.
         */
        private String downloadHtml2(String url) {
            HttpURLConnection urlConnection = null;
            boolean dataDownloaded = false;
            InputStream inputStream = null;
            byte[] htmlContent = null;
            URL htmlUrl = null;
            HashMap<String, String> invalidUrl = null;
            HashMap<String, String> unknownReason = null;

            try {
                htmlUrl = new URL(url);
            } catch (MalformedURLException e) {

                invalidUrl = new HashMap<String, String>() {{
                    put("reason", "invalidUrl");
                }};

                // An unparsable URL reports NOT_DOWNLOADED with reason invalidUrl and marks the
                // banner closed. htmlUrl stays null, so no connection is tried and null is
                // returned.
                webView.banner.notifyEvent(Banner.Event.NOT_DOWNLOADED, getParams(invalidUrl));
                this.webView.banner.setClosed(true);
                D360Log.warning("(DialogWebView.LoadUrlTask#downloadHtml()) Incorrect URL provided: " + url + ". Message: " + e.getMessage());
            }

            if (htmlUrl != null) {
                try {
                    urlConnection = (HttpURLConnection) htmlUrl.openConnection();
                    // HttpURLConnection.getInputStream throws an IOException for HTTP error
                    // statuses such as 404. That lands in the catch below and leads to the
                    // NOT_DOWNLOADED report.
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    htmlContent = getContent2(inputStream);
                    dataDownloaded = htmlContent != null;

                } catch (IOException e) {
                    D360Log.warning("(DialogWebView.LoadUrlTask#downloadHtml()) IOException caught. Message: " + e.getMessage());

                } catch (ClassCastException e) {
                    // A URL with a non-HTTP scheme such as file: yields a connection that is not
                    // an HttpURLConnection, so the cast fails.
                    D360Log.warning("(DialogWebView.LoadUrlTask#downloadHtml()) Incorrect class casting. Message: " + e.getMessage());
                } finally {
                    // The stream and the connection are released whether or not reading succeeded.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            D360Log.warning("(DialogWebView.LoadUrlTask#downloadHtml()) IOException on close. Message: " + e.getMessage());
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }


                // Any failure after the URL parsed, including an IOException, a failed cast or a
                // failed read, reports NOT_DOWNLOADED and marks the banner closed.
                if (!dataDownloaded) {

                    unknownReason = new HashMap<String, String>() {{
                        put("reason", "unknonw");
                    }};

                    webView.banner.notifyEvent(Banner.Event.NOT_DOWNLOADED, getParams(unknownReason));
                    this.webView.banner.setClosed(true);
                }
            }

            // new String(byte[]) decodes with the platform default charset, not with the page's
            // declared encoding.
            return (htmlContent != null) ? new String(htmlContent) : null;
        }


        /**
         * Reads and returns the contents from the given InputStream.
         *
         * @param is The input stream to be read
         *
         * @return the bytes read, or null if reading failed
         */
        private byte[] getContent2(InputStream is) {
            byte[] bytes = null;

            try {
                // Reads in 4096-byte chunks until read returns no bytes. A 10000-byte body takes
                // reads of 4096, 4096 and 1808 bytes.
                byte[] buffer = new byte[4096];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                int readBytes;
                while ((readBytes = is.read(buffer)) > 0) {
                    baos.write(buffer, 0, readBytes);
                }
                bytes = baos.toByteArray();

            } catch (IOException e) {
                // A read error discards everything read so far and returns null, which the caller
                // treats as a failed download.
                D360Log.warning("(DialogWebView.LoadUrlTask#getContent()) IOException. Message: " + e.getMessage());
            }

            return bytes;
        }


        /**
         * Converts the map into JSON params
         *
         * @param params Map params
         *
         * @return JSONObject result
         */
        private JSONObject getParams(HashMap<String, String> params) {
            // Copies each map entry as a string property, so {reason=invalidUrl} becomes
            // {"reason":"invalidUrl"}.
            JSONObject output = new JSONObject();

            for (HashMap.Entry<String, String> param : params.entrySet()) {
                try {
                    output.put(param.getKey(), param.getValue());
                } catch (JSONException e) {
                    D360Log.warning("(DialogWebView#getParams()) Invalid JSON. Message: " + e.getMessage());
                }
            }

            return output;
        }


        /**
         * Downloads the HTML of each URL.
         *
         * @param urls the URLs to download
         *
         * @return the downloaded contents, each with the time its download started
         */
        protected HashMap<String, Long> downloadUrls(String... urls) {

            // Keyed by content, so two URLs returning identical HTML leave one entry, holding the
            // later start time. Failed downloads add no entry.
            HashMap<String, Long> htmlContents = new HashMap<String, Long>();

            if (urls != null && urls.length > 0) {
                for (String url : urls) {
                    // The time is taken before the download, so it marks when the download
                    // started, not when it ended.
                    long downloadTime = System.currentTimeMillis();

                    String htmlContent = downloadHtml2(url);
                    if (htmlContent != null) {
                        htmlContents.put(htmlContent, downloadTime);
                    }
                }
            }

            return htmlContents;
        }


        /**
         * Shows the downloaded contents, or closes the activity if the banner was closed meanwhile.
         *
         * @param htmlContents
         */
        protected void displayDownloaded(HashMap<String, Long> htmlContents) {
            // Calls AsyncTask's default onPostExecute directly; this loop alone handles the
            // results.
            super.onPostExecute(htmlContents);

            for (HashMap.Entry<String, Long> entry : htmlContents.entrySet()) {
                String content = entry.getKey();
                Long downloadTime = entry.getValue();


                // Results are dropped without a log when the banner or its execution context is
                // null.
                if (this.webView.banner != null && this.webView.banner.getExecutionContext() != null) {

                    this.webView.banner.getExecutionState().setDownloadTime(downloadTime);

                    // The closed flag may have been set after the download finished. In that case
                    // the hosting activity is finished instead of showing the page, which requires
                    // the view's context to be an Activity.
                    if (this.webView.banner.isClosed()) {

                        try {
                            ((Activity) webView.getContext()).finish();
                        } catch (ClassCastException e) {
                            D360Log.warning("(DialogWebView.LoadUrlTask#onPostExecute) " + "Can't close context activity!");
                        }

                    } else {
                        // loadData goes straight to the base WebView, unlike the overridden
                        // loadUrl, so no second download is started.
                        webView.loadData(content, "text/html", "UTF-8");
                    }

                }
            }

        }


        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the background thread. The array here is the String[] that loadUrl passed to
            // execute.
            return downloadUrls((String[]) params);
        }


        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread, where the WebView may be touched.
            displayDownloaded((HashMap<String, Long>) result);
        }
    }
}
