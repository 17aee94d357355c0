/*
 * Binds the "no promotions this week" screen, whose root is a NoPromotionsWeekView. It exposes the
 * title and subtitle texts, three buttons, the action layout, and nested bindings for a banner and
 * the toolbar. bind requires 11 views found by id; absence of any one throws, naming the first
 * missing one in lookup order. Further containers are also required to be present but are held in
 * no field. The root is cast twice: once as a constructor argument and once as the stored root.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.karumi.dexter.R;

import de.ralmetra.app.android.ui.promotion.NoPromotionsWeekView;

public final class PromotionsNoPromotionWeekBinding implements ViewBinding {
    @NonNull
    private final NoPromotionsWeekView rootView;

    /**
     * Nested binding whose root is the child with id container. Its own children are resolved by
     * PromotionBannerListItemBinding.bind.
     */
    @NonNull
    public final PromotionBannerListItemBinding banner;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    /**
     * Nested binding for the child with id toolbar_layout.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Takes 14 values, but only rootView and eight public fields are stored. weekViewContainer,
     * buttonContainer, noPromotionWeekLayout, promotionWeekContainer and top are accepted and not
     * kept.
     */
    private PromotionsNoPromotionWeekBinding(@NonNull NoPromotionsWeekView rootView,
                                             @NonNull PromotionBannerListItemBinding banner, @NonNull TextView titleText,
                                             @NonNull TextView subtitleText, @NonNull NoPromotionsWeekView weekViewContainer,
                                             @NonNull LinearLayout actionLayout, @NonNull FrameLayout buttonContainer,
                                             @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
                                             @NonNull ConstraintLayout noPromotionWeekLayout, @NonNull ScrollView promotionWeekContainer,
                                             @NonNull ToolbarBinding toolbar, @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.banner = banner;
        this.firstButton = firstButton;
        this.actionLayout = actionLayout;
        this.subtitleText = subtitleText;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionsNoPromotionWeekBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message below.
        int id;
        // Ids come from two R classes here: the imported one for container and top, and the fully
        // qualified app R for the rest. id holds whichever one was assigned last.
        missingId: {
            id = R.id.container;
            View banner = ViewBindings.findChildViewById(rootView, R.id.container);
            if (banner == null) {
                break missingId;
            }

            // Built only after the null check, so the banner sub-layout's bind never gets null.
            PromotionBannerListItemBinding binding_banner = PromotionBannerListItemBinding.bind(banner);

            id = de.ralmetra.app.android.R.id.promotions_no_promotion_week_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.promotions_no_promotion_week_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = de.ralmetra.app.android.R.id.promotions_no_promotion_week_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.promotions_no_promotion_week_subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            // The root itself, cast rather than looked up because findChildViewById only searches
            // below the root. id is unchanged, so a type mismatch throws ClassCastException
            // without the resource-name message.
            NoPromotionsWeekView binding_weekViewContainer = (NoPromotionsWeekView) rootView;

            id = de.ralmetra.app.android.R.id.action_layout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.action_layout);
            if (actionLayout == null) {
                break missingId;
            }

            id = de.ralmetra.app.android.R.id.promotions_no_promotion_week_button_container;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.promotions_no_promotion_week_button_container);
            if (buttonContainer == null) {
                break missingId;
            }

            id = de.ralmetra.app.android.R.id.promotions_no_promotion_week_first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.promotions_no_promotion_week_first_button);
            if (firstButton == null) {
                break missingId;
            }

            id = de.ralmetra.app.android.R.id.promotions_no_promotion_week_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.promotions_no_promotion_week_second_button);
            if (secondButton == null) {
                break missingId;
            }

            id = de.ralmetra.app.android.R.id.third_button;
            Button thirdButton = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.third_button);
            if (thirdButton == null) {
                break missingId;
            }

            // This ConstraintLayout is stored in noPromotionWeekLayout. It must be present for
            // bind to succeed.
            id = de.ralmetra.app.android.R.id.appclusive_overview_frame_layout;
            ConstraintLayout noPromotionWeekLayout = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.appclusive_overview_frame_layout);
            if (noPromotionWeekLayout == null) {
                break missingId;
            }

            id = de.ralmetra.app.android.R.id.promotion_week_container;
            ScrollView promotionWeekContainer = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.promotion_week_container);
            if (promotionWeekContainer == null) {
                break missingId;
            }

            id = de.ralmetra.app.android.R.id.toolbar_layout;
            View toolbar = ViewBindings.findChildViewById(rootView, de.ralmetra.app.android.R.id.toolbar_layout);
            if (toolbar == null) {
                break missingId;
            }

            // The toolbar container is handed to ToolbarBinding.bind, which resolves the toolbar's
            // children with the container as its root.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The last required lookup. If top is the only absent view, the message names this id.
            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, R.id.top);
            if (top == null) {
                break missingId;
            }

            return new PromotionsNoPromotionWeekBinding((NoPromotionsWeekView) rootView,
                    binding_banner, titleText, subtitleText, binding_weekViewContainer,
                    actionLayout, buttonContainer, firstButton, secondButton, thirdButton,
                    noPromotionWeekLayout, promotionWeekContainer, binding_toolbar, top);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
