package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.os.AsyncTask;

import com.google.gson.Gson;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.binding.XCoreRequestInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the article summary off the main thread and reports one flat list of articles, sorted by
 * readOrder, to the callback.
 */
public class SummaryLoadingTask
        extends AsyncTask<String, Void, SummaryLoadingTask.SummaryResponse> {

    /**
     * This one is used for simplifying the standard callback.
     */
    private final SummaryLoadedCallback callback;

    /**
     * Holds the url to perform the request against.
     */
    private String requestUrl;

    private Retrofit retrofit;
    /**
     * Filled while parsing. On success this same list instance is handed to the callback.
     */
    private ArrayList<SummaryArticle> summaryArticleList = new ArrayList<>();

    public SummaryLoadingTask(SummaryLoadedCallback callback) {
        this.callback = callback;
    }

    /**
     * Handles a (probably failed) network-operation.
     */
    private void handleResponse(Response<Summary> r) throws RuntimeException {
        // Note: Http-Code of 2xx (e.g. 200=OK) means success.
        // Http-Codes of 3xx,  4xx or 5xx means an error has occued.
        if (r.isSuccessful()) {
            handleResponseSummary(r.body());
        }
        else {
            try {
                // A non-2xx response becomes an exception whose message is the raw error body.
                throw new RuntimeException(r.errorBody().string());
            }
            catch (IOException e) {
                throw new RuntimeException("Requesting article-summary failed, but error body could not be read.", e);
            }
        }
    }

    private void handleResponseSummary(Summary summary) throws RuntimeException {
        if (summary == null) {
            // A 2xx response without a body still counts as a failure.
            throw new RuntimeException("Can't parse resulting summary. Summary-Object is null.");
        }

        // Articles of all issues are merged into one list before sorting.
        for (Issue issue : summary.getIssues()) {
            for (SummaryArticle summaryArticle : issue.getArticles()) {
                this.summaryArticleList.add(summaryArticle);
            }
        }

        if (summaryArticleList.size() > 0) {
            // Sorts by ascending readOrder, as defined in SummaryArticle.compareTo.
            Collections.sort(summaryArticleList);
        }
    }

    /**
     * Gets all information from the parameter and prepares the http-request.
     * Throws exception if there is not enough informatio to be able to perform an http-call.
     *
     * @param params must contain minimum 2 items, first one is the "json-url", 2nd the "xml-url" as fallback.
     * @throws IllegalArgumentException if no request-url can be determined from the parameters.
     */
    private void setupRequestUrl(String[] params) throws IllegalArgumentException {
        String stringJson = params[0];
        String stringXml = params[1];

        // Empty strings count as missing. The JSON url wins and the XML url is only a fallback,
        // e.g. ".../summary.xml" becomes ".../summary.json".
        if ((stringJson != null) && (!stringJson.isEmpty())) {
            this.requestUrl = stringJson;
        }
        else if ((stringXml != null) && (!stringXml.isEmpty())) {
            this.requestUrl = stringXml.replace("summary.xml", "summary.json");
        }

        if (this.requestUrl == null) {
            throw new IllegalArgumentException("Could not parse request-url from parameters given");
        }
    }

    private void setupRetrofit() {
        OkHttpClient.Builder okBuilder = OkHttpUtil.createDefaultClient().newBuilder();
        okBuilder.addInterceptor(new XCoreRequestInterceptor());

        OkHttpClient client = okBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit does not build without a base URL. The real target is passed per call as
        // requestUrl.
        builder.baseUrl("http://www.ignore.me/");
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.client(client);
        this.retrofit = builder.build();
    }

    @Override
    public SummaryResponse doInBackground(String... params) {
        SummaryResponse response = new SummaryResponse();

        try {
            // Checked before setupRequestUrl reads params[1].
            if (params.length < 2) {
                throw new IllegalArgumentException("SummaryLoadingTask expects 2 parameters. JSON-Url and XML-Url as fallback.");
            }

            setupRequestUrl(params);
            setupRetrofit();

            // The actual blocking http-call.
            Response<Summary> r = this.retrofit
                    .create(ArticleAPI.class)
                    .loadSummary(this.requestUrl)
                    .execute();

            // handleResponse throws a exception, if there is any error
            handleResponse(r);

            response.isSuccess = true;
            response.articles = summaryArticleList;
        }
        catch (Exception e) {
            response.isSuccess = false;
            response.exception = e;
        }

        return response;
    }

    @Override
    public void onPostExecute(SummaryResponse response) {
        if (response == null) {
            return;
        }

        // Runs on the main thread. Without a callback the result is dropped.
        if ((this.callback != null) && (response.isSuccess)) {
            this.callback.onSuccess(response.articles);
        }
        else if (this.callback != null) {
            this.callback.onError(response.exception);
        }
    }

    /**
     * A very simple callback for the summary-loading-task.
     */
    public interface SummaryLoadedCallback {
        void onSuccess(ArrayList<SummaryArticle> list);
        void onError(Exception ex);
    }

    /**
     * Inner (non-static) class, so each response holds a reference to its task.
     */
    public class SummaryResponse {
        boolean isSuccess;
        Exception exception;
        ArrayList<SummaryArticle> articles;
    }
}
