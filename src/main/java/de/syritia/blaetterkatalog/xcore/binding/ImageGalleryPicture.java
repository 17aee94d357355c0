/*
 * Holds one gallery picture's title, description, path and ident, exposes them to the gallery
 * through the ImageGalleryDataHolder getters, and lets Android pass it between components as a
 * Parcelable. Equality and hashing use title, description and path only. Instances come from the
 * public constructors, from create() with every field null, or from a Parcel through CREATOR.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

/**
 * A picture of an image gallery with title, description, path and ident.
 */
public class ImageGalleryPicture implements Parcelable,ImageGalleryDataHolder {

    /**
     * Title and description may be null; path must be set before hashCode or equals is called,
     * because both call methods on it directly.
     */
    String title;
    String description;
    String path;
    String ident;

    /**
     * Goes through the private no-argument constructor, so all four fields start null and path
     * must be set with setPath before hashing or comparing.
     */
    @NonNull
    public static ImageGalleryPicture create() {
        return new ImageGalleryPicture();
    }

    /**
     * Android uses this to rebuild pictures and arrays of them on the receiving side; each picture
     * is read by the Parcel constructor.
     */
    public static final Parcelable.Creator<ImageGalleryPicture> CREATOR = new Parcelable.Creator<ImageGalleryPicture>() {
        @Override
        public ImageGalleryPicture createFromParcel(Parcel in) {
            return new ImageGalleryPicture(in);
        }

        @Override
        public ImageGalleryPicture[] newArray(int size) {
            return new ImageGalleryPicture[size];
        }
    };

    public ImageGalleryPicture(@Nullable String title, @NonNull String path) {
        this.title = title;
        this.path = path;
        // Description and ident default to empty strings instead of null.
        this.description = "";
        this.ident = "";
    }

    public ImageGalleryPicture(@Nullable String title, @NonNull String path, @Nullable String description, @NonNull String ident) {
        this.title = title;
        this.path = path;
        this.description = description;
        this.ident = ident;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getIdent() {
        return ident;
    }

    /**
     * Returns the path of the gallery image
     *
     * @return string path
     */
    @Nullable
    @Override
    public String getImagePath() {
        return getPath();
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // A null title or description counts as 0, and ident is left out just as in equals, so two
        // pictures differing only in ident are equal and hash alike.
        int result = this.title != null ? this.title.hashCode() : 0;
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + this.path.hashCode();
        return result;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setIdent(String value) {
        this.ident = value;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageGalleryPicture{");
        sb.append("title='").append(title).append("'");
        sb.append(", description='").append(description).append("'");
        sb.append(", path='").append(path).append("'");
        sb.append('}');
        return sb.toString();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance never equals an
        // ImageGalleryPicture.
        if (o == null || getClass() != o.getClass()) return false;

        ImageGalleryPicture that = (ImageGalleryPicture) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        return path.equals(that.path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Path, title, description and ident are parcelled. The Parcel constructor must read them
        // back in exactly this order.
        parcel.writeString(path);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(ident);
    }

    private ImageGalleryPicture(){
    }

    /**
     * Reads in the order writeToParcel wrote.
     */
    public ImageGalleryPicture(Parcel in){
        path = in.readString();
        title = in.readString();
        description = in.readString();
        ident = in.readString();
    }
}
