/*
 * Immutable value holding the fifteen properties of a banner display model, with value-based
 * equality and hashing and a builder that checks required properties before construction. Values
 * flow one way: the Builder's setters collect fields, build() verifies that every non-nullable
 * property was set and passes them to the package-private constructor, and the getters then only
 * read final fields. Title, body, badge url, call-to-action image and link, and campaign id may
 * stay unset. Background image url, frequency unit and type are rejected as null as soon as they
 * are set. Two models built from the same inputs are equal and hash alike, so they are
 * interchangeable as keys in sets and maps.
 */
package de.ralmetra.app.android.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

final class AutoValue_BannerDisplayModel extends BannerDisplayModel {
    /**
     * The only boxed field, so a null value can mean the banner has no campaign, unlike the
     * primitive id.
     */
    private final Long campaignId;
    private final String backgroundImageUrl;
    private final String badgeUrl;
    private final String body;
    private final String callToActionImageUrl;
    private final String callToActionLink;
    private final int frequency;
    private final FrequencyUnit frequencyUnit;
    private final long id;
    private final int maxShowCount;
    private final String title;
    private final int priority;
    private final boolean closable;
    private final boolean darkTextColor;
    private final Type type;

    /**
     * The parameter order differs from the field order (campaign id comes sixth here), and build()
     * passes its arguments in exactly this order. Nothing is checked here, so the builder's
     * setters and build() are the only guard for the non-null fields.
     */
    AutoValue_BannerDisplayModel(String backgroundImageUrl, @Nullable String badgeUrl, @Nullable String body, @Nullable String callToActionImageUrl, @Nullable String callToActionLink, @Nullable Long campaignId, int frequency, FrequencyUnit frequencyUnit, long id, int maxShowCount, int priority, @Nullable String title, boolean closable, boolean darkTextColor, Type type) {
        this.backgroundImageUrl = backgroundImageUrl;
        this.badgeUrl = badgeUrl;
        this.body = body;
        this.callToActionImageUrl = callToActionImageUrl;
        this.callToActionLink = callToActionLink;
        this.campaignId = campaignId;
        this.frequency = frequency;
        this.frequencyUnit = frequencyUnit;
        this.id = id;
        this.maxShowCount = maxShowCount;
        this.priority = priority;
        this.title = title;
        this.closable = closable;
        this.darkTextColor = darkTextColor;
        this.type = type;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getBody() {
        return body;
    }

    /**
     * Never null for a model made through the builder, because setBackgroundImageUrl rejects null
     * and build() requires the value.
     */
    @NonNull
    @Override
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Nullable
    @Override
    public String getBadgeUrl() {
        return badgeUrl;
    }

    @Nullable
    @Override
    public String getCallToActionLink() {
        return callToActionLink;
    }

    @Nullable
    @Override
    public String getCallToActionImageUrl() {
        return callToActionImageUrl;
    }

    /**
     * Accepts any BannerDisplayModel, not only this class, and reads the other side through its
     * getters, so another implementation with the same values counts as equal. Nullable fields are
     * compared null-safely. Background url, frequency unit and type are dereferenced directly
     * because the builder never lets them be null.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BannerDisplayModel) {
            BannerDisplayModel that = (BannerDisplayModel) o;
            return (this.backgroundImageUrl.equals(that.getBackgroundImageUrl()))
                    && (this.badgeUrl == null ? that.getBadgeUrl() == null : this.badgeUrl.equals(that.getBadgeUrl()))
                    && (this.body == null ? that.getBody() == null : this.body.equals(that.getBody()))
                    && (this.callToActionImageUrl == null ? that.getCallToActionImageUrl() == null : this.callToActionImageUrl.equals(that.getCallToActionImageUrl()))
                    && (this.callToActionLink == null ? that.getCallToActionLink() == null : this.callToActionLink.equals(that.getCallToActionLink()))
                    && (this.campaignId == null ? that.getCampaignId() == null : this.campaignId.equals(that.getCampaignId()))
                    && (this.frequency == that.getFrequency())
                    && (this.frequencyUnit.equals(that.getFrequencyUnit()))
                    && (this.id == that.getId())
                    && (this.maxShowCount == that.getMaxShowCount())
                    && (this.priority == that.getPriority())
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.closable == that.isClosable())
                    && (this.darkTextColor == that.isDarkTextColor())
                    && (this.type.equals(that.getType()));
        }
        // Null and unrelated types end here, since instanceof is false for null.
        return false;
    }

    @Override
    public int getFrequency() {
        return frequency;
    }

    @NonNull
    @Override
    public FrequencyUnit getFrequencyUnit() {
        return frequencyUnit;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getMaxShowCount() {
        return maxShowCount;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Nullable
    @Override
    public Long getCampaignId() {
        return campaignId;
    }

    @Override
    public boolean isClosable() {
        return closable;
    }

    @Override
    public boolean isDarkTextColor() {
        return darkTextColor;
    }

    @Override
    public Type getType() {
        return type;
    }

    /**
     * Folds each field in the same order that equals compares them: multiply the running value by
     * 1000003, then XOR in the field's hash. Null fields contribute 0, so equal objects, including
     * ones with matching nulls, always produce the same hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= backgroundImageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (badgeUrl == null) ? 0 : badgeUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (body == null) ? 0 : body.hashCode();
        h$ *= 1000003;
        h$ ^= (callToActionImageUrl == null) ? 0 : callToActionImageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (callToActionLink == null) ? 0 : callToActionLink.hashCode();
        h$ *= 1000003;
        h$ ^= (campaignId == null) ? 0 : campaignId.hashCode();
        h$ *= 1000003;
        h$ ^= frequency;
        h$ *= 1000003;
        h$ ^= frequencyUnit.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same result as
        // Long.hashCode. For example, id 5 contributes 5, and id 2^32 contributes 1 (high half 1,
        // low half 0).
        h$ ^= (int) (id ^ (id >>> 32));
        h$ *= 1000003;
        h$ ^= maxShowCount;
        h$ *= 1000003;
        h$ ^= priority;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= closable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= darkTextColor ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        return h$;
    }

    /**
     * Each setter returns this same builder, so calls can be chained. Primitive properties are
     * held as boxed wrappers so that build() can tell a property that was never set (null) from
     * one set to 0 or false.
     */
    static final class Builder implements BannerDisplayModel.Builder {
        private String backgroundImageUrl;
        private String badgeUrl;
        private String body;
        private String callToActionImageUrl;
        private String callToActionLink;
        private Long campaignId;
        private Integer frequency;
        private FrequencyUnit frequencyUnit;
        private Long id;
        private Integer maxShowCount;
        private String title;
        private Integer priority;
        private Boolean closable;
        private Boolean darkTextColor;
        private Type type;

        public BannerDisplayModel.Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public BannerDisplayModel.Builder setBody(@Nullable String body) {
            this.body = body;
            return this;
        }

        public BannerDisplayModel.Builder setBackgroundImageUrl(String backgroundImageUrl) {
            // Throws NullPointerException with the message "Null backgroundImageUrl" at set time,
            // so the stack trace points at the caller rather than at build().
            Objects.requireNonNull(backgroundImageUrl, "Null backgroundImageUrl");
            this.backgroundImageUrl = backgroundImageUrl;
            return this;
        }

        public BannerDisplayModel.Builder setBadgeUrl(@Nullable String badgeUrl) {
            this.badgeUrl = badgeUrl;
            return this;
        }

        public BannerDisplayModel.Builder setCallToActionLink(@Nullable String callToActionLink) {
            this.callToActionLink = callToActionLink;
            return this;
        }

        public BannerDisplayModel.Builder setCallToActionImageUrl(@Nullable String callToActionImageUrl) {
            this.callToActionImageUrl = callToActionImageUrl;
            return this;
        }

        public BannerDisplayModel.Builder setFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public BannerDisplayModel.Builder setFrequencyUnit(FrequencyUnit frequencyUnit) {
            // Same null rejection as the background url; setType guards type the same way.
            Objects.requireNonNull(frequencyUnit, "Null frequencyUnit");
            this.frequencyUnit = frequencyUnit;
            return this;
        }

        public BannerDisplayModel.Builder setId(long id) {
            this.id = id;
            return this;
        }

        public BannerDisplayModel.Builder setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
            return this;
        }

        public BannerDisplayModel.Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public BannerDisplayModel.Builder setCampaignId(@Nullable Long campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public BannerDisplayModel.Builder setClosable(boolean closable) {
            this.closable = closable;
            return this;
        }

        public BannerDisplayModel.Builder setDarkTextColor(boolean darkTextColor) {
            this.darkTextColor = darkTextColor;
            return this;
        }

        public BannerDisplayModel.Builder setType(Type type) {
            Objects.requireNonNull(type, "Null type");
            this.type = type;
            return this;
        }

        /**
         * Collects the name of every required property that is still null, so one exception
         * reports all of them. For example, a builder with only frequency and type unset throws
         * "Missing required properties: frequency type". Nullable properties are not checked and
         * pass through as null.
         */
        public BannerDisplayModel build() {
            String missing = "";
            if (this.backgroundImageUrl == null) {
                missing += " backgroundImageUrl";
            }
            if (this.frequency == null) {
                missing += " frequency";
            }
            if (this.frequencyUnit == null) {
                missing += " frequencyUnit";
            }
            if (this.id == null) {
                missing += " id";
            }
            if (this.maxShowCount == null) {
                missing += " maxShowCount";
            }
            if (this.priority == null) {
                missing += " priority";
            }
            if (this.closable == null) {
                missing += " closable";
            }
            if (this.darkTextColor == null) {
                missing += " darkTextColor";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:"+missing);
            }
            // The boxed values unbox here; the check above ensures none of them is null at this
            // point.
            return new AutoValue_BannerDisplayModel(
                    this.backgroundImageUrl,
                    this.badgeUrl,
                    this.body,
                    this.callToActionImageUrl,
                    this.callToActionLink,
                    this.campaignId,
                    this.frequency,
                    this.frequencyUnit,
                    this.id,
                    this.maxShowCount,
                    this.priority,
                    this.title,
                    this.closable,
                    this.darkTextColor,
                    this.type);
        }
    }

}
