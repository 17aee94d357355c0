/*
 * Gson model of an issue, holding its article list, evt and id. Fields are boxed or nullable, so
 * values missing from the JSON stay null. @Expose matters only when Gson is configured to exclude
 * fields without that annotation.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Issue {

    @SerializedName("articles")
    @Expose
    private List<SummaryArticle> articles = null;
    @SerializedName("evt")
    @Expose
    private Long evt;
    @SerializedName("id")
    @Expose
    private Integer id;

    public List<SummaryArticle> getArticles() {
        return articles;
    }

    public Long getEvt() {
        return evt;
    }

    public Integer getId() {
        return id;
    }

    public void setArticles(List<SummaryArticle> articles) {
        this.articles = articles;
    }

    public void setEvt(Long evt) {
        this.evt = evt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
