/*
 * Captures the arguments of a composable call and replays it when invoked with a Composer,
 * choosing the target by kind. Most kinds forward three stored values plus change flags, OR-ed
 * with 1 and passed through RecomposeScopeImplKt.a, to a context-menu, text-selection, lifecycle
 * or app screen composable. Kind 0 passes a defaults mask instead of stored flags. Kind 10 is
 * different: it builds a parcel status card inline, as a column holding a header row and an
 * optional delivery line. It uses the stored index and reads the incoming flags, which no other
 * kind reads.
 */
package androidx.compose.foundation.contextmenu;

import android.net.Uri;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import de.ralmetra.melvafen.ui.ReceiptPdfScreenKt;
import de.ralmetra.melvafen.ui.ReceiptPdfUiState;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.models.orderhistory.OrderParcelDetails;
import de.ralmetra.app.android.models.orderhistory.Parcel;
import de.ralmetra.app.android.models.orderhistory.ParcelStatus;
import de.ralmetra.app.android.models.product.ProductReviewsSummary;
import de.ralmetra.app.android.ui.orderhistory.OrderHistoryParcelsFragmentKt;
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsSummaryViewKt;
import de.ralmetra.app.android.ui.wallet.PackageCardKt;
import de.ralmetra.designsystem.core.atom.ExternalLinkKt;
import de.ralmetra.designsystem.orderhistory.UtilsKt;
import de.ralmetra.designsystem.product.BiocideConfirmDialogKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiSlotComposableLambda implements Function2 {

    /**
     * Generic slots whose meaning depends on kind; constructors store values into them in
     * different orders.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Change flags for most kinds, the defaults mask for kind 0, and the parcel index for kind 10.
     */
    public final int changed;
    public final int kind;

    /**
     * Kind 10 reuses changed to hold the parcel's position in the list, which drives the
     * background and the numbering.
     */
    public MultiSlotComposableLambda(int index, ParcelStatus status, Parcel parcel, String trackingLabel) {
        this.kind = 10;
        this.changed = index;
        this.first = status;
        this.second = parcel;
        this.third = trackingLabel;
    }

    /**
     * Here colors goes into second and modifier into first; case 1 reads them from those slots.
     */
    public MultiSlotComposableLambda(ContextMenuColors colors, Modifier modifier, ComposableLambdaImpl content,
            int changed) {
        this.kind = 1;
        this.second = colors;
        this.first = modifier;
        this.third = content;
        this.changed = changed;
    }

    // the last argument is the default-parameter mask; the change flags are not kept
    public MultiSlotComposableLambda(Modifier modifier, ContextMenuColors colors, Function1 content, int changed,
            int defaults) {
        // Case 0 reads changed as the defaults argument and passes RecomposeScopeImplKt.a(1) as
        // the flags.
        this.kind = 0;
        this.first = modifier;
        this.second = colors;
        this.third = content;
        this.changed = defaults;
    }

    /**
     * In the three generic constructors the caller supplies kind, which must match an invoke case
     * that casts each slot to the type stored there. A mismatched non-null value makes the cast
     * throw ClassCastException.
     */
    public MultiSlotComposableLambda(Object first, Object second, Function third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Takes the modifier last but stores it in first, which is the slot cases 6 and 9 read it
     * from.
     */
    public MultiSlotComposableLambda(Object second, Function third, Modifier first, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Stores the Function1 in third and the other Function in second, the slots that cases 7 and 8
     * cast.
     */
    public MultiSlotComposableLambda(Object first, Function1 third, Function second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Every case except 10 breaks to the shared Unit return at the end and ignores changedObj.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ContextMenuUiKt.b((Modifier) this.first, (ContextMenuColors) this.second, (Function1) this.third,
                        composer, RecomposeScopeImplKt.a(1), this.changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ContextMenuUiKt.a((ContextMenuColors) this.second, (Modifier) this.first,
                        (ComposableLambdaImpl) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) this.first,
                        (TextContextMenuDataProvider) this.second, (Function0) this.third, composer,
                        RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                BasicTextContextMenuProviderKt.a((Modifier) this.first, (ProvidableCompositionLocal) this.second,
                        (ComposableLambdaImpl) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                AndroidSelectionHandles_androidKt.a((OffsetProvider) this.first, (Alignment) this.second,
                        (ComposableLambdaImpl) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                LifecycleEffectKt.b((LifecycleOwner) this.first, (LifecycleStartStopEffectScope) this.second,
                        (Function1) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                // The modifier stored in first is passed last, after the state and callback.
                ReceiptPdfScreenKt.ReceiptPdfScreen((ReceiptPdfUiState) this.second, (Function0) this.third,
                        (Modifier) this.first, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                // third is cast to Function1 and second to Function2, matching the generic
                // Function1-taking constructor.
                OrderHistoryParcelsFragmentKt.OrderParcels((OrderParcelDetails) this.first, (Function1) this.third,
                        (Function2) this.second, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ProductReviewsSummaryViewKt.ProductReviewsSummaryView((ProductReviewsSummary) this.first,
                        (Function1) this.third, (Function0) this.second, composer,
                        RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                PackageCardKt.PackageCard((Coupon) this.second, (Function1) this.third, (Modifier) this.first,
                        composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
            // Parcel status card for the parcel at index this.changed, with an optional tracking
            // label.
            case 10: {
                ParcelStatus status = (ParcelStatus) this.first;
                Parcel parcel = (Parcel) this.second;
                String trackingLabel = (String) this.third;
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) changedObj;
                // The second argument is false only when the low two bits of the incoming flags
                // are exactly 2. For example, flags 2 give false and flags 3 give true.
                boolean shouldExecute = composer.p(changedFlags & 1, (changedFlags & 3) != 2);
                Unit unitResult = Unit.INSTANCE;
                // When p returns false nothing is built and composer.F() runs instead.
                if (shouldExecute) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier fullWidth = SizeKt.c(companion, 1.0F);
                    int index = this.changed;
                    long background;
                    // every other parcel card gets a different background
                    if (index % 2 == 1) {
                        // Each branch opens a group with its own key through N and closes it with
                        // H, so both paths leave the group structure balanced.
                        composer.N(857429391);
                        background = MaterialTheme.a(composer).p;
                        composer.H();
                    } else {
                        composer.N(857431414);
                        background = MaterialTheme.a(composer).r;
                        composer.H();
                    }
                    // The test tag uses the index before it is incremented below, so the first
                    // card is tagged "..._delivery_0" while its visible number is 1.
                    Modifier cardModifier = ModifierExtKt.withTestTag(PaddingKt.g(BackgroundKt.b(fullWidth, background,
                            RectangleShapeKt.a), 20, 8), "parcel_status_card_" + status + "_delivery_" + index);
                    // Key hash, composition locals and the composed modifier are all read before D
                    // opens the column node, and are written into that node afterwards.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap columnLocals = composer.n();
                    Modifier columnModifier = ComposedModifierKt.d(composer, cardModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    Applier applier = composer.j();
                    Unit linkResult = null;
                    // With no applier, ComposablesKt.a() runs and then null is thrown, so the node
                    // code below never runs without one.
                    if (applier == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    // When f() is true, nodeFactory is handed to E to create the node; otherwise
                    // o() is called.
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.o();
                    }
                    // The node is configured through Updater in a fixed order: measure policy,
                    // composition locals, key hash, the update function, then the modifier.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                    Updater.d(composer, columnPolicy, setMeasurePolicy);
                    Function2 setCompositionLocals = ComposeUiNode.Companion.e;
                    Updater.d(composer, columnLocals, setCompositionLocals);
                    Integer columnKey = columnKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, columnKey, setKeyHash);
                    Function1 nodeUpdate = ComposeUiNode.Companion.h;
                    Updater.c(composer, nodeUpdate);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.d(composer, columnModifier, setModifier);
                    // The header row repeats the column's node steps with its own policy, key hash
                    // and locals, and an unmodified companion modifier.
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_4, Alignment.Companion.k, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap rowLocals = composer.n();
                    Modifier rowModifier = ComposedModifierKt.d(composer, companion);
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
                    Updater.d(composer, rowLocals, setCompositionLocals);
                    // This helper receives the same row key hash, setKeyHash setter and nodeUpdate
                    // function that the column passed to Updater.a and Updater.c.
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(rowKeyHash, composer, setKeyHash, composer, nodeUpdate);
                    Updater.d(composer, rowModifier, setModifier);
                    // A tracking label gives a plain numbered header followed by the label.
                    // Without one, the header is a styled number joined to a second string
                    // resource.
                    if (trackingLabel != null) {
                        composer.N(2044819200);
                        Object[] formatArgs = new Object[1];
                        // The index is incremented before formatting, so the number shown is
                        // 1-based: index 0 is shown as 1.
                        index++;
                        formatArgs[0] = index;
                        TextKt.b(StringResources_androidKt.b(2132018379, formatArgs, composer), null, 0L, 0L, null,
                                FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0,
                                262078);
                        SpacerKt.a(composer, SizeKt.n(companion, 4));
                        // The label becomes an ExternalLink only when the parcel has a tracking
                        // URI.
                        Uri trackingUri = parcel.trackingUri;
                        if (trackingUri == null) {
                            composer.N(2045097765);
                            composer.H();
                        } else {
                            composer.N(2045097766);
                            ExternalLinkKt.ExternalLink(trackingLabel, trackingUri, null, 0L, null, null, composer, 0);
                            composer.H();
                            // linkResult stays null unless the link was emitted, and that decides
                            // the fallback text below.
                            linkResult = unitResult;
                        }
                        // without a link the label is shown as plain text
                        if (linkResult == null) {
                            composer.N(481615602);
                            TextKt.b(trackingLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 0, 0, 262142);
                        } else {
                            composer.N(481612316);
                        }
                        composer.H();
                        // The first H closes the plain-text group opened just above, and the
                        // second closes the 2044819200 group.
                        composer.H();
                    } else {
                        composer.N(2045239591);
                        composer.N(481620118);
                        AnnotatedString.Builder builder = new AnnotatedString.Builder();
                        composer.N(481621578);
                        // h returns an index that f(styleIndex) later receives, so only the
                        // numbered text lies between them.
                        int styleIndex = builder.h(new SpanStyle(0L, 0L, FontWeight.h, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65531));
                        index++;
                        // The finally makes f(styleIndex) run even if the string lookup throws,
                        // before the second resource is appended after the styled part.
                        try {
                            builder.e(StringResources_androidKt.b(2132018379, new Object[]{index}, composer));
                        } finally {
                            builder.f(styleIndex);
                        }
                        composer.H();
                        builder.e(StringResources_androidKt.c(composer, 2132018381));
                        // The builder is finished before the group is closed and the combined
                        // header is rendered as a single text.
                        AnnotatedString title = builder.i();
                        composer.H();
                        TextKt.c(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                                composer, 0, 0, 524286);
                        composer.H();
                    }
                    // One r call follows each of the two nodes opened by D above: this one after
                    // the row's content, the one at the end after the column's.
                    composer.r();
                    SpacerKt.a(composer, SizeKt.d(companion, 4));
                    // deliveryInfoText may return null; then only an empty group with its own key
                    // is emitted and no delivery line appears.
                    String deliveryText = UtilsKt.deliveryInfoText(parcel.status, parcel.estimatedDeliveryDate,
                            parcel.deliveryDate, composer);
                    if (deliveryText == null) {
                        composer.N(-461414730);
                        composer.H();
                    } else {
                        composer.N(-461414729);
                        TextKt.b(deliveryText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                MaterialTheme.b(composer).l, composer, 0, 0, 131070);
                        composer.H();
                    }
                    composer.r();
                } else {
                    composer.F();
                }
                // Returns directly, so this case never reaches the shared return at the end.
                return unitResult;
            }
            // Catches kind 11 and any other value not handled above, and calls
            // BiocideConfirmDialog with a String and two callbacks.
            default: {
                Composer composer = (Composer) composerObj;
                BiocideConfirmDialogKt.BiocideConfirmDialog((String) this.first, (Function0) this.second,
                        (Function0) this.third, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
