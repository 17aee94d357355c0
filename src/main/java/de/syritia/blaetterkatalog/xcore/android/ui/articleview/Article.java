/*
 * Holds one article record read through Gson, with an id, timestamps, a position and size as
 * nullable boxed numbers, a reading order and a list of ArticleJob entries. Plain setters and
 * fluent with-methods both change the same object; the with-methods return it so calls chain.
 * compareTo orders articles by readOrder, so a sorted list follows the reading order.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Article implements Comparable<Article> {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("creationTime")
    @Expose
    private Long creationTime;
    private String dataUrl;

    @SerializedName("height")
    @Expose
    private Double height;

    @SerializedName("width")
    @Expose
    private Double width;

    @SerializedName("xPos")
    @Expose
    private Double xPos;

    @SerializedName("yPos")
    @Expose
    private Double yPos;

    @SerializedName("lastChangeTime")
    @Expose
    private Long lastChangeTime;

    @SerializedName("readOrder")
    @Expose
    private Integer readOrder;

    /**
     * The list is null until JSON or a setter provides one. getArticleJobs returns the list
     * itself, so changes made by callers show up here.
     */
    @SerializedName("articleJobs")
    @Expose
    private ArrayList<de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleJob> articleJobs = null;

    public ArrayList<de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleJob> getArticleJobs() {
        return articleJobs;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public Double getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public Long getLastChangeTime() {
        return lastChangeTime;
    }

    public Integer getReadOrder() {
        return readOrder;
    }

    public Double getWidth() {
        return width;
    }

    public Double getXPos() {
        return xPos;
    }

    public Double getYPos() {
        return yPos;
    }

    public void setArticleJobs(ArrayList<de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleJob> articleJobs) {
        this.articleJobs = articleJobs;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastChangeTime(Long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    public void setReadOrder(Integer readOrder) {
        this.readOrder = readOrder;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public void setXPos(Double xPos) {
        this.xPos = xPos;
    }

    public void setYPos(Double yPos) {
        this.yPos = yPos;
    }

    /**
     * Stores the given list reference rather than a copy, then returns this for chaining.
     */
    public Article withArticleJobs(ArrayList<ArticleJob> articleJobs) {
        this.articleJobs = articleJobs;
        return this;
    }

    public Article withCreationTime(Long creationTime) {
        this.creationTime = creationTime;
        return this;
    }

    public Article withHeight(Double height) {
        this.height = height;
        return this;
    }

    public Article withId(String id) {
        this.id = id;
        return this;
    }

    public Article withLastChangeTime(Long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
        return this;
    }

    public Article withReadOrder(Integer readOrder) {
        this.readOrder = readOrder;
        return this;
    }

    public Article withWidth(Double width) {
        this.width = width;
        return this;
    }

    public Article withXPos(Double xPos) {
        this.xPos = xPos;
        return this;
    }

    public Article withYPos(Double yPos) {
        this.yPos = yPos;
        return this;
    }

    /**
     * Subtracts read orders, so 3 against 5 yields -2 and the article with read order 3 sorts
     * first. Both read orders must be non-null, since the subtraction unboxes them. A null
     * argument counts as smaller, so the method returns 1.
     */
    @Override
    public int compareTo(final Article o) {
        if (o == null) {
            return 1;
        }

        return getReadOrder() - o.getReadOrder();
    }
}
