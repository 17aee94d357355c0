/*
 * Holds the display state of one coupon as an item of the coupons adapter and as a trackable for
 * tracking. The Parceler wrapper converts it to and from Android Parcels by reading and writing
 * its package-private fields directly. The setters for title, description, brand name and rebate
 * explanation each run the text through SearchTextHelper. Each keeps the input together with a
 * first and second normalization, so those three fields are only in step when set through the
 * setter. The remaining members are plain accessors plus a few derived answers: view type, new and
 * preview status, category membership and tracking labels. equals and hashCode cover the same set
 * of fields.
 */
package de.ralmetra.app.android.ui.coupon;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.coupon.LotteryType;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.models.coupon.CouponType;
import de.ralmetra.app.android.ui.shared.Visibility;
import de.ralmetra.app.persistence.util.SearchTextHelper;
import de.ralmetra.tracking.models.CouponTrackable;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.parceler.Parcel;

/**
 * The Parceler wrapper assigns these fields by name and creates instances through the public
 * no-argument constructor. Fields therefore stay non-private, and that constructor has to remain.
 */
@Deprecated
@Parcel
public class CouponDisplayModel implements BaseCouponsAdapter.CouponListItem, CouponTrackable {

    boolean biocide;

    /**
     * Parcelled by constant name. Unlike noteAbsentVisibility it takes part in equals and
     * hashCode, where hashCode uses its int value.
     */
    Visibility biocideAbsentVisibility;

    String brandImageUrl;

    String brandName;

    /**
     * Filled only by setBrandName, from the same buildNormalization result as brandName, and left
     * out of equals and hashCode.
     */
    String brandNameFirstNormalization;

    String brandNameSecondNormalization;

    String campaignId;

    /**
     * May hold null elements, which the parcel wrapper preserves; hasCategory compares against
     * these boxed values.
     */
    List<Integer> categories;

    String couponId;

    String couponNote;

    CouponType couponType;

    String description;

    String descriptionFirstNormalization;

    String descriptionSecondNormalization;

    String ean;

    boolean hasBeenSeen;

    boolean isBabyworldCoupon;

    boolean isInWallet = false;

    boolean isRedeemed;

    boolean isRunningOut;

    boolean isShortValidityText;

    String legalNote;

    Date loadedAt;

    LotteryType lotteryType;

    int lotteryTickets;

    Visibility noteAbsentVisibility;

    String personalMessage;

    /**
     * A null value here counts as a preview in isPreview, since only a NotPreview instance makes
     * that method return false.
     */
    Coupon.PreviewState previewState;

    long priority;

    String productName;

    String productImageUrl;

    /**
     * A null list and an empty list are distinct and survive parceling as such.
     */
    List<String> products;

    String rebateExplanation;

    String rebateExplanationFirstNormalization;

    String rebateExplanationSecondNormalization;

    String rebateSubText;

    String rebateText;

    boolean redeemableAtPos;

    boolean redeemableOnline;

    boolean scanned;

    boolean shouldHideButton;
    boolean showAsExclusive;
    /**
     * Has a getter and setter and is parcelled, compared and hashed the same way as showTo.
     */
    @SuppressWarnings("UnusedDeclaration")
    Date showFrom;
    /**
     * Read by isNew, which needs it non-null and later than now, and by getTrackableShowTo, which
     * turns it into a Berlin calendar date.
     */
    Date showTo;

    /**
     * Only set through setSearchTexts and parcelled; not compared by equals.
     */
    String searchTexts;

    String subtitle;

    String title;

    String titleFirstNormalization;

    String titleSecondNormalization;

    /**
     * Parcelled by constant name and not part of equals or hashCode.
     */
    ValidityTextMode validityTextMode;

    /**
     * Used by the parcel wrapper's read, which then assigns every field directly.
     */
    public CouponDisplayModel() {
        // Deserialization
    }

    /**
     * Sets only the EAN; every other field keeps its default of null, false or 0.
     */
    public CouponDisplayModel(final String ean) {
        this.ean = ean;
    }

