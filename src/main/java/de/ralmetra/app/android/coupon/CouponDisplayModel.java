/*
 * Holds one coupon's display data for the coupon list and works out its view state from it. The
 * setters for title, brand name, description and rebate explanation also store two normalized
 * copies: one with diacritics removed, and one that further replaces special characters. isNew,
 * isRunningOut and the validity text builders compare showFrom, showTo and loadedAt with the
 * current time, so their results change as time passes. getViewType picks the list row layout from
 * couponType and lotteryType. Fields are package-private and the class has a no-argument
 * constructor, which CouponDisplayModel$$Parcelable uses to build instances and fill their fields
 * directly.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * Model containing coupon display data.
 */
@Parcel
public class CouponDisplayModel implements BaseCouponsAdapter.CouponListItem {
    /**
     * Pattern for android DateFormat: two-digit day, month and year separated by dots.
     */
    private static final String DATE_FORMAT_LONG = "dd.MM.yy";
    /**
     * Day limit for isRunningOutNextWeek. The check is inclusive, so a coupon ending in exactly 7
     * days counts as running out.
     */
    private static final int DAYS_IN_WEEK = 7;

    String brandImageUrl;
    String brandName;
    String brandNameFirstNormalization;
    String brandNameSecondNormalization;
    String campaignId;
    String couponId;
    String description;
    String descriptionFirstNormalization;
    String descriptionSecondNormalization;

    String ean;
    boolean isInWallet = false;
    boolean expired;
    boolean hasBeenSeen;
    /**
     * Category ids checked by hasCategory. A null list means the coupon matches no category.
     */
    List<Integer> categories;
    boolean isBabyworldCoupon;
    boolean isPreview;
    boolean isRedeemed;
    boolean isShortValidityText;
    String legalNote;
    Date loadedAt;
    int lotteryTickets;
    LotteryType lotteryType;
    String personalMessage;
    long primary;
    long priority;
    String productImageUrl;
    String productName;
    List<String> products;
    String rebateExplanation;
    String rebateExplanationFirstNormalization;
    String rebateExplanationSecondNormalization;
    String rebateSubText;
    String rebateText;
    boolean scanned;
    String searchTexts;
    boolean shouldHideButton;
    boolean showAsExclusive;
    Date showFrom;
    Date showTo;
    String subtitle;
    String title;
    String titleFirstNormalization;
    String titleSecondNormalization;

    /**
     * Must be non-null before getViewType runs on any path that is not a non-Lego lottery, because
     * that path calls getCode() on it.
     */
    CouponType couponType;

    /**
     * A coupon is new if it was loaded recently, is still valid and was neither redeemed nor expired.
     */
    public boolean isNew() {
        // Both dates are needed: without loadedAt the age cannot be measured, and without showTo
        // validity is unknown. Either one being null means the coupon is not new.
        if (this.loadedAt == null || this.showTo == null) {
            return false;
        }

        final Date now = new Date();
        Calendar nowCal = Calendar.getInstance();
        Calendar loadedAtCal = Calendar.getInstance();

        nowCal.setTime(now);
        loadedAtCal.setTime(loadedAt);

        long nowInMillis = nowCal.getTimeInMillis();
        long loadedAtInMillis = loadedAtCal.getTimeInMillis();

        // Age of the coupon in milliseconds since it was loaded.
        long difference = Math.abs(nowInMillis - loadedAtInMillis);

        // All five checks must hold: loaded in the past, less than NEW_COUPON_PERIOD_MILLIS ago,
        // showTo still in the future, and neither the redeemed nor the expired flag set. If the
        // period were one day, a coupon loaded 2 hours ago and valid for another week is new; the
        // same coupon loaded 2 days ago is not.
        return this.loadedAt.before(now)
                && difference < CouponManager.NEW_COUPON_PERIOD_MILLIS
                && this.showTo.after(now)
                && !this.isRedeemed()
                && !this.isExpired();
    }

    boolean isPreview() {
        return isPreview;
    }

    public boolean isInWallet() {
        return isInWallet;
    }

