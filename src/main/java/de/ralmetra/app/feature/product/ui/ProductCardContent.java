/*
 * Emits a product card into a Compose Composer when invoked with a composer and an int. The first
 * element is a padded column holding the image, a row with the sponsored label and wishlist
 * button, then the rating, optional brand, name, info, flags, price, quantity controls and footer.
 * A second column after it lists the product's disruptors. The click handlers in the fields are
 * never passed on bare: each is wrapped, together with the tracking behavior, in a callback object
 * that is kept in the composer and rebuilt only when one of its inputs fails the composer's
 * checks. Every value shown is read from the single overview field.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.melvafen.ui.CallbackLambda;
import de.ralmetra.app.android.models.product.ProductOverview;
import de.ralmetra.designsystem.RsmColor;
import de.ralmetra.designsystem.core.atom.DisruptorEmphasis;
import de.ralmetra.designsystem.core.atom.DisruptorKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.collections.immutable.ImmutableList;

/**
 * All ten fields are final and set once by the constructor, so every invocation renders from the
 * same overview and handlers; only the composer and the int differ between calls.
 */
public final class ProductCardContent implements Function2 {
    public final ProductOverview overview;
    public final ProductTrackingBehavior behavior;
    public final Function2 onFlagClick;
    /**
     * It is never invoked while the card is emitted; it is only handed to the quantity and footer
     * callbacks.
     */
    public final Function0 trackingContextProvider;
    public final Function1 onIncreaseQuantity;
    public final Function1 onDecreaseQuantity;
    /**
     * It goes straight to ProductCardFooter and, unlike the handlers, is not part of any cached
     * callback.
     */
    public final boolean showBadge;
    public final Function2 onFooterAction;
    public final Function2 onWishlistClick;
    public final Function1 onCouponClick;