    /**
     * Assigns title directly, so unlike setTitle it leaves titleFirstNormalization and
     * titleSecondNormalization null.
     */
    private CouponDisplayModel(final String ean, final String couponId,
        final String title, final CouponType couponType) {
        this.ean = ean;
        this.couponId = couponId;
        this.title = title;
        this.couponType = couponType;
    }

    /**
     * Requires the exact same runtime class, then compares field by field and returns at the first
     * difference. The six normalization fields, searchTexts, noteAbsentVisibility and
     * validityTextMode are not compared, so two models that differ only there are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final CouponDisplayModel couponDisplayModel = (CouponDisplayModel) o;
        if (isBabyworldCoupon != couponDisplayModel.isBabyworldCoupon) return false;
        if (previewState != couponDisplayModel.previewState) return false;
        if (isRunningOut != couponDisplayModel.isRunningOut) return false;
        if (isRedeemed != couponDisplayModel.isRedeemed) return false;
        if (isShortValidityText != couponDisplayModel.isShortValidityText) return false;
        if (lotteryTickets != couponDisplayModel.lotteryTickets) return false;
        if (priority != couponDisplayModel.priority) return false;
        if (scanned != couponDisplayModel.scanned) return false;
        if (shouldHideButton != couponDisplayModel.shouldHideButton) return false;
        if (showAsExclusive != couponDisplayModel.showAsExclusive) return false;
        if (!Objects.equals(brandImageUrl, couponDisplayModel.brandImageUrl)) return false;
        if (!Objects.equals(brandName, couponDisplayModel.brandName)) return false;
        if (!Objects.equals(campaignId, couponDisplayModel.campaignId)) return false;
        if (!Objects.equals(categories, couponDisplayModel.categories)) return false;
        if (!Objects.equals(couponId, couponDisplayModel.couponId)) return false;
        if (couponType != couponDisplayModel.couponType) return false;
        if (lotteryType != couponDisplayModel.lotteryType) return false;
        if (!Objects.equals(description, couponDisplayModel.description)) return false;
        if (!Objects.equals(ean, couponDisplayModel.ean)) return false;
        if (!Objects.equals(legalNote, couponDisplayModel.legalNote)) return false;
        if (!Objects.equals(loadedAt, couponDisplayModel.loadedAt)) return false;
        if (!Objects.equals(personalMessage, couponDisplayModel.personalMessage)) return false;
        if (!Objects.equals(productImageUrl, couponDisplayModel.productImageUrl)) return false;
        if (!Objects.equals(productName, couponDisplayModel.productName)) return false;
        if (!Objects.equals(rebateExplanation, couponDisplayModel.rebateExplanation)) return false;
        if (!Objects.equals(rebateSubText, couponDisplayModel.rebateSubText)) return false;
        if (!Objects.equals(rebateText, couponDisplayModel.rebateText)) return false;
        if (!Objects.equals(showFrom, couponDisplayModel.showFrom)) return false;
        if (!Objects.equals(showTo, couponDisplayModel.showTo)) return false;
        if (!Objects.equals(subtitle, couponDisplayModel.subtitle)) return false;
        if (!Objects.equals(title, couponDisplayModel.title)) return false;
        if (!Objects.equals(couponNote, couponDisplayModel.couponNote)) return false;
        // The right-hand primitive is autoboxed, so these lines amount to plain boolean equality.
        if (!Boolean.valueOf(hasBeenSeen).equals(couponDisplayModel.hasBeenSeen)) return false;
        if (!Boolean.valueOf(isInWallet).equals(couponDisplayModel.isInWallet)) return false;
        if (!Boolean.valueOf(biocide).equals(couponDisplayModel.biocide)) return false;
        if (!Objects.equals(biocideAbsentVisibility, couponDisplayModel.biocideAbsentVisibility)) return false;
        if (!Boolean.valueOf(redeemableAtPos).equals(couponDisplayModel.redeemableAtPos)) return false;
        if (!Boolean.valueOf(redeemableOnline).equals(couponDisplayModel.redeemableOnline)) return false;
        return Objects.equals(products, couponDisplayModel.products);
    }

    @Nullable
    public Visibility getBiocideAbsentVisibility() {
        return biocideAbsentVisibility;
    }

    @Nullable
    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    @Nullable
    @Override
    public String getBrandName() {
        return brandName;
    }

    @Nullable
    public String getBrandNameFirstNormalization() {
        return brandNameFirstNormalization;
    }

    @Nullable
    public String getBrandNameSecondNormalization() {
        return brandNameSecondNormalization;
    }

    @Nullable
    public String getCampaignId() {
        return campaignId;
    }

    @Nullable
    public List<Integer> getCategories() {
        return categories;
    }

    @Nullable
    public String getCouponId() {
        return couponId;
    }

    @Nullable
    public String getCouponNote() {
        return couponNote;
    }

    @Nullable
    public CouponType getCouponType() {
        return couponType;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getDescriptionFirstNormalization() {
        return descriptionFirstNormalization;
    }

    @Nullable
    public String getDescriptionSecondNormalization() {
        return descriptionSecondNormalization;
    }

    @Nullable
    @Override
    public String getEan() {
        return ean;
    }

    /**
     * Exposes couponId as the tracking id; getName below likewise exposes title.
     */
    @NotNull
    @Override
    public String getId() {
        return couponId;
    }

