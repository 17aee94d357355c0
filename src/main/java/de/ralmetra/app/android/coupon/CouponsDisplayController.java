/*
 * Turns stored coupons into display models and binds those models to list and detail views.
 * Instances build models: buildDisplayModels filters a user's coupons by type and calls
 * createDisplayModel, which copies each coupon's fields through fillDisplayModel. The static bind
 * methods then set text, icons, colours, visibility and Picasso image loads on the views passed
 * in, reading only the model. filterByCategories narrows an already built item list by the
 * selected UI categories. The controller has no instance fields, so one instance can be shared or
 * created per call with the same results.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.babyworld.BabyworldDisplayController;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.coupon.settings.CouponCategory;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.greendao.DaoException;

import timber.log.Timber;

/**
 * Mixes stateless static view binders with instance methods that build and filter display models.
 */
public class CouponsDisplayController {

    /**
     * Accepts every CouponType except the two campaign types, fixed once when the class loads.
     */
    public static final CouponTypeFilter nonCampaignFilter;

    static {
        // Copies the values into an ArrayList because the list from Arrays.asList has a fixed
        // size, and remove on it would throw UnsupportedOperationException.
        ArrayList<CouponType> nonCampaignTypes = new ArrayList<>(Arrays.asList(CouponType.values()));

        nonCampaignTypes.remove(CouponType.Campaign);
        nonCampaignTypes.remove(CouponType.BabyworldCampaign);

        CouponType[] nonCampaignTypesArray = nonCampaignTypes.toArray(new CouponType[0]);

        nonCampaignFilter = CouponTypeFilter.of(nonCampaignTypesArray);
    }

    /**
     * Converts the storable {@link Coupon} model to its display model wrapper.
     *
     * @deprecated Use a {@code CouponsDisplayController} instance to create the display model instead.
     */
    @Deprecated
    public static CouponDisplayModel toDisplayModel(@NonNull final Coupon coupon) {
        // Uses a throwaway instance; since the controller holds no state, this gives the same
        // model as a shared instance.
        return new CouponsDisplayController().createDisplayModel(coupon);
    }

