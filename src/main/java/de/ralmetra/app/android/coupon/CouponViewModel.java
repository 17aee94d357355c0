/*
 * Holds display data for one coupon as mutable fields and derives from its dates the texts and
 * flags that the coupon views show. The validity texts format showFrom and showTo with Android
 * resources. isRunningOut compares showTo with the current clock, and isNew does the same with
 * loadedAt, so their answers change over time for the same object. Callers fill it through the
 * setters, so the date setters must run before those texts and flags are read.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.dao.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CouponViewModel {

    /**
     * Day and month only, used for the start of the validity range; the long form adds a two-digit
     * year and is used for its end.
     */
    public static final String DATE_FORMAT_SHORT = "dd.MM.";
    public static final String DATE_FORMAT_LONG = "dd.MM.yy";
    /**
     * Upper bound, in days, of the window in which isRunningOutNextWeek reports a coupon as
     * running out.
     */
    public static final int DAYS_IN_WEEK = 7;

    private long primary;
    private String rebateText;
    private String rebateExplanation;
    private String rebateSubText;
    private String productName;
    private String productImageUrl;
    private String brandImageUrl;
    private String description;
    private Date showFrom;
    private Date showTo;
    /**
     * Moment the coupon was loaded; only isNew reads it, and a null value makes isNew return
     * false.
     */
    private Date loadedAt;
    private boolean isInWallet = false;
    private String brandName;
    private String legalNote;
    private String subtitle;
    private boolean hasBeenSeen;
    private boolean isRedeemed;
    private boolean showAsExclusive;
    private boolean hideButton;
    private boolean isPreview;
    private String title;
    private boolean scanned;
    private boolean isExtended;
    private CouponType couponType;
    private boolean expired;

    /**
     * Category values taken from the coupon's category list; if never set it stays null, which
     * hasCategory treats as having no categories.
     */
    private List<Integer> categories;

    /**
     * Builds the text shown for a coupon that is not yet available. A day difference above one
     * picks the plural resource filled with the count, so 3 gives the many-days text with 3. A
     * difference of one, zero or below uses the single-day text, formatted with no arguments.
     */
    private String buildValidPreviewString(@NonNull Context context, Date startTime) {
        final Date curTime = Calendar.getInstance().getTime();
        final int diff = DateTimeUtils.calculateDifferenceInDays(curTime, startTime);
        final String result;
        if (diff > 1) {
            result = String.format(context.getResources().getString(R.string.coupon_available_preview_many), diff);
        } else {
            result = String.format(context.getResources().getString(R.string.coupon_available_preview_one));
        }
        return result;
    }

    /**
     * Inserts both dates into the coupon_valid_until resource in order: the start without a year,
     * the end with a two-digit year.
     */
    private String buildValidUntilString(@NonNull Context context, Date startDate, Date endDate) {
        return String.format(
                context.getResources().getString(R.string.coupon_valid_until),
                formatDate(startDate, DATE_FORMAT_SHORT),
                formatDate(endDate, DATE_FORMAT_LONG)
        );
    }

    private String formatDate(Date date, String format) {
        return DateFormat.format(format, date).toString();
    }

    /**
     * True when endDate is not already past and lies at most DAYS_IN_WEEK days ahead by
     * calculateDifferenceInDays. A difference of 7 still counts and 8 does not. Any endDate before
     * now returns false whatever the difference.
     */
    private static boolean isRunningOutNextWeek(@NonNull Date endDate) {
        final Date currentDate = new Date();
        return !(endDate.before(currentDate)
                || DateTimeUtils.calculateDifferenceInDays(currentDate, endDate) > DAYS_IN_WEEK);
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public String getDescription() {
        return description;
    }

    public String getLegalNote() {
        return legalNote;
    }

    public long getPrimary() {
        return primary;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getRebateExplanation() {
        return rebateExplanation;
    }

    public String getRebateSubText() {
        return rebateSubText;
    }

    public String getRebateText() {
        return rebateText;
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

    public String getTitle() {
        return title;
    }

    /**
     * Reads showFrom at call time, so the day count shrinks as the start date draws nearer.
     */
    public String getValidPreviewText(Context context) {
        return buildValidPreviewString(context, showFrom);
    }

    /**
     * Uses showFrom as the start and showTo as the end of the validity range.
     */
    public String getValidUntilText(Context context) {
        return buildValidUntilString(context, showFrom, showTo);
    }

    /**
     * Linear scan over the category values; a null list and a value not present both give false.
     */
    public boolean hasCategory(int category) {
        if (categories != null) {
            for (int i : categories) {
                if (i == category) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isExtended() {
        return isExtended;
    }

    public boolean isHasBeenSeen() {
        return hasBeenSeen;
    }

    public boolean isHideButton() {
        return hideButton;
    }

    public boolean isInWallet() {
        return isInWallet;
    }

    /**
     * True only when loadedAt is set, lies in the past and is less than one hour old. Loaded 30
     * minutes ago gives 1,800,000 ms, which is under the 3,600,000 ms of DateUtils.HOUR_IN_MILLIS,
     * so the result is true. Loaded two hours ago, or stamped with a future time, gives false.
     */
    public boolean isNew() {
        boolean result = false;
        if (loadedAt != null) {
            final Date now = new Date();
            final Calendar nowCal = Calendar.getInstance();
            final Calendar loadedAtCal = Calendar.getInstance();
            nowCal.setTime(now);
            loadedAtCal.setTime(loadedAt);
            long diffTimeMsec = Math.abs(nowCal.getTimeInMillis() - loadedAtCal.getTimeInMillis());
            if (loadedAt.before(now) && (diffTimeMsec < DateUtils.HOUR_IN_MILLIS)) {
                result = true;
            }
        }

        return result;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    /**
     * A coupon without an end date never counts as running out.
     */
    public boolean isRunningOut() {
        if (showTo != null) {
            return isRunningOutNextWeek(showTo);
        } else {
            return false;
        }
    }

    public boolean isScanned() {
        return scanned;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setHasBeenSeen(boolean hasBeenSeen) {
        this.hasBeenSeen = hasBeenSeen;
    }

    public void setHideButton(boolean hideButton) {
        this.hideButton = hideButton;
    }

    public void setInWallet(boolean isInWallet) {
        this.isInWallet = isInWallet;
    }

    /**
     * Stored for isExtended; no other method here reads it.
     */
    public void setIsExtended(boolean isExtended) {
        this.isExtended = isExtended;
    }

    public void setLegalNote(String legalNote) {
        this.legalNote = legalNote;
    }

    public void setLoadedAt(Date loadedAt) {
        this.loadedAt = loadedAt;
    }

    public void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public void setPrimary(long primary) {
        this.primary = primary;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRebateExplanation(String rebateExplanation) {
        this.rebateExplanation = rebateExplanation;
    }

    public void setRebateSubText(String rebateSubText) {
        this.rebateSubText = rebateSubText;
    }

    public void setRebateText(String rebateText) {
        this.rebateText = rebateText;
    }

    public void setRedeemed(boolean isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    /**
     * buildCouponViewModel leaves this false; buildCouponViewModels sets it for each coupon from
     * the account and the coupon type.
     */
    public void setShowAsExclusive(boolean isExclusive) {
        this.showAsExclusive = isExclusive;
    }

    public void setShowFrom(Date showFrom) {
        this.showFrom = showFrom;
    }

    public void setShowTo(Date showTo) {
        this.showTo = showTo;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean showAsExclusive() {
        return showAsExclusive;
    }

}
