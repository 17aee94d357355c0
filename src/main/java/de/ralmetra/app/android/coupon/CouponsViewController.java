/*
 * Turns stored coupons into CouponViewModel objects and applies them to the coupon list's widgets.
 * buildCouponViewModels maps each coupon through buildCouponViewModel and then marks exclusive
 * coupons from the account type, and applyFilter narrows that list by the selected filter. The
 * static update methods set a widget's text, colors, icon and background from a view model.
 * updateButton chooses one of four button styles and animates only a wallet change on the same
 * coupon.
 */
package de.ralmetra.app.android.coupon;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.filter.FilterItem;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.view.RalmetraButton;
import de.ralmetra.app.dao.model.Coupon;
import de.ralmetra.app.dao.model.CouponCategory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouponsViewController {

    /**
     * Length of the cross-fade started by startButtonTransition.
     */
    public static final int TRANSITION_DURATION_MILLIS = 300;
    /**
     * Package-visible so the injection adapter can assign it; filled by Injector.inject in the
     * constructor.
     */
    @Inject
    CouponManager couponManager;

    /**
     * Used by applyFilter to read the localized filter names.
     */
    private Context context;

    @SuppressWarnings("WeakerAccess")
    public CouponsViewController(Context context) {
        this.context = context;

        // Must run before setSingleCouponHasBeenSeen, which calls through couponManager.
        Injector.inject(this);
    }

    @NonNull
    public static CouponViewModel buildCouponViewModel(@NonNull Coupon aCoupon) {
        final CouponViewModel couponVM = new CouponViewModel();
        couponVM.setPrimary(aCoupon.getPrimary());
        couponVM.setProductName(aCoupon.getTitle());
        couponVM.setRebateText(aCoupon.getRebateValue());
        couponVM.setRebateSubText(aCoupon.getRebateText());
        couponVM.setProductImageUrl(aCoupon.getImageUrl());
        couponVM.setBrandImageUrl(aCoupon.getBrandLogoUrl());
        couponVM.setDescription(aCoupon.getDescription());
        couponVM.setInWallet(aCoupon.getInWalletLocal());
        couponVM.setLegalNote(aCoupon.getLegalNote());
        couponVM.setShowFrom(DateTimeUtils.convertTimeFromUtcToLocalTime(aCoupon.getShowFrom()));
        couponVM.setShowTo(DateTimeUtils.convertTimeFromUtcToLocalTime(aCoupon.getShowTo()));
        couponVM.setBrandName(aCoupon.getBrandName());
        couponVM.setLoadedAt(aCoupon.getLoadedAt());
        couponVM.setPreview(aCoupon.isPreview());
        couponVM.setHasBeenSeen(aCoupon.getHasBeenSeen());
        couponVM.setRedeemed(aCoupon.getRedeemed());
        couponVM.setSubtitle(aCoupon.getSubtitle());
        couponVM.setHideButton(false);
        couponVM.setTitle(aCoupon.getTitle());
        couponVM.setScanned(aCoupon.getScanned() > 0);
        couponVM.setRebateExplanation(aCoupon.getRebateExplanation());
        couponVM.setCouponType(CouponType.fromInt(aCoupon.getCouponType()));
        couponVM.setExpired(aCoupon.getExpired());

        // The list is attached before it is filled; because it is the same object, the added
        // values are visible through the view model. A coupon without categories gets an empty
        // list, not null.
        final List<Integer> categories = new ArrayList<>();
        couponVM.setCategories(categories);
        final List<CouponCategory> couponCategoryList = aCoupon.getCouponCategoryList();
        if (couponCategoryList != null) {
            for (CouponCategory category : couponCategoryList) {
                categories.add(category.getValue());
            }
        }

        return couponVM;
    }

    /**
     * Add-to-wallet style; the background cross-fades only when needButtonChangeAnimated reports a
     * wallet change on the same coupon, otherwise it is set directly.
     */
    private static void makeEnabledButton(RalmetraButton addButton, CouponViewModel couponVM) {
        addButton.setText(R.string.button_add_to_wallet);
        addButton.setTextColor(addButton.getResources().getColor(R.color.rm_red));
        addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_enabled, 0, 0, 0);

        if (needButtonChangeAnimated(addButton, couponVM)) {
            startButtonTransition(addButton, R.drawable.transition_from_enabled);
        } else {
            addButton.setBackgroundResource(R.drawable.border_button);
        }
    }

    /**
     * Sets its style without calling needButtonChangeAnimated, so the button's tag keeps the state
     * from the previous binding.
     */
    private static void makeExclusiveCouponButton(RalmetraButton addButton, CouponViewModel couponVM) {
        addButton.setText(addButton.getContext().getString(R.string.ml_coupon_button_text_p_plus_coupon));
        addButton.setBackgroundResource(R.drawable.background_button_special);
        addButton.setTextColor(addButton.getResources().getColor(R.color.bg3));
        addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Remove-from-wallet style, mirroring makeEnabledButton with the disabled border and the
     * opposite transition.
     */
    private static void makeRemoveButton(RalmetraButton addButton, CouponViewModel couponVM) {
        addButton.setText(R.string.button_remove_from_wallet);
        addButton.setTextColor(addButton.getResources().getColor(R.color.rm_red_dark));
        addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_enabled_red, 0, 0, 0);

        if (needButtonChangeAnimated(addButton, couponVM)) {
            startButtonTransition(addButton, R.drawable.transition_from_disabled);
        } else {
            addButton.setBackgroundResource(R.drawable.border_button_disabled);
        }
    }

    /**
     * Disables the button after updateButton has enabled it, so a preview coupon cannot be tapped;
     * the label is the days-until-available text.
     */
    private static void makeValidPreviewButton(Context context, CouponViewModel couponVM, RalmetraButton addButton) {
        addButton.setText(couponVM.getValidPreviewText(context));
        addButton.setBackgroundResource(R.drawable.border_button_empty);
        addButton.setTextColor(addButton.getResources().getColor(R.color.rm_gray_d));
        addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        addButton.setEnabled(false);
    }

    /**
     * Always replaces the tag with the current coupon id and wallet flag, then compares against
     * the previous tag. It animates only when the id matches and the wallet flag flipped, so a
     * recycled button showing another coupon is not animated. A tag of (42, false) followed by
     * (42, true) gives true; (41, false) followed by (42, true) gives false. The tag must be a
     * ButtonAnimationState or null.
     */
    private static boolean needButtonChangeAnimated(RalmetraButton button, CouponViewModel couponVM) {
        final ButtonAnimationState state = (ButtonAnimationState) button.getTag();
        button.setTag(new ButtonAnimationState(couponVM.getPrimary(), couponVM.isInWallet()));
        if (state != null) {
            return state.id == couponVM.getPrimary() && state.inWallet != couponVM.isInWallet();
        } else {
            return false;
        }
    }

    /**
     * Sets a cross-fading TransitionDrawable as the background and starts it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void startButtonTransition(RalmetraButton button, int transitionId) {
        final Context context = button.getContext();

        // Padding is saved first and restored after the background swap, because setting a
        // background drawable can replace the view's padding with the drawable's own.
        final int paddingLeft = button.getPaddingLeft();
        final int paddingTop = button.getPaddingTop();
        final int paddingRight = button.getPaddingRight();
        final int paddingBottom = button.getPaddingBottom();
        TransitionDrawable transition;
        // On Lollipop and later the drawable is loaded with the context theme; older versions use
        // the theme-less overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transition = (TransitionDrawable) context.getResources()
                    .getDrawable(transitionId, context.getTheme());
        } else {
            transition = (TransitionDrawable) context.getResources().getDrawable(transitionId);
        }
        if (transition != null) {
            transition.setCrossFadeEnabled(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                button.setBackgroundDrawable(transition);
            } else {
                button.setBackground(transition);
            }
            transition.startTransition(TRANSITION_DURATION_MILLIS);
            button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Hidden buttons use INVISIBLE, so they keep their space in the layout. setEnabled(true)
     * resets a disabled state left by an earlier preview binding. The styles are checked in
     * priority order: exclusive, then in wallet, then preview, then add.
     */
    public static void updateButton(Context context, CouponViewModel couponVM,
                                    RalmetraButton addButton) {
        if (couponVM.isHideButton()) {
            addButton.setVisibility(View.INVISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
            addButton.setEnabled(true);

            if (couponVM.showAsExclusive()) {
                makeExclusiveCouponButton(addButton, couponVM);
            } else if (couponVM.isInWallet()) {
                makeRemoveButton(addButton, couponVM);
            } else if (couponVM.isPreview()) {
                makeValidPreviewButton(context, couponVM, addButton);
            } else {
                makeEnabledButton(addButton, couponVM);
            }
        }

        // Checked after the style is applied, so a redeemed or expired coupon is hidden whichever
        // branch ran.
        if (couponVM.isRedeemed() || couponVM.isExpired()) {
            addButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null or empty explanation removes the view from the layout with GONE rather than leaving
     * blank space.
     */
    public static void updateRebateExplanation(CouponViewModel couponVM, TextView rebateExplanationText) {
        String rebateExplanation = couponVM.getRebateExplanation();
        if (TextUtils.isEmpty(rebateExplanation)) {
            rebateExplanationText.setVisibility(View.GONE);
        } else {
            rebateExplanationText.setVisibility(View.VISIBLE);
            rebateExplanationText.setText(rebateExplanation);
        }
    }

    /**
     * Coupons whose end is within a week get a distinct color and bold text; all others get the
     * bg3 color and normal weight.
     */
    public static void updateValidUntilText(Context context, TextView validUntilView, CouponViewModel couponVM) {
        validUntilView.setText(couponVM.getValidUntilText(context));
        final Resources res = validUntilView.getResources();
        if (couponVM.isRunningOut()) {
            validUntilView.setTextColor(res.getColor(2131427410));
            validUntilView.setTypeface(null, Typeface.BOLD);
        } else {
            validUntilView.setTextColor(res.getColor(R.color.bg3));
            validUntilView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * A null filter or the show-all filter returns the given list itself, not a copy. Otherwise a
     * new list is built, matching by filter text for the wallet filter, by id 8 for scanned
     * coupons, and by id cast to int as a category value for any other filter. The wallet filter
     * keeps coupons in the wallet that are not redeemed.
     */
    public List<CouponViewModel> applyFilter(FilterItem filter, List<CouponViewModel> aCouponViewModels) {
        final Resources res = context.getResources();
        List<CouponViewModel> filteredViewModels = aCouponViewModels;
        if (filter != null && !res.getString(R.string.filter_show_all).equals(filter.getText())) {
            filteredViewModels = new ArrayList<>();

            for (CouponViewModel viewModel : aCouponViewModels) {
                if (res.getString(R.string.filter_wallet).equals(filter.getText())) {
                    if (viewModel.isInWallet() && !viewModel.isRedeemed()) {
                        filteredViewModels.add(viewModel);
                    }
                } else if (filter.getFilterId() == 8L) {
                    // filter id of the scanned coupons
                    if (viewModel.isScanned()) {
                        filteredViewModels.add(viewModel);
                    }
                } else {
                    if (viewModel.hasCategory((int) filter.getFilterId())) {
                        filteredViewModels.add(viewModel);
                    }
                }
            }
        }
        return filteredViewModels;
    }

    /**
     * A null user info or a null coupon list gives an empty list; otherwise the result keeps the
     * coupon order.
     */
    public List<CouponViewModel> buildCouponViewModels(CouponsUserInfo aUserInfo) {
        final List<CouponViewModel> couponVMs = new ArrayList<>();
        if (aUserInfo != null) {
            boolean aAccount = AccountManager.isAAccount(aUserInfo.getProfile());
            final List<Coupon> coupons = aUserInfo.getCoupons();
            if (coupons != null) {
                for (Coupon aCoupon : coupons) {
                    CouponViewModel cVM = buildCouponViewModel(aCoupon);
                    couponVMs.add(cVM);

                    // Exclusive only when the profile is the account type checked by isAAccount
                    // and the coupon type is PAccount; updateButton then gives this style
                    // precedence over all others.
                    cVM.setShowAsExclusive(aAccount && (cVM.getCouponType() == CouponType.PAccount));
                }
            }
        }
        return couponVMs;
    }

    @SuppressWarnings("WeakerAccess")
    public void setSingleCouponHasBeenSeen(long primaryKey) {
        couponManager.setHasBeenSeen(primaryKey);
    }
}
