package de.ralmetra.app.android.ui.wallet;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import coil3.compose.SingletonAsyncImageKt;

import de.ralmetra.android.ui.designsystem.datetime.LocalTimeProviderKt;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.feature.campaign.ui.DorriLiaCardKt;
import de.ralmetra.app.feature.coupon.compat.CouponExtensionsKt;
import de.ralmetra.app.feature.coupon.compat.CouponValidityDisplayData;
import de.ralmetra.designsystem.util.ModifierExtKt;
import de.ralmetra.toolbox.android.compose.AnnotatedStrings;
import de.ralmetra.toolbox.android.compose.AnnotatedStringsKt;
import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content with two shapes. Variant 0 draws a coupon card from a Coupon and a progress
 * value. Variant 1 draws a progress bar from a Modifier. The type of payload depends on the
 * constructor used, so the casts in invoke must match it.
 */
public final class CouponCardContent implements Function2 {
    public final int variant;
    public final Object payload;
    public final float progress;

    public CouponCardContent(Coupon coupon, float f) {
        this.variant = 0;
        this.payload = coupon;
        this.progress = f;
    }

    public CouponCardContent(float f, Modifier modifier, int i) {
        this.variant = 1;
        this.progress = f;
        this.payload = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 takes the progress-bar branch.
        switch (this.variant) {
            case 0: {
                Coupon coupon = (Coupon) this.payload;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // This check reads the low two bits of the changed flags. When it fails, the else
                // branch runs and the card emits nothing.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // The outer box holds the card row and, laid over it, the discount disruptor
                    // title.
                    MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
                    int boxKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap boxLocals = composer.n();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier boxModifier = ComposedModifierKt.d(composer, companion);
                    ComposeUiNode.k0.getClass();
                    Function0 constructor = ComposeUiNode.Companion.b;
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
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                    Updater.d(composer, boxPolicy, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.e;
                    Updater.d(composer, boxLocals, setLocalMap);
                    Integer keyHash = boxKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, keyHash, setKeyHash);
                    Function1 initNode = ComposeUiNode.Companion.h;
                    Updater.c(composer, initNode);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.d(composer, boxModifier, setModifier);
                    Modifier fillWidth = SizeKt.c(companion, 1.0F);
                    // The renderer is created only when the slot read returns
                    // Composer.Companion.a. Otherwise the instance stored earlier by q() is
                    // reused.
                    Object renderer = composer.y();
                    if (renderer == Composer.Companion.a) {
                        renderer = new ProgressIndicatorRenderer(0, this.progress);
                        composer.q(renderer);
                    }
                    Modifier drawModifier = DrawModifierKt.d(fillWidth, (Function1) renderer);
                    // The value 12 is used both as the row padding and as the gap between image
                    // and text column.
                    float spacing = 12;
                    Modifier rowModifier = PaddingKt.f(drawModifier, spacing);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.g(spacing), Alignment.Companion.j, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap rowLocals = composer.n();
                    Modifier rowMaterialized = ComposedModifierKt.d(composer, rowModifier);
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
                    Updater.d(composer, rowLocals, setLocalMap);
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(rowKeyHash, composer, setKeyHash, composer, initNode);
                    Updater.d(composer, rowMaterialized, setModifier);
                    // The aspect ratio 1.1764706 is 20:17, width to height.
                    Modifier imageSize = AspectRatioKt.a(SizeKt.d(companion, 68), 1.1764706F);
                    float noPadding = 0;
                    // Renaming "package_card_image" breaks anything that finds the image by this
                    // test tag.
                    Modifier imageModifier = ModifierExtKt.withTestTag(PaddingKt.f(imageSize, noPadding),
                            "package_card_image");
                    // Loads coupon.imageUrl with coupon.imageDescription. The same drawable
                    // resource is passed in both painter slots.
                    SingletonAsyncImageKt.b(coupon.imageUrl, coupon.imageDescription, imageModifier,
                            PainterResources_androidKt.a(composer, 2131231114),
                            PainterResources_androidKt.a(composer, 2131231114), null, null, null, null, null,
                            ContentScale.Companion.b, 0.0F, 0, false, composer, 36864, 6, 31712);
                    Modifier columnModifier = PaddingKt.j(companion, 0.0F, 4, 0.0F, 0.0F, 13);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.g(2), Alignment.Companion.m, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap columnLocals = composer.n();
                    Modifier columnMaterialized = ComposedModifierKt.d(composer, columnModifier);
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
                    Updater.d(composer, columnPolicy, setMeasurePolicy);
                    Updater.d(composer, columnLocals, setLocalMap);
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(columnKeyHash, composer, setKeyHash, composer, initNode);
                    Updater.d(composer, columnMaterialized, setModifier);
                    // The result may be null. The validity text then falls back to
                    // AnnotatedStrings.EMPTY and Color.g.
                    CouponValidityDisplayData data = CouponExtensionsKt.getValidityDisplayData(coupon,
                            (Context) composer.k(AndroidCompositionLocals_androidKt.b),
                            (TimeProvider) composer.k(LocalTimeProviderKt.LocalTimeProvider), false);
                    String title = coupon.title;
                    // A missing title shows as an empty string.
                    String text = title == null ? "" : title;
                    TextKt.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                            MaterialTheme.b(composer).k, composer, 0, 24960, 110590);
                    Modifier validityModifier = ModifierExtKt.withTestTag(
                            PaddingKt.j(companion, 0.0F, noPadding, 8, 0.0F, 9), "package_card_validity");
                    TextKt.c(data != null ? AnnotatedStringsKt.toAnnotatedString(data.spannedText) : AnnotatedStrings.EMPTY,
                            validityModifier, data != null ? data.color : Color.g, 0L, null, 0L, null, 0L, 2, false, 1,
                            0, null, null, MaterialTheme.b(composer).n, composer, 0, 24960, 241656);
                    // These two r() calls pair with the column and row opened above. The disruptor
                    // title is aligned through BoxScopeInstance, so it must come after them and
                    // before the last r().
                    composer.r();
                    composer.r();
                    String disruptorTitle = coupon.disruptorTitle;
                    BiasAlignment alignment = Alignment.Companion.c;
                    PackageCardKt.DiscountDisruptorTitle(disruptorTitle, BoxScopeInstance.a.b(companion, alignment),
                            composer, 0);
                    composer.r();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.payload;
                // obj2 is only checked for null. The changed value passed on comes from
                // RecomposeScopeImplKt.updateChangedFlags(49), not from the caller.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                DorriLiaCardKt.ProgressBar(this.progress, modifier, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
