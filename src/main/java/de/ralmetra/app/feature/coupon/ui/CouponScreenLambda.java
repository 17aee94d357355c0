/*
 * Runs one of six composable calls from a single Function2 type: variant picks the case in invoke,
 * and four Object slots carry that case's arguments. Variants 0 to 3 and the default case only
 * recast the slots and forward them to CouponFooter, PageContent, HighlightCouponsCarousel,
 * ProductFlag or SnackbarMessageHandler. Variant 4 is itself the composable body of a banner card.
 * It drives the Composer directly and builds a box that holds an image, a padded column of
 * optional texts and an optional button, and an optional close icon. Each constructor fills the
 * slots in its own order, and the matching case reads them back in that same order.
 */
package de.ralmetra.app.feature.coupon.ui;

import android.net.Uri;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import de.ralmetra.android.ui.designsystem.ButtonsKt;
import de.ralmetra.app.android.models.content.Banner;
import de.ralmetra.app.android.models.content.Content;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.feature.pages.Page;
import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.PageScreenKt;
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior;
import de.ralmetra.app.feature.pages.ui.component.HighlightCouponsCarouselKt;
import de.ralmetra.app.feature.product.ui.ProductFlagsKt;
import de.ralmetra.designsystem.RsmColor;
import de.ralmetra.designsystem.core.atom.ImagesKt;
import de.ralmetra.designsystem.core.atom.RsmTextKt;
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior;
import de.ralmetra.designsystem.core.molecule.SnackbarsKt;
import de.ralmetra.designsystem.util.ModifierExtKt;
import de.ralmetra.toolbox.android.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

// Restart lambda shared by several composables; the variant selects which one is invoked.
public final class CouponScreenLambda implements Function2 {

    /**
     * Values 0 to 4 select their own case; any other value, including the 5 set by the snackbar
     * constructor, runs the default case.
     */
    public final int variant;

    /**
     * Argument slots whose meaning depends on variant. In variant 4, for example, first is the
     * Banner, second the close callback, third the tracking behaviour and fourth the button
     * callback.
     */
    public final Object first;

    public final Object second;

    public final Object fourth;

    public final Object third;

    /**
     * Snackbar variant: flow goes to first, the callback to second, the scope to third and the
     * host state to fourth, which is the order the default case casts them in. The changedFlags
     * argument is not stored.
     */
    public CouponScreenLambda(Flow flow, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, Function1 function1, int changedFlags) {
        this.variant = 5;
        this.first = flow;
        this.third = coroutineScope;
        this.fourth = snackbarHostState;
        this.second = function1;
    }

    /**
     * Banner-card variant. function0 becomes the button callback and may be null; a null value
     * leaves the button out entirely.
     */
    public CouponScreenLambda(Banner banner, BannerTrackingBehavior bannerTrackingBehavior, Function1 function1, Function0 function0) {
        this.variant = 4;
        this.first = banner;
        this.third = bannerTrackingBehavior;
        this.second = function1;
        this.fourth = function0;
    }

