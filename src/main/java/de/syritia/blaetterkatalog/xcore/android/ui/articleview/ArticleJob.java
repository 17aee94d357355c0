/*
 * Holds one job of an article, with content, a numeric id, a type and a referenced file. It is
 * read from JSON through Gson or passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order: id flag, id, referenced
 * file, job type, content. Any other order puts values into the wrong fields.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleJob implements Parcelable {

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("referencedFile")
    @Expose
    private Object referencedFile;
    @SerializedName("jobType")
    @Expose
    private String jobType;
    public ArticleJob(Parcel in) {
        // A leading 1 means an id follows; a 0 restores a null id without reading an id value.
        if (in.readInt() == 1) {
            this.id = in.readInt();
        } else {
            id = null;
        }
        this.referencedFile = in.readValue(Object.class.getClassLoader());
        this.jobType = (String) in.readString();
        this.content = (String) in.readString();
    }
    /**
     * The Parcelable contract looks up this static CREATOR field to rebuild objects. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<ArticleJob> CREATOR = new Creator<ArticleJob>() {
        @Override
        public ArticleJob createFromParcel(Parcel in) {
            return new ArticleJob(in);
        }

        @Override
        public ArticleJob[] newArray(int size) {
            return new ArticleJob[size];
        }
    };

    public String getContent() {
        return content;
    }

    public Integer getId() {
        return id;
    }

    public String getJobType() {
        return jobType;
    }

    public Object getReferencedFile() {
        return referencedFile;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setReferencedFile(Object referencedFile) {
        this.referencedFile = referencedFile;
    }

    /**
     * Returns the content alone, which may be null.
     */
    @Override
    public String toString() {
        return this.content;
    }

    public ArticleJob withContent(String content) {
        this.content = content;
        return this;
    }

    public ArticleJob withId(Integer id) {
        this.id = id;
        return this;
    }

    public ArticleJob withJobType(String jobType) {
        this.jobType = jobType;
        return this;
    }

    public ArticleJob withReferencedFile(Object referencedFile) {
        this.referencedFile = referencedFile;
        return this;
    }

    /**
     * Zero states that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (id == null) {
            out.writeInt(0); // Tells to the OS that next argument is null
        } else {
            out.writeInt(1); // Tells to the OS that next argument isn't null

            out.writeInt(this.id);
        }
        out.writeValue(this.referencedFile);
        out.writeString(this.jobType);
        out.writeString(this.content);
    }

}
