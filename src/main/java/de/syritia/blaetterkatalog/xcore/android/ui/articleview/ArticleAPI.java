package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The article server: the summary of a catalog and single articles, each by its full URL. */
public interface ArticleAPI {

    @GET
    Call<Summary> loadSummary(@Url String url);

    @GET
    Call<Article> loadArticle(@Url String url);
}