    public boolean getIsShortValidityText() {
        return isShortValidityText;
    }

    @Nullable
    public String getLegalNote() {
        return legalNote;
    }

    public int getLotteryTickets() {
        return lotteryTickets;
    }

    @Nullable
    public LotteryType getLotteryType() {
        return lotteryType;
    }

    @NonNull
    @Override
    public String getName() {
        return title;
    }

    @Nullable
    public Visibility getNoteAbsentVisibility() {
        return noteAbsentVisibility;
    }

    public String getPersonalMessage() {
        return personalMessage;
    }

    public long getPriority() {
        return priority;
    }

    @Nullable
    public String getProductImageUrl() {
        return productImageUrl;
    }

    @Nullable
    public String getProductName() {
        return productName;
    }

    @Nullable
    public List<String> getProducts() {
        return products;
    }

    @Nullable
    public String getRebateExplanation() {
        return rebateExplanation;
    }

    @Nullable
    public String getRebateExplanationFirstNormalization() {
        return rebateExplanationFirstNormalization;
    }

    @Nullable
    public String getRebateExplanationSecondNormalization() {
        return rebateExplanationSecondNormalization;
    }

    @Nullable
    public String getRebateSubText() {
        return rebateSubText;
    }

    @Nullable
    public String getRebateText() {
        return rebateText;
    }

    @Nullable
    public String getSearchTexts() {
        return searchTexts;
    }

    @Nullable
    public Date getShowFrom() {
        return showFrom;
    }

