package com.squareup.picasso;

/**
 * The app's own helper in Picasso's package (its import stood as com.squareup.picasso.a): Picasso
 * 2.71828 keeps its memory cache package-private, so clearing it on memory pressure goes through
 * here.
 */
public final class PicassoCaches {
    private PicassoCaches() {
    }

    /** Drops every bitmap of the instance's memory cache. */
    public static void clearMemory(Picasso picasso) {
        picasso.cache.clear();
    }
}