    /**
     * Shows the brand name at once as a fallback and keeps the logo hidden with the caller's
     * hiddenState (for example INVISIBLE or GONE) until Picasso finishes loading it.
     */
    public static void bindBrandImage(int maxWidth, final TextView brandName, final ImageView brandImage,
                                      CouponDisplayModel model, Picasso picasso, final int hiddenState) {
        brandName.setText(model.getBrandName());
        brandName.setVisibility(View.VISIBLE);
        brandImage.setVisibility(hiddenState);
        final String url = model.getBrandImageUrl();

        // With no logo URL only the name stays visible and no load is started.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final String resizedUrl = ImageUtils.buildResizedUrl(url, 0, maxWidth);
        picasso.load(resizedUrl)
                .into(brandImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Swaps the text for the logo only once the image has actually loaded, so
                        // a slow or failed load never leaves both views empty.
                        brandName.setVisibility(hiddenState);
                        brandImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // The name stays visible on failure, so the row still identifies the
                        // brand.
                        brandImage.setVisibility(hiddenState);
                        Timber.d("load coupon brand image failed: %s", resizedUrl);
                    }
                });
    }

    public static void bindProductImage(int maxWidth, @NonNull CouponDisplayModel model, Picasso picasso,
                                        @NonNull ImageView productImageView) {
        String url = model.getProductImageUrl();
        // A present URL is loaded at a width bounded by maxWidth with the detail placeholder shown
        // meanwhile; otherwise the list fallback drawable is loaded instead.
        if (!TextUtils.isEmpty(url)) {
            final String resizedUrl = ImageUtils.buildResizedUrl(url, 0, maxWidth);

            RequestCreator request = picasso.load(resizedUrl);
            request.placeholder(R.drawable.fallback_detail);
            request.into(productImageView, new Callback.EmptyCallback() {
                @Override
                public void onError(Exception e) {
                    Timber.d("load coupon product image failed: %s", resizedUrl);
                }
            });
        } else {
            picasso.load(R.drawable.fallback_list)
                    .into(productImageView, null);
        }
    }

    /**
     * Shared look of the filled call-to-action button, used both for the exclusive activation and
     * the add action.
     */
    private static void stylePrimaryButton(Button btn) {
        Context context = btn.getContext();
        btn.setTextColor(ContextCompat.getColor(context, R.color.white));
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(R.drawable.bg_button_primary);
        btn.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private static void setOriginLabel(@DrawableRes int iconRes, String text, TextView originLabel) {
        originLabel.setVisibility(View.VISIBLE);
        originLabel.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(originLabel.getContext(), iconRes), null, null, null);
        originLabel.setText(text);
    }

    /**
     * The scanned flag is checked first, so a scanned coupon always shows the scan label whatever
     * its type.
     */
    static void bindOrigin(CouponDisplayModel model, TextView originView, Context context) {
        if (model.isScanned()) {
            setOriginLabel(R.drawable.ic_coupon_scan_grey, context.getString(R.string.coupon_origin_scanned), originView);
            return;
        }

        // the cases are ordinals of CouponType
        switch (model.getCouponType().ordinal()) {
            case 1:
            case 9:
            case 12:
                setOriginLabel(R.drawable.ic_coupon_vip_grey, context.getString(R.string.coupon_origin_exclusive), originView);
                break;
            case 14:
                // Shows the coupon's own personal message as the label text instead of a string
                // resource.
                setOriginLabel(R.drawable.ic_coupon_heart_grey, model.getPersonalMessage(), originView);
                break;
            case 3:
                setOriginLabel(R.drawable.ic_coupon_gambling_grey, context.getString(R.string.coupon_origin_sweepstake), originView);
                break;
            case 4:
                setOriginLabel(R.drawable.ic_coupon_collect_grey, context.getString(R.string.coupon_origin_birthday), originView);
                break;
            case 5:
                setOriginLabel(R.drawable.ic_coupon_person_grey, context.getString(R.string.coupon_origin_personalized), originView);
                break;
            case 8:
                setOriginLabel(R.drawable.ic_coupon_collect_grey, context.getString(R.string.coupon_origin_bonus), originView);
                break;
            default:
                // Types without a label hide the view entirely, so a recycled view does not keep
                // an earlier coupon's label.
                originView.setVisibility(View.GONE);
                break;
        }
    }

    public static void bindNewBadge(CouponDisplayModel model, View newBadgeView) {
        // Shown only for coupons that are new and not yet seen; either flag alone is not enough.
        if (model.isNew() && !model.isHasBeenSeen()) {
            newBadgeView.setVisibility(View.VISIBLE);
        } else {
            newBadgeView.setVisibility(View.GONE);
        }
    }

    public static void bindActionButton(
            Context context,
            CouponDisplayModel model,
            Button actionButton,
            @Nullable ImageView babyworldIcon) {

        // Hides the Babyworld icon up front so it stays hidden when the button is hidden below.
        if (babyworldIcon != null) {
            babyworldIcon.setVisibility(View.GONE);
        }
        if (model.shouldHideButton()) {
            actionButton.setVisibility(View.INVISIBLE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            // Re-enabled on every bind because the preview branch disables it and views may be
            // recycled.
            actionButton.setEnabled(true);

            // Checked before the wallet state, so an exclusive coupon shows the activation text
            // even if it is in the wallet.
            if (model.showAsExclusive()) {
                actionButton.setText(actionButton.getContext().getString(R.string.coupon_exclusive_activate));
                stylePrimaryButton(actionButton);
            } else if (model.isInWallet()) {
                actionButton.setText(R.string.coupon_action_button_remove);
                actionButton.setTextColor(ContextCompat.getColor(actionButton.getContext(), R.color.font_dark));
                actionButton.setGravity(Gravity.CENTER);
                actionButton.setBackgroundResource(R.drawable.bg_selector_button_secondary);
                actionButton.setTypeface(Typeface.DEFAULT);
            } else if (model.isPreview()) {
                // A preview renders the button as disabled, end-aligned plain text without
                // background, used as a label for the validity preview.
                actionButton.setText(model.getValidPreviewText(context));
                actionButton.setTextColor(ContextCompat.getColor(actionButton.getContext(), R.color.font_dark));
                actionButton.setEnabled(false);
                actionButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                actionButton.setBackground(null);
                actionButton.setTypeface(Typeface.DEFAULT);
            } else {
                actionButton.setText(R.string.coupon_action_button_add);
                stylePrimaryButton(actionButton);
            }

            if (babyworldIcon != null) {
                // Previews never show the Babyworld icon, even for Babyworld coupons.
                if (model.isBabyworldCoupon() && !model.isPreview()) {
                    babyworldIcon.setVisibility(View.VISIBLE);
                } else {
                    babyworldIcon.setVisibility(View.GONE);
                }
            }
        }

        // Runs last so redeemed or expired coupons hide the button and icon regardless of what the
        // branches above set.
        if (model.isRedeemed() || model.isExpired()) {
            actionButton.setVisibility(View.INVISIBLE);
            if (babyworldIcon != null) {
                babyworldIcon.setVisibility(View.GONE);
            }
        }
    }

    public static void bindValidity(Context context, TextView validityDate,
                                    CouponDisplayModel model, boolean onlyWhenRunningOut, boolean shouldAutofitText) {

        // Clears the text when the caller wants it only for running-out coupons and this one is
        // not, or when either end of the validity period is missing.
        if ((onlyWhenRunningOut && !model.isRunningOut()) ||
                model.getShowFrom() == null || model.getShowTo() == null) {
            validityDate.setText(null);
        } else {
            if (model.getIsShortValidityText()) {
                if (shouldAutofitText) {
                    // set default size from styles
                    AutofitTextView autofitValidityText = (AutofitTextView) validityDate;
                    int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_appearance_body2_text_size);
                    // Unit 0 is the pixel unit of TypedValue, matching the pixel size read from
                    // the dimension resource.
                    autofitValidityText.setMaxTextSize(0, textSize);
                }
                validityDate.setText(model.getValidUntilText(context, true));
            } else {
                // Passes true once the display period has already started, that is when showFrom
                // lies before the current time.
                validityDate.setText(model.getValidUntilText(context, model.getShowFrom().before(new Date())));
            }

            // Red marks coupons that are running out; all others get the light grey colour.
            if (model.isRunningOut()) {
                validityDate.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                validityDate.setTextColor(ContextCompat.getColor(context, R.color.light_grey4));
            }
        }
    }

    /**
     * Returns a list without entries with CouponDisplayModels of non-selected categories. Entries that are no
     * CouponDisplayModel are never filtered out.
     */
    @NonNull
    public List<? extends BaseCouponsAdapter.CouponListItem> filterByCategories(
            @NonNull List<? extends BaseCouponsAdapter.CouponListItem> items,
            @NonNull Set<String> selectedCategoryIds) {

        // no selected category: nothing to filter
        if (selectedCategoryIds.isEmpty()) {
            // Returns the same list instance, not a copy, when no category is selected.
            return items;
        }

        final List<BaseCouponsAdapter.CouponListItem> filteredItems = new ArrayList<>();

        // Keeps the input order, and each coupon is added at most once because the loop breaks at
        // its first matching category.
        for (BaseCouponsAdapter.CouponListItem item : items) {
            // items that are no coupons are not filtered
            if (!(item instanceof CouponDisplayModel)) {
                filteredItems.add(item);
                continue;
            }

            CouponDisplayModel couponModel = (CouponDisplayModel) item;

            // Iterate over all selected categories and check if this coupon is at least in one of them
            for (String selectedCategoryId : selectedCategoryIds) {
                // Selected IDs must be numeric strings; anything else throws NumberFormatException
                // here.
                int apiCategoryId = Integer.parseInt(selectedCategoryId);
                CouponCategory selectedCategory = CouponCategory.fromId(apiCategoryId);

                boolean matchesCategory = false;

                // Iterate over all (possibly multiple) API categories belonging to this UI category
                for (Integer categoryId : selectedCategory.apiCategoryIds) {
                    if (couponModel.hasCategory(categoryId)) {
                        matchesCategory = true;
                        break;
                    }
                }

                if (matchesCategory) {
                    filteredItems.add(couponModel);
                    // this coupon should now be visible, break loop and continue with next coupon
                    break;
                }
            }
        }

        return filteredItems;
    }

    @VisibleForTesting
    public CouponsDisplayController() {
    }

    /**
     * This is the recommended way to create a new display model.
     */
    @NonNull
    public CouponDisplayModel createDisplayModel(@NonNull final Coupon coupon) {
        CouponDisplayModel model = new CouponDisplayModel();

        return fillDisplayModel(model, coupon);
    }

    @NonNull
    public List<CouponDisplayModel> buildDisplayModels(CouponsUserInfo couponsUserInfo, CouponTypeFilter filter) {
        List<CouponDisplayModel> couponDisplayModelList = new ArrayList<>();

        // A null user info or a null coupon list gives an empty list rather than null.
        if (couponsUserInfo == null) {
            return couponDisplayModelList;
        }

        // Computed once per call from the profile; an anonymous or missing profile marks every
        // PAccount coupon as exclusive.
        boolean showAsExclusive = AccountManager.isAnonymousOrAbsent(Optional.ofNullable(couponsUserInfo.getProfile()));

        if (couponsUserInfo.getCoupons() == null) {
            return couponDisplayModelList;
        }

        for (Coupon coupon : couponsUserInfo.getCoupons()) {
            boolean use = true;

            // A null filter accepts every coupon.
            if (filter != null) {
                boolean matchesFilter = filter.matches(coupon);
                if (!matchesFilter) {
                    use = false;
                }
            }
            if (use) {
                CouponDisplayModel model = createDisplayModel(coupon);
                couponDisplayModelList.add(model);

                // Set after creation because fillDisplayModel does not touch this flag, so models
                // made only through createDisplayModel keep its default.
                model.setShowAsExclusive(showAsExclusive && model.getCouponType() == CouponType.PAccount);
            }
        }

        return couponDisplayModelList;
    }

    /**
     * Fills the fields of the display model from coupon model fields.
     */
    @NonNull
    public CouponDisplayModel fillDisplayModel(@NonNull final CouponDisplayModel model, @NonNull Coupon coupon) {
        model.setEan(coupon.getEan());

        // Keeps whatever primary value the passed model already had when the stored coupon has
        // none, which matters when refilling an existing model.
        if (coupon.getPrimary() != null) {
            // only set the primary if there is a value in the DB
            model.setPrimary(coupon.getPrimary());
        }
        // The coupon title feeds both the product name and the title of the model.
        model.setProductName(coupon.getTitle());
        model.setRebateText(coupon.getRebateValue());
        model.setRebateSubText(coupon.getRebateText());
        model.setProductImageUrl(coupon.getImageUrl());
        model.setBrandImageUrl(coupon.getBrandLogoUrl());

        model.setDescription(coupon.getDescription());
        model.setInWallet(coupon.getInWalletLocal());
        model.setLegalNote(coupon.getLegalNote());

        model.setShowFrom(coupon.getShowFrom());
        model.setShowTo(coupon.getShowTo());

        model.setBrandName(coupon.getBrandName());

        model.setLoadedAt(coupon.getLoadedAt());

        model.setPreview(coupon.isPreview());

        model.setHasBeenSeen(coupon.getHasBeenSeen());

        model.setRedeemed(coupon.getRedeemed());

        model.setSubtitle(coupon.getSubtitle());
        // Reset on every fill, so a reused model never keeps a hidden button from an earlier
        // state.
        model.setShouldHideButton(false);

        model.setTitle(coupon.getTitle());

        // Any positive scan count marks the coupon as scanned.
        model.setScanned(coupon.getScanned() > 0);

        model.setRebateExplanation(coupon.getRebateExplanation());

        model.setCouponType(CouponType.fromCode(coupon.getCouponType()));

        model.setExpired(coupon.getExpired());

        model.setCouponId(coupon.getId());
        model.setPriority(coupon.getPriority());

        model.setCampaignId(coupon.getCampaignId());

        // A missing ticket count becomes 0 so the model always has a number.
        int lotteryTickets = coupon.getLotteryTickets() == null ? 0 : coupon.getLotteryTickets();
        model.setLotteryTickets(lotteryTickets);

        List<String> products = parseProducts(coupon);
        model.setProducts(products);
        model.setSearchTexts(coupon.getSearchTexts());

        try {
            // try to fetch categories from the join table
            ArrayList<Integer> categories = new ArrayList<>();
            // Resolving this list can throw greenDAO's DaoException, for example on an entity not
            // attached to a DAO session, which sends control to the fallback below.
            List<de.ralmetra.app.android.business.dao.model.CouponCategory> categoryList = coupon.getCouponCategoryList();
            if (categoryList != null) {
                for (de.ralmetra.app.android.business.dao.model.CouponCategory category : categoryList) {
                    categories.add(category.getValue());
                }
            }
            model.setCategories(categories);

            // a Babyworld coupon is recognized by its type or by one of its categories
            boolean isBabyworldCoupon = coupon.getCouponType() == CouponType.BabyworldCampaign.getCode();
            if (!isBabyworldCoupon && categoryList != null) {
                for (de.ralmetra.app.android.business.dao.model.CouponCategory category : categoryList) {
                    // Compares the category value as a string, since the Babyworld IDs are held as
                    // strings; a coupon with value 12 matches only if "12" is among them.
                    if (Arrays.asList(BabyworldDisplayController.categoryIds)
                            .contains(String.valueOf(category.getValue()))) {
                        isBabyworldCoupon = true;
                        break;
                    }
                }
            }
            model.setIsBabyworldCoupon(isBabyworldCoupon);
        } catch (DaoException daoException) {
            // fall back to the category field if the join table isn't available
            model.setCategories(coupon.getCategory());

            // Without the join table only the coupon type can mark a Babyworld coupon.
            model.setIsBabyworldCoupon(coupon.getCouponType() == CouponType.BabyworldCampaign.getCode());
        }

        model.setPersonalMessage(coupon.getPersonalMessage());

        LotteryType lotteryType = LotteryType.fromValue(coupon.getLotteryTypeId());
        model.setLotteryType(lotteryType);

        return model;
    }

    /**
     * Splits the pipe-separated product string and drops blank parts, so " A | B||C " yields [A,
     * B, C]; null or empty input yields an empty list.
     */
    public List<String> parseProducts(@NonNull Coupon coupon) {
        List<String> result = new ArrayList<>();
        String products = coupon.getProducts();
        if (StringUtils.isNotNullOrEmpty(products)) {
            // The pipe is escaped because split takes a regular expression, in which a bare pipe
            // would match the empty string.
            for (String part : products.split("\\|")) {
                String trimmed = part.trim();
                if (!trimmed.isEmpty()) {
                    result.add(trimmed);
                }
            }
        }

        return result;
    }

    /**
     * Decides whether a stored coupon's type code maps to one of a fixed set of CouponTypes.
     */
    public static class CouponTypeFilter {

        private Collection<CouponType> types;

        private CouponTypeFilter(Collection<CouponType> types) {
            this.types = types;
        }

        public static CouponTypeFilter of(CouponType... types) {
            // Wraps the varargs array directly, so equality is order-sensitive: of(A, B) and of(B,
            // A) are not equal.
            return new CouponTypeFilter(Arrays.asList(types));
        }

        boolean matches(@NonNull Coupon coupon) {
            // The coupon's numeric type code is converted before the lookup, so matching works on
            // enum values rather than raw codes.
            CouponType couponType = CouponType.fromCode(coupon.getCouponType());
            return types.contains(couponType);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CouponTypeFilter that = (CouponTypeFilter) o;
            // Delegates to list equality, comparing types element by element in order.
            return Objects.equals(types, that.types);
        }

        @Override
        public int hashCode() {
            // Consistent with equals, and gives 0 for a null type list.
            return (types != null ? types.hashCode() : 0);
        }

        @NonNull
        @Override
        public String toString() {
            return "CouponTypeFilter{" +
                    "types=" + types +
                    '}';
        }
    }
}
