/*
 * Presentation-side description of a banner. Its abstract getters define the properties, builder()
 * hands out the concrete builder, and compareTo orders models by priority. Equality comes from the
 * concrete implementation and covers every property.
 */
package de.ralmetra.app.android.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * View model of a banner for the presentation layers.
 *
 * Instances are ordered by ascending priority.
 */
@SuppressWarnings("unused")
@AutoValue
public abstract class BannerDisplayModel implements Comparable {

    /**
     * Setters return the builder for chaining. build() throws IllegalStateException naming every
     * non-nullable property that was never set.
     */
    @AutoValue.Builder
    public interface Builder {
        Builder setTitle(@Nullable String title);

        Builder setBody(@Nullable String body);

        Builder setBackgroundImageUrl(String backgroundImageUrl);

        Builder setBadgeUrl(@Nullable String badgeUrl);

        Builder setCallToActionLink(@Nullable String callToActionLink);

        Builder setCallToActionImageUrl(@Nullable String callToActionImageUrl);

        Builder setFrequency(int frequency);

        Builder setFrequencyUnit(FrequencyUnit frequencyUnit);

        Builder setId(long id);

        Builder setMaxShowCount(int maxShowCount);

        Builder setPriority(int priority);

        Builder setCampaignId(@Nullable Long campaignId);

        Builder setClosable(boolean closable);

        Builder setDarkTextColor(boolean darkTextColor);

        Builder setType(Type type);

        BannerDisplayModel build();
    }

    /**
     * Returns a fresh builder on every call, so builders are never shared between callers.
     */
    public static Builder builder() {
        return new AutoValue_BannerDisplayModel.Builder();
    }

    /**
     * The URL of the banner's background image.
     *
     * @return backgroundImageUrl
     */
    @NonNull
    public abstract String getBackgroundImageUrl();
    @Nullable
    public abstract String getBadgeUrl();
    @Nullable
    public abstract String getBody();
    @Nullable
    public abstract String getCallToActionImageUrl();
    @Nullable
    public abstract String getCallToActionLink();
    @Nullable
    public abstract Long getCampaignId();
    public abstract int getFrequency();
    @NonNull
    public abstract FrequencyUnit getFrequencyUnit();
    public abstract long getId();
    public abstract int getMaxShowCount();
    @Nullable
    public abstract String getTitle();
    public abstract int getPriority();
    public abstract Type getType();
    public abstract boolean isClosable();
    public abstract boolean isDarkTextColor();

    @NonNull
    @Override
    public String toString() {
        // Only the id and title are printed.
        return "BannerDisplayModel{" +
                "id=" + getId() +
                ", title=" + getTitle() +
                '}';
    }

    /**
     * Implements the raw Comparable, so the argument is cast unchecked and anything that is not a
     * BannerDisplayModel throws ClassCastException. A null argument returns -1 instead of
     * throwing. For example, priorities 1 and 3 give a negative result, which places priority 1
     * first. Only priority is compared, so two models with equal priority compare as 0 even when
     * equals is false.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        BannerDisplayModel displayModel = (BannerDisplayModel) o;
        return displayModel != null ? Integer.compare(getPriority(), displayModel.getPriority()) : -1;
    }

}