    /**
     * General constructor: the caller picks the variant, and the four objects land in first to
     * fourth in argument order. Cases 0 to 2 read them back in that plain order.
     */
    public CouponScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, int changedFlags, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * ProductFlag variant. The modifier goes to third and the click callback to fourth, swapped
     * relative to the argument order; case 3 reads them back the same swapped way.
     */
    public CouponScreenLambda(ComposableLambdaImpl composableLambdaImpl, String str, Function0 function0, Modifier modifier, int changedFlags) {
        this.variant = 3;
        this.first = composableLambdaImpl;
        this.second = str;
        this.fourth = function0;
        this.third = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // No changed mask is stored for this variant, so only a fixed value of 1 goes
                // through updateChangedFlags.
                CouponCardKt.CouponFooter((Coupon) this.first, (Function1) this.second, (CouponTrackingBehavior) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PageScreenKt.PageContent((Modifier) this.first, (Page) this.second, (ScrollState) this.third, (PageTrackingBehavior) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HighlightCouponsCarouselKt.HighlightCouponsCarousel((PageComponent.HighlightCouponsCarousel) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;
                String text = (String) this.second;
                Function0 onClick = (Function0) this.fourth;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // A fixed mask of 7 is passed here instead of a recorded one.
                ProductFlagsKt.ProductFlag(content, text, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 4: {
                // Banner card: image, optional texts, optional button and an optional close icon
                Banner banner = (Banner) this.first;
                BannerTrackingBehavior trackingBehavior = (BannerTrackingBehavior) this.third;
                Function1 onClose = (Function1) this.second;
                Function0 onButtonClick = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The card composes only when the runtime reports work to do: the low two bits of
                // the incoming flag equal to 2 mean nothing changed. In that case the else branch
                // at the end skips the whole group and keeps the previous output.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // Measure policy for the outer box. The image, the content column and the
                    // close icon become its children, so they are stacked on top of each other.
                    MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
                    // The current compound key is hashed and later stored on the layout node, so
                    // state saved under this node can be matched when it is restored.
                    int boxKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap boxLocals = composer.n();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier boxModifier = ComposedModifierKt.d(composer, companion);
                    ComposeUiNode.k0.getClass();
                    Function0 constructor = ComposeUiNode.Companion.b;
                    // A layout node can only be emitted when the composer has an applier. Without
                    // one the helper throws, so the throw after it is never reached.
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    // While inserting, a new layout node is created from the constructor; on
                    // recomposition the existing node is reused.
                    if (composer.f()) {
                        composer.E(constructor);
                    } else {
                        composer.o();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                    // Pushes the measure policy, composition locals, key hash and modifier onto
                    // the node. The same sequence repeats for every nested layout below, with that
                    // layout's own values.
                    Updater.d(composer, boxPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.e;
                    Updater.d(composer, boxLocals, setLocals);
                    Integer boxKeyHashValue = boxKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, boxKeyHashValue, setKeyHash);
                    Function1 nodeCheck = ComposeUiNode.Companion.h;
                    Updater.c(composer, nodeCheck);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.d(composer, boxModifier, setModifier);
                    // The image spans the full width and carries a test tag so UI tests can find
                    // it.
                    Modifier imageModifier = ModifierExtKt.testTag(SizeKt.c(companion, 1.0F), "banner_card_image");
                    String imageUrl = banner.imageUrl;
                    boolean invertedColors = banner.invertedColors;
                    Uri imageUri = StringsKt.toUri(imageUrl);
                    // A local drawable resource serves as the placeholder for the remote image.
                    Painter placeholder = PainterResources_androidKt.a(composer, 2131231105);
                    ImagesKt.PlaceholderImage(imageUri, banner.imageDescription, imageModifier, placeholder, null, null, 0, null, Alignment.Companion.b,
                            ContentScale.Companion.a, 0.0F, 0, composer, 4096, 54, 29680);
                    Arrangement.Vertical contentArrangement = Arrangement.d;
                    // Padded by 16 and drawn over the image, because both are children of the same
                    // box.
                    Modifier contentModifier = PaddingKt.f(SizeKt.b, 16);
                    BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.m;
                    ColumnMeasurePolicy contentPolicy = ColumnKt.a(contentArrangement, horizontalAlignment, composer, 6);
                    int contentKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap contentLocals = composer.n();
                    Modifier contentNodeModifier = ComposedModifierKt.d(composer, contentModifier);
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(constructor);
                    } else {
                        composer.o();
                    }
                    Updater.d(composer, contentPolicy, setMeasurePolicy);
                    Updater.d(composer, contentLocals, setLocals);
                    // Sets the key hash and runs the node check in one call, matching the two
                    // separate Updater steps used for the box.
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(contentKeyHash, composer, setKeyHash, composer, nodeCheck);
                    Updater.d(composer, contentNodeModifier, setModifier);
                    // The badge, title and body only appear for banners of NORMAL height; other
                    // heights show only the image, the optional button and the optional close
                    // icon. Each branch opens a group with its own key and closes it with H, so
                    // the runtime can tell the two branches apart.
                    if (banner.height == Content.Height.NORMAL) {
                        composer.N(114391272);
                        Arrangement.HorizontalOrVertical textArrangement = Arrangement.e;
                        // The text column takes 70% of the available width.
                        Modifier textModifier = SizeKt.c(ColumnScope.a(companion), 0.7F);
                        ColumnMeasurePolicy textPolicy = ColumnKt.a(textArrangement, horizontalAlignment, composer, 6);
                        int textKeyHash = Long.hashCode(composer.l());
                        PersistentCompositionLocalMap textLocals = composer.n();
                        Modifier textNodeModifier = ComposedModifierKt.d(composer, textModifier);
                        if (composer.j() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.o();
                        }
                        Updater.d(composer, textPolicy, setMeasurePolicy);
                        Updater.d(composer, textLocals, setLocals);
                        com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(textKeyHash, composer, setKeyHash, composer, nodeCheck);
                        Updater.d(composer, textNodeModifier, setModifier);
                        String badgeUrl = banner.badgeUrl;
                        // A null or whitespace-only badge URL is treated as missing; for example "
                        // " becomes null and no badge is drawn. The title, body and button text
                        // use the same rule.
                        if (badgeUrl == null || kotlin.text.StringsKt.isBlank(badgeUrl)) {
                            badgeUrl = null;
                        }
                        // The two branches use group keys that differ by one. The empty branch
                        // still opens and closes its group, so the group structure stays
                        // consistent when the badge appears or disappears.
                        if (badgeUrl == null) {
                            composer.N(983303227);
                            composer.H();
                        } else {
                            composer.N(983303228);
                            // Padding with default mask 7 leaves start, top and end at their
                            // defaults and sets only the bottom padding to 17.
                            Modifier badgeModifier = ModifierExtKt.testTag(PaddingKt.j(SizeKt.n(companion, 98), 0.0F, 0.0F, 0.0F, 17,
                                    7), "banner_card_badge");
                            ImagesKt.PlaceholderImage(StringsKt.toUri(badgeUrl), banner.badgeDescription, badgeModifier, null, null, null, 0, null, null, null, 0.0F,
                                    0, composer, 0, 0, 32760);
                            composer.H();
                        }
                        String title = banner.title;
                        if (title == null || kotlin.text.StringsKt.isBlank(title)) {
                            title = null;
                        }
                        if (title == null) {
                            composer.N(983696679);
                            composer.H();
                        } else {
                            composer.N(983696680);
                            // Text colour follows invertedColors: RsmColor.alternativeText when it
                            // is set, otherwise Color.c. The body below uses the same rule.
                            TextStyle textStyle = TextStyle.a(MaterialTheme.b(composer).e, invertedColors ? RsmColor.alternativeText : Color.c, 0L,
                                    null, null, 0L, 0L, null, null, 16777214);
                            // The title scales its font between 12 and 16 sp to fit the space; the
                            // body below uses 10 to 13 sp.
                            TextAutoSize textAutoSize = TextAutoSize.Companion.a(TextUnitKt.d(12), TextUnitKt.d(16));
                            RsmTextKt.RsmText(title,
                                    ModifierExtKt.testTag(PaddingKt.j(companion, 0.0F, 0.0F, 0.0F, 7, 7), "banner_card_title"),
                                    0L, 0L, 0L, null, 0L, 2, false, 2, 0, textStyle, textAutoSize, composer, 0, 55292);
                            composer.H();
                        }
                        String body = banner.body;
                        if (body == null || kotlin.text.StringsKt.isBlank(body)) {
                            body = null;
                        }
                        if (body == null) {
                            composer.N(984292003);
                            composer.H();
                        } else {
                            composer.N(984292004);
                            TextStyle textStyle = TextStyle.a(MaterialTheme.b(composer).k, invertedColors ? RsmColor.alternativeText : Color.c, 0L,
                                    null, null, 0L, 0L, null, null, 16777214);
                            RsmTextKt.RsmText(body, ModifierExtKt.testTag(companion, "banner_card_body"), 0L, 0L, 0L, null, 0L, 2, false,
                                    3, 0, textStyle, TextAutoSize.Companion.a(TextUnitKt.d(10), TextUnitKt.d(13)),
                                    composer, 0, 55292);
                            composer.H();
                        }
                        // r ends the text column node, and H closes the group for NORMAL height.
                        composer.r();
                        composer.H();
                    } else {
                        composer.N(116052190);
                        composer.H();
                    }
                    // The button row needs both a non-null callback and a non-blank buttonText. An
                    // outer group wraps the inner group that checks the text, and each of the two
                    // groups is closed by its own H.
                    if (onButtonClick != null) {
                        composer.N(1112126652);
                        String buttonText = banner.buttonText;
                        if (buttonText == null || kotlin.text.StringsKt.isBlank(buttonText)) {
                            buttonText = null;
                        }
                        if (buttonText == null) {
                            composer.N(116187845);
                            composer.H();
                        } else {
                            composer.N(116187846);
                            Modifier rowModifier = SizeKt.c(companion, 1.0F);
                            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_4, Alignment.Companion.j, composer, 0);
                            int rowKeyHash = Long.hashCode(composer.l());
                            PersistentCompositionLocalMap rowLocals = composer.n();
                            Modifier rowNodeModifier = ComposedModifierKt.d(composer, rowModifier);
                            if (composer.j() == null) {
                                ComposablesKt.a();
                                throw null;
                            }
                            composer.D();
                            if (composer.f()) {
                                composer.E(constructor);
                            } else {
                                composer.o();
                            }
                            Updater.d(composer, rowPolicy, setMeasurePolicy);
                            Updater.d(composer, rowLocals, setLocals);
                            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(rowKeyHash, composer, setKeyHash, composer, nodeCheck);
                            Updater.d(composer, rowNodeModifier, setModifier);
                            // Spacers of equal weight on both sides push the button to the
                            // horizontal centre of the full-width row.
                            SpacerKt.a(composer, RowScope.a(companion, 1.0F));
                            ButtonsKt.RsmButton(buttonText, onButtonClick,
                                    ModifierExtKt.testTag(PaddingKt.j(companion, 0.0F, 19, 0.0F, 0.0F, 13), "banner_card_button"),
                                    false, false, null, null, null, null, null, composer, 0, 0, 8184);
                            SpacerKt.a(composer, RowScope.a(companion, 1.0F));
                            composer.r();
                            composer.H();
                        }
                        composer.H();
                    } else {
                        composer.N(116589854);
                        composer.H();
                    }
                    // Ends the content column. The close icon below is a child of the outer box,
                    // so it overlays the card at the given alignment.
                    composer.r();
                    if (banner.closeable) {
                        composer.N(148282919);
                        float closePadding;
                        // Padding mask 9 leaves start and bottom at their defaults and sets top
                        // and end to 12; the icon itself is sized 20.
                        Modifier closeModifier = SizeKt.j(PaddingKt.j(companion, 0.0F, closePadding = 12, closePadding, 0.0F, 9), 20);
                        BiasAlignment closeAlignment = Alignment.Companion.c;
                        Modifier alignedModifier = BoxScopeInstance.a.b(closeModifier, closeAlignment);
                        // The click callback is remembered. It is rebuilt only when the tracking
                        // behaviour, the banner or onClose differ from the previous composition,
                        // or when the slot is still empty.
                        boolean invalid = composer.A(trackingBehavior) | composer.M(banner) | composer.M(onClose);
                        Object onCloseClick = composer.y();
                        if (invalid || onCloseClick == Composer.Companion.a) {
                            // Builds the close-click callback from the tracking behaviour, the
                            // banner and onClose, and stores it in the slot table for later
                            // compositions.
                            onCloseClick = new androidx.navigation3.ui.b_2(trackingBehavior, banner, onClose, 15);
                            composer.q(onCloseClick);
                        }
                        Modifier clickableModifier = ModifierExtKt.testTag(ClickableKt.c(alignedModifier, false, null, (Function0) onCloseClick,
                                15), "banner_card_close_button");
                        // The close icon drawable depends on invertedColors, and the icon has no
                        // content description.
                        ImageKt.a(PainterResources_androidKt.a(composer, invertedColors ? 2131231259 : 2131231262), null,
                                clickableModifier, null, null, 0.0F, null, composer, 56, 120);
                        composer.H();
                    } else {
                        composer.N(148918388);
                        composer.H();
                    }
                    // Ends the outer box node opened at the start of this case.
                    composer.r();
                } else {
                    // Skips the rest of the group, so the banner keeps what it showed last time.
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The snackbar handler gets a fixed mask of 385 instead of a recorded one.
                SnackbarsKt.SnackbarMessageHandler((Flow) this.first, (CoroutineScope) this.third, (SnackbarHostState) this.fourth, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
