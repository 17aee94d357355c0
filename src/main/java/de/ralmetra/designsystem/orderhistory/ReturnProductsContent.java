/*
 * Draws a return-products card in two Compose parts chosen by $variant. Variant 0 opens a column
 * and fills a padded row with an icon and a title. It then renders a nested instance with variant
 * 1, whose branch draws a column of three texts and two outlined buttons. Both parts share the
 * constructor's UriHandler and Uri: the handler goes into the first button's callback, and the
 * uri, with the current Context, into the second's. Each branch draws only when shouldExecute
 * agrees and otherwise skips its group.
 */
package de.ralmetra.designsystem.orderhistory;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.ralmetra.android.ui.designsystem.ButtonsKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReturnProductsContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 draws the header column and nests the body, and any other
     * value draws only the body.
     */
    public final int $variant;
    public final UriHandler $uriHandler;
    public final Uri $uri;

    public ReturnProductsContent(UriHandler uriHandler, Uri uri, int variant) {
        this.$variant = variant;
        this.$uriHandler = uriHandler;
        this.$uri = uri;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // In both branches shouldExecute gets false as its first argument only when the low two
        // bits of intValue are 2. For example, intValue 2 or 6 gives false, while 0, 1 or 3 gives
        // true; intValue & 1 is always the second argument.
        switch (variant) {
            case 0: {
                // Header: icon and title row, followed by the card body in the content color
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    // Long.hashCode folds the 64-bit value into an int by XOR of its two halves,
                    // so 0x100000002 becomes 3; the row repeats this for its own value.
                    int columnKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap columnLocals = composer.n();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier columnModifier = ComposedModifierKt.d(composer, companion);
                    // getClass() discards its result; it only makes a null k0 throw
                    // NullPointerException before the calls below run.
                    ComposeUiNode.k0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // No applier available: report the invalid composition
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        // throw null raises NullPointerException, so even if the reporting call
                        // returns, control cannot reach the node calls below.
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.o();
                    }
                    // The setter functions read here, and nodeFactory, are reused for the row, so
                    // they must be fetched before the row section; moving the row above this block
                    // would not compile.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                    Updater.d(composer, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.e;
                    Updater.d(composer, columnLocals, setLocals);
                    Integer columnKeyHashValue = columnKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, columnKeyHashValue, setKeyHash);
                    Function1 nodeInit = ComposeUiNode.Companion.h;
                    Updater.c(composer, nodeInit);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.d(composer, columnModifier, setModifier);
                    float padding = 12;
                    Modifier rowPadding = PaddingKt.g(companion, padding, padding);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.g(8), Alignment.Companion.k, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap rowLocals = composer.n();
                    Modifier rowModifier = ComposedModifierKt.d(composer, rowPadding);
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
                    Updater.d(composer, rowLocals, setLocals);
                    // This one call receives the row's key hash, the key-hash setter and nodeInit,
                    // which the column hands to separate Updater.a and Updater.c calls.
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(rowKeyHash, composer, setKeyHash, composer, nodeInit);
                    Updater.d(composer, rowModifier, setModifier);
                    // The icon gets a painter from a drawable resource, null as its second
                    // argument and 24 through SizeKt.j; the ints 440 and 8 pass through unchanged.
                    IconKt.a(PainterResources_androidKt.a(composer, 2131231298), null, SizeKt.j(companion, 24), 0L, composer, 440, 8);
                    TextKt.b(StringResources_androidKt.c(composer, 2132018628), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer).d, composer, 0, 0, 131070);
                    // Branch 0 makes two D() calls and two r() calls. This r() comes after the
                    // row's icon and title, and the last one comes after the nested content.
                    composer.r();
                    DynamicProvidableCompositionLocal contentColorLocal = ContentColorKt.a;
                    // The nested instance copies $uriHandler and $uri and takes variant 1, so the
                    // default branch below draws inside this call; it is passed to
                    // ComposableLambdaKt.b together with 70770652.
                    CompositionLocalKt.a(androidx.compose.foundation.text.input.a_2.f(MaterialTheme.a(composer).s, contentColorLocal), ComposableLambdaKt.b(70770652, new ReturnProductsContent(this.$uriHandler, this.$uri, 1), composer), composer, 56);
                    composer.r();
                } else {
                    // When shouldExecute declines, skipToGroupEnd runs instead and none of the
                    // layout calls above are made.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Body: texts and the two action buttons on a full-width background
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The body background reads field r of MaterialTheme.a(composer), while the
                    // header's content color reads field s of the same call.
                    long backgroundColor = MaterialTheme.a(composer).r;
                    Shape shape = RectangleShapeKt.a;
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier fullWidthBackground = SizeKt.c(BackgroundKt.b(companion, backgroundColor, shape), 1.0f);
                    // f feeds both the second padding value and the column spacing, so changing it
                    // moves both.
                    float f = 12;
                    Modifier paddedModifier = PaddingKt.i(fullWidthBackground, 44, f, 32, 20);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.g(f), Alignment.Companion.m, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap columnLocals = composer.n();
                    Modifier columnModifier = ComposedModifierKt.d(composer, paddedModifier);
                    ComposeUiNode.k0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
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
                    Updater.d(composer, columnPolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer, columnLocals, ComposeUiNode.Companion.e);
                    Updater.a(composer, columnKeyHash, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, columnModifier, ComposeUiNode.Companion.d);
                    // All three body texts use MaterialTheme.b(composer).k as their style, while
                    // the header title uses field d.
                    TextKt.b(StringResources_androidKt.c(composer, 2132018626), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer).k, composer, 0, 0, 131070);
                    String noteButtonText = StringResources_androidKt.c(composer, 2132018623);
                    UriHandler uriHandler = this.$uriHandler;
                    // A new callback is built only when A() reports true for the handler or y()
                    // returns the Composer.Companion.a marker. Otherwise the object from y() is
                    // used as it is.
                    boolean handlerChanged = composer.A(uriHandler);
                    Object onNoteButtonClick = composer.y();
                    Object empty = Composer.Companion.a;
                    if (handlerChanged || onNoteButtonClick == empty) {
                        // The callback is built from uriHandler and the constant 29, then handed
                        // to q(). It is cast to Function0 at the button call, so an object of
                        // another type throws ClassCastException there.
                        onNoteButtonClick = new com.urbanairship.audience.a_2(uriHandler, 29);
                        composer.q(onNoteButtonClick);
                    }
                    // Both tags are literal strings; anything that finds these buttons by tag
                    // depends on the exact values.
                    ButtonsKt.RsmOutlinedButton(noteButtonText, (Function0) onNoteButtonClick, ModifierExtKt.testTag(SizeKt.c(companion, 1.0f), "return_products_card_return_note_button"), null, false, false, null, null, null, null, null, null, composer, 0, 0, 8184);
                    TextKt.b(StringResources_androidKt.c(composer, 2132018627), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer).k, composer, 0, 0, 131070);
                    Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                    String uriButtonText = StringResources_androidKt.c(composer, 2132018624);
                    Uri uri = this.$uri;
                    // The non-short-circuit | runs both M(uri) and A(context) on every pass, even
                    // when the first already returns true.
                    boolean uriOrContextChanged = composer.M(uri) | composer.A(context);
                    Object onUriButtonClick = composer.y();
                    if (uriOrContextChanged || onUriButtonClick == empty) {
                        // The portal callback captures uri and context with the constant 25, and a
                        // new one replaces the old one whenever either check above reports a
                        // change.
                        onUriButtonClick = new com.urbanairship.permission.d(25, uri, context);
                        composer.q(onUriButtonClick);
                    }
                    ButtonsKt.RsmOutlinedButton(uriButtonText, (Function0) onUriButtonClick, ModifierExtKt.testTag(SizeKt.c(companion, 1.0f), "return_products_card_return_portal_button"), null, false, false, null, null, null, null, null, null, composer, 0, 0, 8184);
                    TextKt.b(StringResources_androidKt.c(composer, 2132018625), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer).k, composer, 0, 0, 131070);
                    // The body makes one D() call, and this single r() comes after its last text.
                    composer.r();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