    public ProductCardContent(ProductOverview overview, ProductTrackingBehavior behavior, Function2 onFlagClick,
            Function0 trackingContextProvider, Function1 onIncreaseQuantity, Function1 onDecreaseQuantity,
            boolean showBadge, Function2 onFooterAction, Function2 onWishlistClick, Function1 onCouponClick) {
        this.overview = overview;
        this.behavior = behavior;
        this.onFlagClick = onFlagClick;
        this.trackingContextProvider = trackingContextProvider;
        this.onIncreaseQuantity = onIncreaseQuantity;
        this.onDecreaseQuantity = onDecreaseQuantity;
        this.showBadge = showBadge;
        this.onFooterAction = onFooterAction;
        this.onWishlistClick = onWishlistClick;
        this.onCouponClick = onCouponClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg arrives boxed as an Integer and is unboxed here, so a null argument would
        // throw NullPointerException.
        int intValue = (Integer) changedArg;
        StaticProvidableCompositionLocal trackingLocal = ProductCardKt.LocalProductTrackingBehavior;
        // Only the low two bits matter. For 2, p gets 0 and ((2 & 3) != 2) is false. For 3, p gets
        // 1 and true. For 0, p gets 0 and true. A false result skips the whole card.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            float spacingLarge = 8;
            Modifier.Companion modifierCompanion = Modifier.Companion.a;
            // The outer column is padded with 8, 32, 8 and 8. spacingLarge (8) is reused for later
            // spacers and for the disruptor column's padding, and spacingSmall (4) separates the
            // text lines.
            Modifier columnModifier = PaddingKt.i(modifierCompanion, spacingLarge, 32, spacingLarge, spacingLarge);
            Arrangement.Vertical topArrangement = Arrangement.c;
            BiasAlignment.Horizontal startAlignment = Alignment.Companion.m;
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(topArrangement, startAlignment, composer, 0);
            // The key hash, the local map and the materialized modifier are read before D() and
            // are written afterwards through the Updater calls.
            int columnKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap columnLocals = composer.n();
            Modifier columnMaterialized = ComposedModifierKt.d(composer, columnModifier);
            ComposeUiNode.k0.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // If j() returns null, ComposablesKt.a() runs and then throw null raises a
            // NullPointerException, so D() is never reached. The same guard repeats before the row
            // and the disruptor column.
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            // f() chooses between E with nodeFactory and o(); the Updater calls below run in both
            // cases.
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.o();
            }
            // These five setters are looked up once and reused by the row and the disruptor
            // column, which apply them in the same order: measure policy, local map, key hash,
            // init, modifier.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.d(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.d(composer, columnLocals, setLocalMap);
            Integer boxedKeyHash = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, boxedKeyHash, setKeyHash);
            Function1 initNode = ComposeUiNode.Companion.h;
            Updater.c(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.d(composer, columnMaterialized, setModifier);
            // The image gets SizeKt.c with 1.0F and then SizeKt.d with 114. The same overview
            // instance is read for every later section.
            Modifier imageModifier = SizeKt.d(SizeKt.c(modifierCompanion, 1.0F), 114);
            ProductOverview overview = this.overview;
            ProductCardKt.ProductImage(overview, imageModifier, composer, 48);
            float spacingSmall = 4;
            SpacerKt.a(composer, SizeKt.d(modifierCompanion, spacingSmall));
            Modifier rowModifier = PaddingKt.h(modifierCompanion, 0.0F, 2, 1);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_4, Alignment.Companion.l, composer, 48);
            int rowKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap rowLocals = composer.n();
            Modifier rowMaterialized = ComposedModifierKt.d(composer, rowModifier);
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.o();
            }
            Updater.d(composer, rowPolicy, setMeasurePolicy);
            Updater.d(composer, rowLocals, setLocalMap);
            // For the row, MiscUtils.setUpdaterContent receives the key hash together with the
            // same setKeyHash and initNode that the column passed to Updater.a and Updater.c.
            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(rowKeyHash, composer, setKeyHash, composer, initNode);
            Updater.d(composer, rowMaterialized, setModifier);
            // The label text comes from a string resource read through the composer. Its style is
            // MaterialTheme.b(composer).l recoloured with RsmColor.secondaryText through
            // TextStyle.a.
            String sponsoredLabel = StringResources_androidKt.c(composer, 2132018445);
            TextStyle labelStyle = MaterialTheme.b(composer).l;
            long secondaryColor = RsmColor.secondaryText;
            TextStyle sponsoredStyle = TextStyle.a(labelStyle, secondaryColor, 0L, null, null, 0L, 0L, null, null, 16777214);
            // The label keeps its space even when the product is not sponsored
            TextKt.b(sponsoredLabel, ModifierExtKt.testTag(AlphaKt.a(modifierCompanion, overview.sponsoring != null ? 1.0F : 0.0F), "product_sponsored_view"), 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sponsoredStyle, composer, 0, 0, 131068);
            // The spacer between the label and the wishlist button is built with RowScope.a at
            // 1.0F plus spacingSmall padding.
            SpacerKt.a(composer, PaddingKt.j(RowScope.a(modifierCompanion, 1.0F), 0.0F, 0.0F, spacingSmall, 0.0F, 11));
            // M is asked about overview and onWishlistClick, and A about behavior. The results are
            // joined with the non-short-circuit |, so all three calls are made on every pass,
            // always in this order.
            boolean overviewChanged = composer.M(overview);
            ProductTrackingBehavior behavior = this.behavior;
            boolean behaviorChanged = overviewChanged | composer.A(behavior);
            Function2 onWishlistClick = this.onWishlistClick;
            boolean wishlistInvalid = behaviorChanged | composer.M(onWishlistClick);
            // The object from y() is reused as the callback unless a check was true or it equals
            // Composer.Companion.a. In that case a CallbackLambda holding overview, behavior,
            // onWishlistClick and 9 is built and passed to q.
            Object wishlistCallback = composer.y();
            Object emptySlot = Composer.Companion.a;
            if (wishlistInvalid || wishlistCallback == emptySlot) {
                wishlistCallback = new CallbackLambda(overview, behavior, onWishlistClick, 9);
                composer.q(wishlistCallback);
            }
            ProductCardKt.WishlistButton(overview, (Function2) wishlistCallback, composer, 0);
            // The sponsored label, the spacer and the wishlist button are the only content between
            // the row's D() and this r(); the spacer and rating that follow come after the row.
            composer.r();
            SpacerKt.a(composer, SizeKt.d(modifierCompanion, spacingLarge));
            ProductCardKt.ProductRating(overview.rating, composer, 0);
            String brand = overview.brand;
            // A blank brand counts as missing. For example, "  " passes StringsKt.isBlank and
            // becomes null, so the brand text is skipped while the name below still shows.
            if (brand == null || StringsKt.isBlank(brand)) {
                brand = null;
            }
            if (brand == null) {
                // Both branches call N and H, with keys 372735045 and 372735046, so each outcome
                // has its own key. The missing-brand branch emits nothing between the two calls.
                composer.N(372735045);
                composer.H();
            } else {
                composer.N(372735046);
                TextStyle brandStyle = MaterialTheme.b(composer).l;
                TextKt.b(brand, ModifierExtKt.testTag(PaddingKt.j(modifierCompanion, 0.0F, spacingSmall, 0.0F, 0.0F, 13), "product_card_brand"), secondaryColor, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, brandStyle, composer, 0, 0, 131064);
                composer.H();
            }
            String name = overview.name;
            // The name uses MaterialTheme style f instead of the l used for the label and the
            // brand. Unlike the brand, it is given no explicit colour.
            TextStyle nameStyle = MaterialTheme.b(composer).f;
            TextKt.b(name, ModifierExtKt.testTag(PaddingKt.j(modifierCompanion, 0.0F, spacingSmall, 0.0F, 0.0F, 13), "product_card_name"), 0L, 0L, null,
                    null, 0L, null, null, 0L, 2, false, 3, 0, null, nameStyle, composer, 0, 24960, 110588);
            ProductCardKt.ProductInfo(overview, PaddingKt.j(modifierCompanion, 0.0F, spacingSmall, 0.0F, 0.0F, 13), 0L, composer, 48, 4);
            // The flag callback is cached in the same way, keyed on overview, behavior and
            // onFlagClick.
            boolean flagsChanged = composer.M(overview) | composer.A(behavior);
            Function2 onFlagClick = this.onFlagClick;
            boolean flagsInvalid = flagsChanged | composer.M(onFlagClick);
            Object flagCallback = composer.y();
            if (flagsInvalid || flagCallback == emptySlot) {
                flagCallback = new ProductCardKt$ProductCard$4$1$4$1(overview, behavior, onFlagClick);
                composer.q(flagCallback);
            }
            // ProductFlags gets spacingLarge and spacingSmall padding through PaddingKt.j, and
            // false as its fourth argument.
            ProductFlagsKt.ProductFlags(overview, (Function2) flagCallback, PaddingKt.j(modifierCompanion, 0.0F, spacingLarge, 0.0F, spacingSmall, 5), false, composer, 384, 8);
            SpacerKt.a(composer, SizeKt.f(ColumnScope.a(modifierCompanion), spacingLarge, 0.0F, 2));
            ProductCardKt.ProductPrice(overview.price, composer, 6);
            SpacerKt.a(composer, SizeKt.d(modifierCompanion, 12));
            // The increase and decrease callbacks are keyed only on behavior, the context provider
            // and their own handler, not on overview. A new overview alone therefore keeps the
            // cached callbacks.
            boolean increaseBehaviorChanged = composer.A(behavior);
            Function0 trackingContextProvider = this.trackingContextProvider;
            boolean increaseProviderChanged = increaseBehaviorChanged | composer.M(trackingContextProvider);
            Function1 onIncreaseQuantity = this.onIncreaseQuantity;
            boolean increaseInvalid = increaseProviderChanged | composer.M(onIncreaseQuantity);
            Object increaseCallback = composer.y();
            if (increaseInvalid || increaseCallback == emptySlot) {
                // ProductCallbackLambda with 0 wraps onIncreaseQuantity, and with 1 wraps
                // onDecreaseQuantity; both share behavior and trackingContextProvider.
                increaseCallback = new ProductCallbackLambda(behavior, trackingContextProvider, onIncreaseQuantity, 0);
                composer.q(increaseCallback);
            }
            Function1 increaseAction = (Function1) increaseCallback;
            boolean decreaseChanged = composer.A(behavior) | composer.M(trackingContextProvider);
            Function1 onDecreaseQuantity = this.onDecreaseQuantity;
            boolean decreaseInvalid = decreaseChanged | composer.M(onDecreaseQuantity);
            Object decreaseCallback = composer.y();
            if (decreaseInvalid || decreaseCallback == emptySlot) {
                decreaseCallback = new ProductCallbackLambda(behavior, trackingContextProvider, onDecreaseQuantity, 1);
                composer.q(decreaseCallback);
            }
            // QuantityControls receives the increase callback first and the decrease callback
            // second.
            ProductCardKt.QuantityControls(overview, increaseAction, (Function1) decreaseCallback, composer, 0);
            boolean footerChanged = composer.A(behavior) | composer.M(trackingContextProvider);
            Function2 onFooterAction = this.onFooterAction;
            boolean footerInvalid = footerChanged | composer.M(onFooterAction);
            Object footerCallback = composer.y();
            if (footerInvalid || footerCallback == emptySlot) {
                // The footer callback, a CallbackLambda tagged 10, holds behavior, the context
                // provider and onFooterAction but not overview; overview reaches ProductCardFooter
                // directly.
                footerCallback = new CallbackLambda(behavior, trackingContextProvider, onFooterAction, 10);
                composer.q(footerCallback);
            }
            Function2 footerAction = (Function2) footerCallback;
            ProductCardKt.ProductCardFooter(overview, this.showBadge, footerAction, composer, 0);
            // After this r(), every D() so far has a matching r(). The disruptor column below
            // therefore starts after the padded column rather than inside it.
            composer.r();
            // Disruptors are spaced by spacingSmall through Arrangement.g, and the column is
            // padded by spacingLarge.
            Arrangement.SpacedAligned disruptorSpacing = Arrangement.g(spacingSmall);
            Modifier disruptorColumnModifier = PaddingKt.f(modifierCompanion, spacingLarge);
            ColumnMeasurePolicy disruptorPolicy = ColumnKt.a(disruptorSpacing, startAlignment, composer, 6);
            int disruptorKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap disruptorLocals = composer.n();
            Modifier disruptorMaterialized = ComposedModifierKt.d(composer, disruptorColumnModifier);
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.o();
            }
            Updater.d(composer, disruptorPolicy, setMeasurePolicy);
            Updater.d(composer, disruptorLocals, setLocalMap);
            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(disruptorKeyHash, composer, setKeyHash, composer, initNode);
            Updater.d(composer, disruptorMaterialized, setModifier);
            // The whole loop sits inside one N/H group keyed -1400893349. Each item adds its own
            // group keyed by its type, so coupon items and text items use different keys.
            composer.N(-1400893349);
            ImmutableList disruptors = overview.disruptors;
            // Items are read by index in list order. An empty list still emits the column, with no
            // children.
            int size = disruptors.size();
            for (int index = 0; index < size; index++) {
                ProductOverview.Disruptor disruptor = (ProductOverview.Disruptor) disruptors.get(index);
                if (disruptor instanceof ProductOverview.Disruptor.Coupon) {
                    composer.N(-370153158);
                    ProductOverview.Disruptor.Coupon coupon = (ProductOverview.Disruptor.Coupon) disruptor;
                    // Each coupon's callback is keyed on overview, behavior and onCouponClick, not
                    // on the coupon itself. It is built as g_2 with tag 12.
                    boolean couponChanged = composer.M(overview) | composer.A(behavior);
                    Function1 onCouponClick = this.onCouponClick;
                    boolean couponInvalid = couponChanged | composer.M(onCouponClick);
                    Object couponCallback = composer.y();
                    if (couponInvalid || couponCallback == emptySlot) {
                        couponCallback = new androidx.compose.material.g_2(overview, behavior, onCouponClick, 12);
                        composer.q(couponCallback);
                    }
                    DisruptorKt.CouponDisruptor(coupon, (Function1) couponCallback, ModifierExtKt.testTag(modifierCompanion, "product_card_coupon_disruptor"), composer,
                            0);
                    composer.H();
                } else {
                    // Only Coupon and Text are handled. Any other disruptor type throws the error
                    // returned by MiscUtils.noWhenBranchError, and the throw leaves invoke.
                    if (!(disruptor instanceof ProductOverview.Disruptor.Text)) {
                        throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, 542247061);
                    }
                    composer.N(-369677618);
                    Modifier disruptorModifier = ModifierExtKt.testTag(modifierCompanion, "product_card_disruptor");
                    // Text disruptors show only their text, always at DisruptorEmphasis.Low.
                    DisruptorKt.TextDisruptor(((ProductOverview.Disruptor.Text) disruptor).text, DisruptorEmphasis.Low, disruptorModifier,
                            null, composer, 48, 24);
                    composer.H();
                }
            }
            composer.H();
            composer.r();
        } else {
            // When the check fails, F() is the only call and no part of the card is emitted.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
