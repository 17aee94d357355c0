package de.syritia.blaetterkatalog.xcore.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * List of ImageGalleryPicture objects
 */
public class ImageGalleryPictureArray {

    /**
     * Keeps pictures in insertion order and allows duplicates.
     */
    private ArrayList<ImageGalleryPicture> array = new ArrayList<>();


    @NonNull
    public static ImageGalleryPictureArray create() {
        return new ImageGalleryPictureArray();
    }

    /**
     * Adds a new picture to the gallery
     * @param pic ImageGalleryPicture to be added
     */
    public void add(@NonNull ImageGalleryPicture pic) {
        this.array.add(pic);
    }

    /**
     * Returns the ImageGalleryPicture object at the specified index
     * @param idx integer index
     * @return ImageGalleryPicture object
     */
    @Nullable
    public ImageGalleryPicture get(@NonNull Integer idx) {
        // Throws IndexOutOfBoundsException for idx outside 0..size()-1; unboxing throws on a null
        // idx.
        return this.array.get(idx);
    }

    /**
     * Does nothing; the pictures stay in the list.
     */
    public void shutdown() {
    }

    /**
     * Size of the ImageGalleryPictureArray
     * @return int size of array
     */
    public int size() {
        return this.array.size();
    }
}