    public void setInWallet(boolean inWallet) {
        isInWallet = inWallet;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isHasBeenSeen() {
        return hasBeenSeen;
    }

    public boolean isBabyworldCoupon() {
        return isBabyworldCoupon;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    /**
     * A coupon without an end date never counts as running out.
     */
    public boolean isRunningOut() {
        return showTo != null && isRunningOutNextWeek(showTo);
    }

    public boolean showAsExclusive() {
        return showAsExclusive;
    }

    /**
     * A Lottery coupon whose lotteryType is anything but Lego, including null, gets the fixed view
     * type 7612. Every other coupon, Lego lotteries included, uses its CouponType code.
     */
    @Override
    public int getViewType() {
        if (CouponType.Lottery == getCouponType() && !LotteryType.Lego.equals(getLotteryType())) {
            return 7612;
        } else {
            return getCouponType().getCode();
        }
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    String getBrandNameFirstNormalization() {
        return brandNameFirstNormalization;
    }

    String getBrandNameSecondNormalization() {
        return brandNameSecondNormalization;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDescription() {
        return description;
    }

    String getDescriptionFirstNormalization() {
        return descriptionFirstNormalization;
    }

    String getDescriptionSecondNormalization() {
        return descriptionSecondNormalization;
    }

    public String getEan() {
        return ean;
    }

    boolean getIsShortValidityText() {
        return isShortValidityText;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getRebateExplanation() {
        return rebateExplanation;
    }

    public String getRebateExplanationFirstNormalization() {
        return rebateExplanationFirstNormalization;
    }

    public String getRebateExplanationSecondNormalization() {
        return rebateExplanationSecondNormalization;
    }

    public String getRebateSubText() {
        return rebateSubText;
    }

    public String getRebateText() {
        return rebateText;
    }

    public String getTitle() {
        return title;
    }

    String getTitleFirstNormalization() {
        return titleFirstNormalization;
    }

    String getTitleSecondNormalization() {
        return titleSecondNormalization;
    }

    /**
     * Builds the text that tells when a preview coupon becomes valid, based on showFrom.
     */
    String getValidPreviewText(Context context) {
        return buildValidPreviewString(context, showFrom);
    }

    /**
     * The short form shows only the showTo date. The long form shows both showFrom and showTo.
     */
    public String getValidUntilText(Context context, boolean isShortText) {
        if (isShortText) {
            return buildShortValidUntilString(context, showTo);
        } else {
            return buildValidUntilString(context, showFrom, showTo);
        }
    }

    public Date getShowFrom() {
        return showFrom;
    }

    public Date getShowTo() {
        return showTo;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getPrimary() {
        return primary;
    }

    public long getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // getClass is compared rather than instanceof, so an instance of a subclass never equals a
        // CouponDisplayModel.
        if (o == null || getClass() != o.getClass()) { return false; }
        CouponDisplayModel that = (CouponDisplayModel) o;
        // The normalized copies and searchTexts are not compared. The setters derive the
        // normalized copies from title, brandName, description and rebateExplanation, which are
        // compared. The wallet and seen flags, which the list changes in place, are left out here
        // and in hashCode.
        return expired == that.expired &&
                isBabyworldCoupon == that.isBabyworldCoupon &&
                isPreview == that.isPreview &&
                isRedeemed == that.isRedeemed &&
                isShortValidityText == that.isShortValidityText &&
                lotteryTickets == that.lotteryTickets &&
                primary == that.primary &&
                priority == that.priority &&
                scanned == that.scanned &&
                shouldHideButton == that.shouldHideButton &&
                showAsExclusive == that.showAsExclusive &&
                Objects.equals(brandImageUrl, that.brandImageUrl) &&
                Objects.equals(brandName, that.brandName) &&
                Objects.equals(campaignId, that.campaignId) &&
                Objects.equals(categories, that.categories) &&
                Objects.equals(couponId, that.couponId) &&
                couponType == that.couponType &&
                lotteryType == that.lotteryType &&
                Objects.equals(description, that.description) &&
                Objects.equals(ean, that.ean) &&
                Objects.equals(legalNote, that.legalNote) &&
                Objects.equals(loadedAt, that.loadedAt) &&
                Objects.equals(personalMessage, that.personalMessage) &&
                Objects.equals(productImageUrl, that.productImageUrl) &&
                Objects.equals(productName, that.productName) &&
                Objects.equals(rebateExplanation, that.rebateExplanation) &&
                Objects.equals(rebateSubText, that.rebateSubText) &&
                Objects.equals(rebateText, that.rebateText) &&
                Objects.equals(showFrom, that.showFrom) &&
                Objects.equals(showTo, that.showTo) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(title, that.title) &&
                Objects.equals(products, that.products);
    }

    @Override
    public int hashCode() {
        // Combines exactly the fields that equals compares, each folded in with a multiplier of
        // 31, so equal models get equal hashes. A field added to equals must also be added here.
        int result = brandImageUrl != null ? brandImageUrl.hashCode() : 0;
        result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
        result = 31 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (couponId != null ? couponId.hashCode() : 0);
        result = 31 * result + (couponType != null ? couponType.hashCode() : 0);
        result = 31 * result + (lotteryType != null ? lotteryType.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (ean != null ? ean.hashCode() : 0);
        result = 31 * result + (expired ? 1 : 0);
        result = 31 * result + (isBabyworldCoupon ? 1 : 0);
        result = 31 * result + (isPreview ? 1 : 0);
        result = 31 * result + (isRedeemed ? 1 : 0);
        result = 31 * result + (isShortValidityText ? 1 : 0);
        result = 31 * result + (legalNote != null ? legalNote.hashCode() : 0);
        result = 31 * result + (loadedAt != null ? loadedAt.hashCode() : 0);
        result = 31 * result + lotteryTickets;
        result = 31 * result + (personalMessage != null ? personalMessage.hashCode() : 0);
        // Folds the 64-bit long into an int by XOR-ing its high and low halves, the same scheme
        // Long.hashCode uses.
        result = 31 * result + (int) (primary ^ (primary >>> 32));
        result = 31 * result + (int) (priority ^ (priority >>> 32));
        result = 31 * result + (productImageUrl != null ? productImageUrl.hashCode() : 0);
        result = 31 * result + (productName != null ? productName.hashCode() : 0);
        result = 31 * result + (rebateExplanation != null ? rebateExplanation.hashCode() : 0);
        result = 31 * result + (rebateSubText != null ? rebateSubText.hashCode() : 0);
        result = 31 * result + (rebateText != null ? rebateText.hashCode() : 0);
        result = 31 * result + (scanned ? 1 : 0);
        result = 31 * result + (shouldHideButton ? 1 : 0);
        result = 31 * result + (showAsExclusive ? 1 : 0);
        result = 31 * result + (showFrom != null ? showFrom.hashCode() : 0);
        result = 31 * result + (showTo != null ? showTo.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (products != null ? products.hashCode() : 0);
        return result;
    }

    /**
     * Accepts an Integer id or its decimal String form; a String is parsed anew on every
     * iteration. A non-numeric String throws NumberFormatException once the list is non-empty. Any
     * other type never equals an Integer element, so the result is false. With categories [3, 7],
     * the argument "7" is parsed to 7 and returns true.
     */
    boolean hasCategory(Object category) {
        if (null == categories) {
            return false;
        }
        for (Integer couponCategory : categories) {
            if (Objects.equals(
                    couponCategory,
                    category instanceof String
                            ? Integer.valueOf((String) category)
                            : category)) {
                return true;
            }
        }
        return false;
    }

    boolean isScanned() {
        return scanned;
    }

    /**
     * Both checks use the current time, so for a fixed showTo the result turns false once that
     * moment has passed.
     */
    private static boolean isRunningOutNextWeek(@NonNull Date showTo) {
        // offer has not expired yet
        return !showTo.before(new Date())
               // and expires within a week (inclusive)
               && DateTimeUtils.daysBetween(showTo) <= DAYS_IN_WEEK;
    }

    /**
     * Puts only the end date, formatted with DATE_FORMAT_LONG, into the valid_short resource
     * string.
     */
    private String buildShortValidUntilString(@NonNull Context context, Date to) {
        return context.getResources().getString(R.string.valid_short, formatDate(to, DATE_FORMAT_LONG));
    }

    /**
     * The later-today text is checked first. Otherwise a day count above 1 fills the counted
     * validPreview text; for example, 3 gives validPreview with 3. A count of 1 or less uses the
     * tomorrow text.
     */
    private String buildValidPreviewString(@NonNull Context context, Date validFrom) {
        if (DateTimeUtils.isLaterToday(validFrom)) return context.getResources().getString(R.string.validPreviewToday);

        int days = DateTimeUtils.daysBetween(validFrom);
        if (days > 1) {
            return context.getResources().getString(R.string.validPreview, days);
        } else {
            return context.getResources().getString(R.string.validPreviewTomorrow);
        }
    }

    /**
     * Public and static, so callers can build the range text without a model. Both dates use
     * DATE_FORMAT_LONG and fill the valid resource string in from-to order.
     */
    public static String buildValidUntilString(@NonNull Context context, Date from, Date to) {
        String fromStr = formatDate(from, DATE_FORMAT_LONG);
        String toStr = formatDate(to, DATE_FORMAT_LONG);
        return String.format(context.getResources().getString(R.string.valid), fromStr, toStr);
    }

    /**
     * Uses android.text.format.DateFormat, which takes the pattern first and returns a
     * CharSequence.
     */
    private static String formatDate(Date date, String format) {
        return DateFormat.format(format, date).toString();
    }

    /**
     * isNew measures the coupon's age from this value.
     */
    void setLoadedAt(Date loadedAt) {
        this.loadedAt = loadedAt;
    }

    void setPersonalMessage(String personalMessage) {
        this.personalMessage = personalMessage;
    }

    void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Recomputes both normalized copies together: titleFirstNormalization gets
     * removeDiacritics(title), and titleSecondNormalization gets replaceSpecialCharacters of that
     * result. Assigning title directly would leave the copies stale.
     */
    public void setTitle(String title) {
        this.title = title;
        this.titleSecondNormalization = StringUtils.replaceSpecialCharacters(titleFirstNormalization = StringUtils.removeDiacritics(title));
    }

    void setProductName(String productName) {
        this.productName = productName;
    }

    void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    void setExpired(boolean expired) {
        this.expired = expired;
    }

    void setHasBeenSeen(boolean hasBeenSeen) {
        this.hasBeenSeen = hasBeenSeen;
    }

    void setIsBabyworldCoupon(boolean isBabyworldCoupon) {
        this.isBabyworldCoupon = isBabyworldCoupon;
    }

    void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    void setRedeemed(boolean isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public void setIsShortValidityText(boolean shortValidityText) {
        this.isShortValidityText = shortValidityText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    void setShouldHideButton(boolean shouldHideButton) {
        this.shouldHideButton = shouldHideButton;
    }

    /**
     * Changes what isNew, isRunningOut and the validity texts report.
     */
    public void setShowTo(Date showTo) {
        this.showTo = showTo;
    }

    void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    void setShowFrom(Date showFrom) {
        this.showFrom = showFrom;
    }

    void setRebateText(String rebateText) {
        this.rebateText = rebateText;
    }

    void setRebateSubText(String rebateSubText) {
        this.rebateSubText = rebateSubText;
    }

    /**
     * Keeps descriptionFirstNormalization and descriptionSecondNormalization in step with
     * description, the same way setTitle does for the title.
     */
    public void setDescription(String description) {
        this.description = description;
        this.descriptionSecondNormalization = StringUtils.replaceSpecialCharacters(descriptionFirstNormalization = StringUtils.removeDiacritics(description));
    }

    void setLegalNote(String legalCopy) {
        this.legalNote = legalCopy;
    }

    void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    /**
     * Keeps both brand name normalizations in step with brandName, the same way setTitle does.
     */
    void setBrandName(String brandName) {
        this.brandName = brandName;
        this.brandNameSecondNormalization = StringUtils.replaceSpecialCharacters(brandNameFirstNormalization = StringUtils.removeDiacritics(brandName));
    }

    void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Stored as given. Unlike the four normalized fields, nothing is derived from it here.
     */
    void setSearchTexts(String searchTexts) {
        this.searchTexts = searchTexts;
    }

    /**
     * Keeps both rebate explanation normalizations in step with rebateExplanation, the same way
     * setTitle does.
     */
    void setRebateExplanation(String rebateExplanation) {
        this.rebateExplanation = rebateExplanation;
        this.rebateExplanationSecondNormalization = StringUtils.replaceSpecialCharacters(rebateExplanationFirstNormalization = StringUtils.removeDiacritics(rebateExplanation));
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    void setShowAsExclusive(boolean showAsExclusive) {
        this.showAsExclusive = showAsExclusive;
    }

    public void setLotteryTickets(int lotteryTickets) {
        this.lotteryTickets = lotteryTickets;
    }

    public void setLotteryType(LotteryType lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setPrimary(long primary) {
        this.primary = primary;
    }

    void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public LotteryType getLotteryType() {
        return lotteryType;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    String getPersonalMessage() {
        return personalMessage;
    }

    String getLegalNote() {
        return legalNote;
    }

    public int getLotteryTickets() {
        return lotteryTickets;
    }

    String getSearchTexts() {
        return searchTexts;
    }

    boolean shouldHideButton() {
        return shouldHideButton;
    }
}