    @Nullable
    public Date getShowTo() {
        return showTo;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getTitleFirstNormalization() {
        return titleFirstNormalization;
    }

    @Nullable
    public String getTitleSecondNormalization() {
        return titleSecondNormalization;
    }

    /**
     * Joins the trimmed rebate text and sub-text with one space and trims the result, so a missing
     * part leaves no stray space. Example: rebateText " 20% " and rebateSubText null give "20%" +
     * " " + "", trimmed to "20%"; both null give an empty string.
     */
    @NotNull
    @Override
    public String getTrackableDiscountLabel() {
        return new StringBuilder()
            .append(rebateText != null ? rebateText.trim() : "")
            .append(" ")
            .append(rebateSubText != null ? rebateSubText.trim() : "")
            .toString()
            .trim();
    }

    /**
     * Converts the instant to a calendar date in the fixed Europe/Berlin zone rather than the
     * device zone, so the result does not depend on device settings. Example: an instant at 23:30
     * UTC is 00:30 or 01:30 in Berlin and yields the following day.
     */
    @Nullable
    @Override
    public LocalDate getTrackableShowTo() {
        if (showTo == null) {
            return null;
        }
        return Instant.ofEpochMilli(showTo.getTime())
            .atZone(ZoneId.of("Europe/Berlin"))
            .toLocalDate();
    }

    public ValidityTextMode getValidityTextMode() {
        return validityTextMode;
    }

    /**
     * Outside that lottery case the result is the coupon type's own value. A null lotteryType
     * counts as non-Lego because Lego.equals(null) is false, so a Lottery coupon without a lottery
     * type takes the first branch. A null couponType passes the first check and reaches getValue,
     * which throws NullPointerException.
     */
    @Override
    public int getViewType() {
        // Lottery coupons other than Lego get their own tile view type
        if (CouponType.Lottery == getCouponType() && !LotteryType.Lego.equals(getLotteryType())) {
            return 7612;
        } else {
            return getCouponType().getValue();
        }
    }

    /**
     * Accepts an Integer or a numeric String. A String is parsed with Integer.valueOf for each
     * element, so a non-numeric one throws NumberFormatException as soon as the list has an
     * element. Other types only match through Integer equality, so a Long never matches. Example:
     * categories [3, 7] give true for "7" and 7 and false for 7L; null categories give false.
     */
    public boolean hasCategory(final Object category) {
        if (categories == null) {
            return false;
        }
        for (final Integer categoryInList : categories) {
            //noinspection unchecked
            if (Objects.equals(
                categoryInList,
                category instanceof String
                    ? Integer.valueOf((String) category)
                    : category
            )) {
                return true;
            }
        }
        return false;
    }

    /**
     * Classic 31-multiplier hash over exactly the fields equals compares, so equal models hash
     * alike. Null references contribute 0, and booleans contribute 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = brandImageUrl != null ? brandImageUrl.hashCode() : 0;
        result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
        result = 31 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (couponId != null ? couponId.hashCode() : 0);
        result = 31 * result + (couponType != null ? couponType.hashCode() : 0);
        result = 31 * result + (lotteryType != null ? lotteryType.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (ean != null ? ean.hashCode() : 0);
        result = 31 * result + (hasBeenSeen ? 1 : 0);
        result = 31 * result + (isBabyworldCoupon ? 1 : 0);
        result = 31 * result + (isInWallet ? 1 : 0);
        result = 31 * result + (previewState != null ? previewState.hashCode() : 0);
        result = 31 * result + (isRunningOut ? 1 : 0);
        result = 31 * result + (isRedeemed ? 1 : 0);
        result = 31 * result + (isShortValidityText ? 1 : 0);
        result = 31 * result + (legalNote != null ? legalNote.hashCode() : 0);
        result = 31 * result + (loadedAt != null ? loadedAt.hashCode() : 0);
        result = 31 * result + lotteryTickets;
        result = 31 * result + (personalMessage != null ? personalMessage.hashCode() : 0);
        // The long is folded into an int by xoring its high half onto its low half. Example:
        // priority 4294967297 (2^32 + 1) xor 1 gives 2^32, whose low 32 bits cast to 0.
        result = 31 * result + (int) (priority ^ (priority >>> 32));
        result = 31 * result + (productImageUrl != null ? productImageUrl.hashCode() : 0);
        result = 31 * result + (productName != null ? productName.hashCode() : 0);
        result = 31 * result + (rebateExplanation != null ? rebateExplanation.hashCode() : 0);
        result = 31 * result + (rebateSubText != null ? rebateSubText.hashCode() : 0);
        result = 31 * result + (rebateText != null ? rebateText.hashCode() : 0);
        result = 31 * result + (redeemableAtPos ? 1 : 0);
        result = 31 * result + (redeemableOnline ? 1 : 0);
        result = 31 * result + (scanned ? 1 : 0);
        result = 31 * result + (shouldHideButton ? 1 : 0);
        result = 31 * result + (showAsExclusive ? 1 : 0);
        result = 31 * result + (showFrom != null ? showFrom.hashCode() : 0);
        result = 31 * result + (showTo != null ? showTo.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (products != null ? products.hashCode() : 0);
        result = 31 * result + (couponNote != null ? couponNote.hashCode() : 0);
        result = 31 * result + (biocide ? 1 : 0);
        // Uses the visibility's int value rather than hashCode; equal visibilities are the same
        // constant, so they still hash alike.
        result = 31 * result + (biocideAbsentVisibility != null ? biocideAbsentVisibility.getIntValue() : 0);
        return result;
    }

    public boolean isBabyworldCoupon() {
        return isBabyworldCoupon;
    }

    public boolean isBiocide() {
        return biocide;
    }

    public boolean isHasBeenSeen() {
        return hasBeenSeen;
    }

    public boolean isInWallet() {
        return isInWallet;
    }

    /**
     * True only when both dates are set, loadedAt is in the past but within Coupon.TEN_DAYS_MILLIS
     * of now, showTo is later than now, and the coupon is not redeemed. The Calendar values carry
     * the same instants as the dates, so difference is just the absolute millisecond gap. Example:
     * a future loadedAt fails the before check and gives false, and so does a redeemed coupon or a
     * showTo already passed, whatever loadedAt is.
     */
    public boolean isNew() {
        if (loadedAt == null || showTo == null) {
            return false;
        }

        final Date currentDate = new Date();
        final Calendar current = Calendar.getInstance();
        final Calendar loaded = Calendar.getInstance();
        current.setTime(currentDate);
        loaded.setTime(loadedAt);

        final long difference = Math.abs(current.getTimeInMillis() - loaded.getTimeInMillis());

        return loadedAt.before(currentDate) &&
            difference < Coupon.TEN_DAYS_MILLIS &&
            showTo.after(currentDate) &&
            !isRedeemed() &&
            (showTo != null && !showTo.before(currentDate));
    }

    /**
     * A null previewState is not an instance of NotPreview, so it counts as a preview.
     */
    public boolean isPreview() {
        return !(previewState instanceof Coupon.PreviewState.NotPreview);
    }

    public boolean isRedeemableAtPos() {
        return redeemableAtPos;
    }

    public boolean isRedeemableOnline() {
        return redeemableOnline;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public boolean isRunningOut() {
        return isRunningOut;
    }

    public boolean isScanned() {
        return scanned;
    }

    public void setBiocide(final boolean biocide) {
        this.biocide = biocide;
    }

    public void setBiocideAbsentVisibility(final Visibility biocideAbsentVisibility) {
        this.biocideAbsentVisibility = biocideAbsentVisibility;
    }

    public void setBrandImageUrl(final String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    /**
     * One buildNormalization call supplies brandName and both normalized forms, keeping the three
     * in step. The stored brandName is whatever the helper reports as its input.
     */
    public void setBrandName(final String brandName) {
        final SearchTextHelper.SearchTextNormalization normalization =
            SearchTextHelper.Companion.buildNormalization(brandName);
        this.brandName = normalization.getInput();
        this.brandNameFirstNormalization = normalization.getFirstNormalization();
        this.brandNameSecondNormalization = normalization.getSecondNormalization();
    }

    public void setCampaignId(final String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCategories(final List<Integer> categories) {
        this.categories = categories;
    }

    public void setCouponId(final String couponId) {
        this.couponId = couponId;
    }

    public void setCouponNote(
        @Nullable
        final String couponNote
    ) {
        this.couponNote = couponNote;
    }

    public void setCouponType(final CouponType couponType) {
        this.couponType = couponType;
    }

    /**
     * Same pattern as setBrandName for the description and its two normalized forms; assigning
     * description directly would leave them out of step.
     */
    public void setDescription(final String description) {
        final SearchTextHelper.SearchTextNormalization normalization =
            SearchTextHelper.Companion.buildNormalization(description);
        this.description = normalization.getInput();
        this.descriptionFirstNormalization = normalization.getFirstNormalization();
        this.descriptionSecondNormalization = normalization.getSecondNormalization();
    }

    public void setEan(final String ean) {
        this.ean = ean;
    }

    public void setHasBeenSeen(final boolean hasBeenSeen) {
        this.hasBeenSeen = hasBeenSeen;
    }

    public void setInWallet(final boolean inWallet) {
        isInWallet = inWallet;
    }

    public void setIsBabyworldCoupon(final boolean isBabyworldCoupon) {
        this.isBabyworldCoupon = isBabyworldCoupon;
    }

    public void setIsShortValidityText(final boolean isShortValidityText) {
        this.isShortValidityText = isShortValidityText;
    }

    public void setLegalNote(final String legalNote) {
        this.legalNote = legalNote;
    }

    public void setLoadedAt(final Date loadedAt) {
        this.loadedAt = loadedAt;
    }

    public void setLotteryTickets(final int lotteryTickets) {
        this.lotteryTickets = lotteryTickets;
    }

    public void setLotteryType(final LotteryType lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setNoteAbsentVisibility(final Visibility noteAbsentVisibility) {
        this.noteAbsentVisibility = noteAbsentVisibility;
    }

    public void setPersonalMessage(final String personalMessage) {
        this.personalMessage = personalMessage;
    }

    public void setPriority(final long priority) {
        this.priority = priority;
    }

    public void setProductImageUrl(final String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setProducts(final List<String> products) {
        this.products = products;
    }

    /**
     * Keeps rebateExplanation and its two normalized forms from one normalization result, like the
     * other text setters.
     */
    public void setRebateExplanation(final String rebateExplanation) {
        final SearchTextHelper.SearchTextNormalization normalization =
            SearchTextHelper.Companion.buildNormalization(rebateExplanation);
        this.rebateExplanation = normalization.getInput();
        this.rebateExplanationFirstNormalization = normalization.getFirstNormalization();
        this.rebateExplanationSecondNormalization = normalization.getSecondNormalization();
    }

    public void setRebateSubText(final String rebateSubText) {
        this.rebateSubText = rebateSubText;
    }

    public void setRebateText(final String rebateText) {
        this.rebateText = rebateText;
    }

    public void setRedeemableAtPos(final boolean redeemableAtPos) {
        this.redeemableAtPos = redeemableAtPos;
    }

    public void setRedeemableOnline(final boolean redeemableOnline) {
        this.redeemableOnline = redeemableOnline;
    }

    public void setRedeemed(final boolean redeemed) {
        isRedeemed = redeemed;
    }

    public void setScanned(final boolean scanned) {
        this.scanned = scanned;
    }

    public void setSearchTexts(@Nullable final String searchTexts) {
        this.searchTexts = searchTexts;
    }

    public void setShouldHideButton(final boolean shouldHideButton) {
        this.shouldHideButton = shouldHideButton;
    }

    public void setShowAsExclusive(final boolean showAsExclusive) {
        this.showAsExclusive = showAsExclusive;
    }

    public void setShowFrom(
        @Nullable
        final Date showFrom
    ) {
        this.showFrom = showFrom;
    }

    public void setShowTo(
        @Nullable
        final Date showTo
    ) {
        this.showTo = showTo;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Updates title together with its normalized forms. The private constructor and the parcel
     * read set title directly, without the helper.
     */
    public void setTitle(final String title) {
        final SearchTextHelper.SearchTextNormalization normalization =
            SearchTextHelper.Companion.buildNormalization(title);
        this.title = normalization.getInput();
        this.titleFirstNormalization = normalization.getFirstNormalization();
        this.titleSecondNormalization = normalization.getSecondNormalization();
    }

    public void setValidityTextMode(ValidityTextMode validityTextMode) {
        this.validityTextMode = validityTextMode;
    }

    public boolean shouldHideButton() {
        return shouldHideButton;
    }

    public boolean showAsExclusive() {
        return showAsExclusive;
    }

    /**
     * Parcelled by constant name, so renaming a constant makes read throw IllegalArgumentException
     * for a parcel written with the old name.
     */
    public enum ValidityTextMode {
        PERIOD,
        PERIOD_OR_EXPIRED_TEXT,
        INDIVIDUAL_TERM,
        EXPIRED
    }
}
