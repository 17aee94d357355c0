/*
 * Navigation arguments for the product reviews screen, read from a Bundle or a SavedStateHandle
 * into a string-keyed map. title and productEan are required and must be non-null; ratingFilter is
 * optional and falls back to ProductRatingFilter.NONE, but an explicit null is rejected. Both
 * factories check the keys in the order title, productEan, ratingFilter and throw
 * IllegalArgumentException at the first failure, so the message names the earliest bad key. The
 * getters read the map, and equals, hashCode and toString are built on those getters.
 */
package de.ralmetra.app.android.ui.product.reviews;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.models.product.ProductRatingFilter;

import java.io.Serializable;
import java.util.HashMap;

public class ProductReviewsFragmentArgs implements NavArgs {
    /**
     * A raw map lets values of different types share one store; after either factory returns, it
     * holds all three keys.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ProductReviewsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ProductReviewsFragmentArgs productReviewsFragmentArgs = new ProductReviewsFragmentArgs();
        // A key that is present but holds null and a key that is absent fail with different
        // messages, so callers can tell the two cases apart.
        if (savedStateHandle.contains("title")) {
            String str = (String) savedStateHandle.get("title");
            if (str != null) {
                productReviewsFragmentArgs.arguments.put("title", str);
                if (savedStateHandle.contains("productEan")) {
                    String str2 = (String) savedStateHandle.get("productEan");
                    if (str2 != null) {
                        productReviewsFragmentArgs.arguments.put("productEan", str2);
                        if (savedStateHandle.contains("ratingFilter")) {
                            // SavedStateHandle values are read with get and cast without any type
                            // check, unlike the check in fromBundle.
                            ProductRatingFilter productRatingFilter = (ProductRatingFilter) savedStateHandle.get("ratingFilter");
                            if (productRatingFilter != null) {
                                productReviewsFragmentArgs.arguments.put("ratingFilter", productRatingFilter);
                            } else {
                                throw new IllegalArgumentException("Argument \"ratingFilter\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            // Example: a handle that holds only title and productEan yields
                            // ratingFilter NONE.
                            productReviewsFragmentArgs.arguments.put("ratingFilter", ProductRatingFilter.NONE);
                        }
                        return productReviewsFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"productEan\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"productEan\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static ProductReviewsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProductReviewsFragmentArgs productReviewsFragmentArgs = new ProductReviewsFragmentArgs();
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, ProductReviewsFragmentArgs.class, "title")) {
            String string = bundle.getString("title");
            if (string != null) {
                productReviewsFragmentArgs.arguments.put("title", string);
                if (bundle.containsKey("productEan")) {
                    String string2 = bundle.getString("productEan");
                    if (string2 != null) {
                        productReviewsFragmentArgs.arguments.put("productEan", string2);
                        if (bundle.containsKey("ratingFilter")) {
                            // This type check runs before the read and throws
                            // UnsupportedOperationException when ProductRatingFilter is neither
                            // Parcelable nor Serializable; Java enums are Serializable and pass
                            // it.
                            if (!Parcelable.class.isAssignableFrom(ProductRatingFilter.class) && !Serializable.class.isAssignableFrom(ProductRatingFilter.class)) {
                                throw new UnsupportedOperationException(ProductRatingFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }
                            // The value is read through the untyped Bundle.get and then cast, so a
                            // value of another type stored under this key fails with a
                            // ClassCastException.
                            ProductRatingFilter productRatingFilter = (ProductRatingFilter) bundle.get("ratingFilter");
                            if (productRatingFilter != null) {
                                productReviewsFragmentArgs.arguments.put("ratingFilter", productRatingFilter);
                            } else {
                                throw new IllegalArgumentException("Argument \"ratingFilter\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            productReviewsFragmentArgs.arguments.put("ratingFilter", ProductRatingFilter.NONE);
                        }
                        return productReviewsFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"productEan\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"productEan\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    public final String getProductEan() {
        // Returns null when the key is absent, which happens only for an instance that no factory
        // filled.
        return (String) this.arguments.get("productEan");
    }

    public final ProductRatingFilter getRatingFilter() {
        return (ProductRatingFilter) this.arguments.get("ratingFilter");
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProductReviewsFragmentArgs productReviewsFragmentArgs = (ProductReviewsFragmentArgs) obj;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // are unequal even though both getters return null.
        if (this.arguments.containsKey("title") != productReviewsFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? productReviewsFragmentArgs.getTitle() != null : !getTitle().equals(productReviewsFragmentArgs.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("productEan") != productReviewsFragmentArgs.arguments.containsKey("productEan")) {
            return false;
        }
        if (getProductEan() == null ? productReviewsFragmentArgs.getProductEan() != null : !getProductEan().equals(productReviewsFragmentArgs.getProductEan())) {
            return false;
        }
        if (this.arguments.containsKey("ratingFilter") != productReviewsFragmentArgs.arguments.containsKey("ratingFilter")) {
            return false;
        }
        // The last comparison returns true directly: the arguments are equal when the filters are
        // equal or both null.
        if (getRatingFilter() == null ? productReviewsFragmentArgs.getRatingFilter() == null : getRatingFilter().equals(productReviewsFragmentArgs.getRatingFilter())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Folds the three hashes with 31; with every value null the result is ((0 + 31) * 31 + 0)
        // * 31 + 0 = 29791. Equal arguments give equal hashes because both methods read the same
        // getters.
        int hashCode = ((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getProductEan() != null ? getProductEan().hashCode() : 0)) * 31;
        if (getRatingFilter() != null) {
            i = getRatingFilter().hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Example output: ProductReviewsFragmentArgs{title=Reviews, productEan=123,
        // ratingFilter=NONE}.
        return "ProductReviewsFragmentArgs{title=" + getTitle() + ", productEan=" + getProductEan() + ", ratingFilter=" + getRatingFilter() + "}";
    }

    public static final class Builder {
    }
}
