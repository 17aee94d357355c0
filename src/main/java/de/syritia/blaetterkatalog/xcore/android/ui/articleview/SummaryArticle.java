/*
 * Holds one article entry read by Gson from the summary JSON, with each field tied to its JSON key
 * by @SerializedName, and lets it travel between Android components as a Parcelable. Instances
 * sort by readOrder through compareTo. The Parcel constructor rebuilds an object from the same
 * field sequence that writeToParcel writes, and CREATOR links the two for the framework.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This represents how it is returned from the rest-api.
 */
public class SummaryArticle
        implements Comparable, Parcelable {

    @SerializedName("dataUrl")
    @Expose
    private String dataUrl;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("jsonUrl")
    @Expose
    private String jsonUrl;

    @SerializedName("page")
    @Expose
    private String page;

    /**
     * Boxed, so it stays null when the JSON has no readOrder key. compareTo and writeToParcel
     * unbox it, so both need it set.
     */
    @SerializedName("readOrder")
    @Expose
    private Integer readOrder;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field means changing both methods, or values land in the wrong fields.
     */
    public SummaryArticle(Parcel in) {
        id = in.readString();
        page = in.readString();
        url = in.readString();
        jsonUrl = in.readString();
        dataUrl = in.readString();
        readOrder = in.readInt();
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Any other type counts as smaller, so this article sorts after it.
        if (!(o instanceof SummaryArticle)) {
            return 1;
        }

        // Read orders 3 and 5 give -2, so in an ascending sort the lower readOrder comes first.
        return this.getReadOrder() - ((SummaryArticle) o).getReadOrder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getId() {
        return id;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getPage() {
        return page;
    }

    public Integer getReadOrder() {
        return readOrder;
    }

    public String getUrl() {
        return url;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setReadOrder(Integer readOrder) {
        this.readOrder = readOrder;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(page);
        parcel.writeString(url);
        parcel.writeString(jsonUrl);
        parcel.writeString(dataUrl);
        parcel.writeInt(readOrder);
    }

    public static final Parcelable.Creator<SummaryArticle> CREATOR = new Parcelable.Creator<SummaryArticle>() {
        @Override
        public SummaryArticle createFromParcel(Parcel in) {
            return new SummaryArticle(in);
        }

        @Override
        public SummaryArticle[] newArray(int size) {
            return new SummaryArticle[size];
        }
    };
}
