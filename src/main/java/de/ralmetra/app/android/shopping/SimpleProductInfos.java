/*
 * Holds a product's EAN, title, brand, image URL and EegImageUrlProvider in final fields, built
 * from a position, a history item or search data. Parceler uses the @ParcelConstructor. equals
 * accepts any HasProductInfos and compares the five getters, and hashCode hashes the same five
 * values. The EEG image URLs are not stored; EegUrlResolver computes them from this instance.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItem;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SimpleProductInfos implements HasProductInfos {

    private final String ean;
    private final String brand;
    private final String imageUrl;
    private final String title;

    private final EegImageUrlProvider eegImageUrlProvider;

    @ParcelConstructor
    @VisibleForTesting
    public SimpleProductInfos(@NonNull String ean,
                              @NonNull String title, String brand, String imageUrl, EegImageUrlProvider eegImageUrlProvider) {
        this.ean = ean;
        this.brand = brand;
        this.imageUrl = imageUrl;
        this.title = title;
        this.eegImageUrlProvider = eegImageUrlProvider;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any HasProductInfos implementation can be equal to this one; a different class returning
        // the same five values compares equal.
        if (obj == null || !HasProductInfos.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        HasProductInfos other = (HasProductInfos) obj;
        return Objects.equals(brand, other.getBrand())
                && Objects.equals(ean, other.getEan())
                && Objects.equals(imageUrl, other.getImageUrl())
                && Objects.equals(title, other.getTitle())
                && Objects.equals(eegImageUrlProvider, other.getEegImageUrlProvider());
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    @NonNull
    public String getEan() {
        return ean;
    }

    @Override
    public EegImageUrlProvider getEegImageUrlProvider() {
        return eegImageUrlProvider;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    @NonNull
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(brand, ean, imageUrl, title, eegImageUrlProvider);
    }

    /**
     * The history item's EEG URL is wrapped in a new provider whose second argument is null.
     */
    SimpleProductInfos(@NonNull ShoppingHistoryItem historyItem) {
        this(historyItem.getEan(), historyItem.getTitle(), historyItem.getBrand(),
                historyItem.getImageUrl(), new EegImageUrlProvider(historyItem.getEegImageUrl(), null));
    }

    /**
     * Built the same way as from a history item; buildPositionItem calls it only when the
     * position's EAN is non-null.
     */
    SimpleProductInfos(@NonNull Position position) {
        this(position.getEan(), position.getTitle(), position.getBrand(),
                position.getImageUrl(), new EegImageUrlProvider(position.getEegImageUrl(), null));
    }

    /**
     * Search data supplies its name as the title and carries no provider, so equality with a
     * provider-backed instance fails on that field.
     */
    SimpleProductInfos(@NonNull SearchData searchData) {
        this(searchData.getEan(), searchData.getName(), searchData.getBrand(),
                searchData.getImageUrl(), null);
    }

    @Override
    public String getEegImageUrl() {
        // Resolved on every call rather than cached.
        return EegUrlResolver.getEegImageUrl(this);
    }

    @Override
    public String getVariantEegImageUrl() {
        return EegUrlResolver.getVariantEegImageUrl(this);
    }
}
