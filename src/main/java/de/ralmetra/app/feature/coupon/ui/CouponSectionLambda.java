/*
 * Runs one of three composable calls from a single Function2 type, chosen by variant:
 * CouponGallerySection, TeaserVariant1 or AppBar. Each constructor spreads its arguments over the
 * shared slots in its own order, and the matching case in invoke casts them back in that same
 * order. modifier is the only slot that means the same thing in all three variants. The two int
 * slots hold the changed mask together with either a position or a defaults mask, and the order of
 * those two swaps between variants.
 */
package de.ralmetra.app.feature.coupon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.component.TeaserVariant1Kt;
import de.ralmetra.designsystem.core.molecule.AppBarKt;
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList;
import de.ralmetra.tracking.models.SliderTrackingContext;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

// Restart lambda shared by several composables; the variant selects which one is invoked.
public final class CouponSectionLambda implements Function2 {

    /**
     * 0 runs the gallery section, 1 runs the teaser, and any other value falls through to the app
     * bar.
     */
    public final int variant;

    public final Object first;

    public final Object second;

    /**
     * Typed as Function because every variant stores callbacks here. They are cast to Function0,
     * Function1 or Function2 only inside the matching case.
     */
    public final Function third;

    public final Function fourth;

    public final Object fifth;

    public final Modifier modifier;

    public final Object seventh;

    public final Function eighth;

    public final Object ninth;

    /**
     * In variant 0, firstInt is the position and secondInt the changed mask. In variants 1 and 2,
     * firstInt is the changed mask and secondInt the defaults mask. Reading the wrong slot would
     * feed a position into the flags.
     */
    public final int firstInt;

    public final int secondInt;

    /**
     * Gallery-section variant. The header is the composable shown above the coupon list, and
     * position and changed fill the two int slots.
     */
    public CouponSectionLambda(ComposableLambdaImpl header, NonEmptyList coupons, Function1 onCouponClick, Function1 onActivateClick, Function1 onCouponVisible, Modifier modifier, CouponGalleryTrackingBehavior trackingBehavior, Function1 onShowAllClick, String showAllLabel, int position, int changed) {
        this.variant = 0;
        this.first = header;
        this.second = coupons;
        this.third = onCouponClick;
        this.fourth = onActivateClick;
        this.fifth = onCouponVisible;
        this.modifier = modifier;
        this.seventh = trackingBehavior;
        this.eighth = onShowAllClick;
        this.ninth = showAllLabel;
        this.firstInt = position;
        this.secondInt = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ComposableLambdaImpl header = (ComposableLambdaImpl) this.first;
                NonEmptyList coupons = (NonEmptyList) this.second;
                Function1 onCouponClick = (Function1) this.third;
                Function1 onActivateClick = (Function1) this.fourth;
                Function1 onCouponVisible = (Function1) this.fifth;
                CouponGalleryTrackingBehavior trackingBehavior = (CouponGalleryTrackingBehavior) this.seventh;
                Function1 onShowAllClick = (Function1) this.eighth;
                String showAllLabel = (String) this.ninth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // secondInt holds the changed mask in this variant, so the lowest bit is ORed into
                // it before updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                CouponGalleryKt.CouponGallerySection(header, coupons, onCouponClick, onActivateClick, onCouponVisible, this.modifier, trackingBehavior, onShowAllClick, showAllLabel, this.firstInt, composer, changedFlags);
                break;
            }
            case 1: {
                PageComponent.TeaserVariant1 teaser = (PageComponent.TeaserVariant1) this.first;
                ImmutableSet items = (ImmutableSet) this.second;
                Function1 onTeaserClick = (Function1) this.third;
                Function2 onItemClick = (Function2) this.eighth;
                Function1 onTeaserShown = (Function1) this.fourth;
                Function1 onItemAction = (Function1) this.fifth;
                Function2 onItemShown = (Function2) this.seventh;
                SliderTrackingContext trackingContext = (SliderTrackingContext) this.ninth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the changed mask sits in firstInt, and secondInt is passed on as the
                // defaults mask.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                TeaserVariant1Kt.TeaserVariant1(teaser, items, onTeaserClick, onItemClick, onTeaserShown, onItemAction, onItemShown, this.modifier, trackingContext, composer, changedFlags, this.secondInt);
                break;
            }
            default: {
                // The title is read from ninth and the description from seventh, matching where
                // the app-bar constructor put them.
                String title = (String) this.ninth;
                Function0 onBackClick = (Function0) this.first;
                Function0 onFirstActionClick = (Function0) this.second;
                Function0 onSecondActionClick = (Function0) this.third;
                Function0 onThirdActionClick = (Function0) this.fourth;
                Integer badgeCount = (Integer) this.fifth;
                Function2 actions = (Function2) this.eighth;
                String description = (String) this.seventh;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in the teaser case, firstInt carries the changed mask and secondInt the
                // defaults.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                AppBarKt.AppBar(title, onBackClick, onFirstActionClick, onSecondActionClick, onThirdActionClick, badgeCount, this.modifier, actions, description, composer, changedFlags, this.secondInt);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Teaser variant. onItemClick goes to eighth and onItemShown to seventh instead of following
     * argument order; case 1 reads them back from those slots.
     */
    public CouponSectionLambda(PageComponent.TeaserVariant1 teaser, ImmutableSet items, Function1 onTeaserClick, Function2 onItemClick, Function1 onTeaserShown, Function1 onItemAction,
            Function2 onItemShown, Modifier modifier, SliderTrackingContext trackingContext, int changed, int defaults) {
        this.variant = 1;
        this.first = teaser;
        this.second = items;
        this.third = onTeaserClick;
        this.eighth = onItemClick;
        this.fourth = onTeaserShown;
        this.fifth = onItemAction;
        this.seventh = onItemShown;
        this.modifier = modifier;
        this.ninth = trackingContext;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * App-bar variant. The title goes to ninth, the four click callbacks to first through fourth,
     * the badge count to fifth, actions to eighth and the description to seventh.
     */
    public CouponSectionLambda(String title, Function0 onBackClick, Function0 onFirstActionClick, Function0 onSecondActionClick, Function0 onThirdActionClick, Integer badgeCount, Modifier modifier, Function2 actions,
            String description, int changed, int defaults) {
        this.variant = 2;
        this.ninth = title;
        this.first = onBackClick;
        this.second = onFirstActionClick;
        this.third = onSecondActionClick;
        this.fourth = onThirdActionClick;
        this.fifth = badgeCount;
        this.modifier = modifier;
        this.eighth = actions;
        this.seventh = description;
        this.firstInt = changed;
        this.secondInt = defaults;
    }
}
