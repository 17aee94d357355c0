/*
 * Renders an order details panel in Compose through two variants of one class. Variant 0 lays out
 * a column with a padded header row, made of a shopping bag icon and header text, and then hands a
 * nested instance of this class with variant 1 to CompositionLocalKt.a. Variant 1 draws the body:
 * a customer id row, a product table filled by OrderDetailsTableContent, the formatted total, an
 * optional savings row, an optional invoice button and a view order button. Click handlers are
 * OrderDetailsClickAction instances built from the stored callbacks and details. Each one is
 * stored with composer2.q and reused when neither composer2.M check reports true.
 */
package de.ralmetra.designsystem.orderhistory;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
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
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.ralmetra.android.ui.designsystem.ButtonsKt;
import de.ralmetra.android.ui.designsystem.icons.ShoppingBagKt;
import de.ralmetra.app.android.models.orderhistory.OrderDetails;
import de.ralmetra.app.android.models.shared.MonetaryAmount;
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter;
import de.ralmetra.designsystem.R;
import de.ralmetra.designsystem.core.atom.RsmDividerKt;
import de.ralmetra.designsystem.core.molecule.TableKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderDetailsContent implements Function2 {
    // 0 draws the header and wraps variant 1 (the order details body) in the content color
    public final int variant;
    /**
     * Variant 0 never reads this directly. It only copies it into the variant 1 instance, which
     * reads ids, the total, the savings and hasInvoice from it.
     */
    public final OrderDetails details;
    /**
     * Formats both the total and the savings amount with formatWithSymbol. Only the body variant
     * uses it.
     */
    public final MonetaryAmountFormatter formatter;
    /**
     * Passed to RsmOutlinedButton for the invoice button only. Whether that button is drawn at all
     * depends on details.hasInvoice instead.
     */
    public final boolean isInvoiceEnabled;
    /**
     * None of the four callbacks is called here. onProductClick goes to OrderDetailsTableContent,
     * and each of the other three is wrapped in an OrderDetailsClickAction.
     */
    public final Function1 onCustomerIdCopy;
    public final Function1 onInvoiceRequest;
    public final Function1 onProductClick;
    public final Function1 onViewOrder;

    /**
     * Variant 0 builds the variant 1 instance by copying every field, so both instances share the
     * same callbacks, details and formatter.
     */
    public OrderDetailsContent(Function1 onCustomerIdCopy, OrderDetails details, Function1 onInvoiceRequest, boolean isInvoiceEnabled, Function1 onViewOrder, Function1 onProductClick, MonetaryAmountFormatter formatter, int variant) {
        this.variant = variant;
        this.onCustomerIdCopy = onCustomerIdCopy;
        this.details = details;
        this.onInvoiceRequest = onInvoiceRequest;
        this.isInvoiceEnabled = isInvoiceEnabled;
        this.onViewOrder = onViewOrder;
        this.onProductClick = onProductClick;
        this.formatter = formatter;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The second argument is false only when the low two bits of the changed flags are
                // exactly 2 (binary 10). For example, 6 gives false and 7 gives true. When the
                // check fails, the else branch calls composer.skipToGroupEnd() and nothing is emitted.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Each layout node in this file follows one fixed order: it reads the measure
                    // policy, hash, locals and modifier, checks composer.j(), calls composer.D(),
                    // then calls E or o, then the Updater calls, and after its children comes one
                    // matching composer.r().
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int hashCode = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap localMap = composer.n();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier columnModifier = ComposedModifierKt.d(composer, companion);
                    ComposeUiNode.k0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // This check comes before every node. When composer.j() returns null,
                    // ComposablesKt.a() runs and the method then ends at throw null, which raises
                    // a NullPointerException if that call returns normally.
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    // composer.f() picks between composer.E with the node factory and
                    // composer.o(). Every node here uses the same factory from
                    // ComposeUiNode.Companion.b.
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.o();
                    }
                    // Policy, locals, hash and modifier are applied in this fixed order, each
                    // paired with its own ComposeUiNode.Companion member. The row and column
                    // blocks below keep the same order.
                    Updater.d(composer, columnPolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer, localMap, ComposeUiNode.Companion.e);
                    Integer compoundKey = Integer.valueOf(hashCode);
                    Function2 setCompoundHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, compoundKey, setCompoundHash);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, columnModifier, ComposeUiNode.Companion.d);
                    // The same value 12 goes to both padding arguments of PaddingKt.g for the
                    // header row.
                    float padding = 12;
                    Modifier paddedModifier = PaddingKt.g(companion, padding, padding);
                    Arrangement.SpacedAligned spacing = Arrangement.g(8);
                    Alignment.Vertical vertical = Alignment.Companion.k;
                    RowMeasurePolicy rowPolicy = RowKt.a(spacing, vertical, composer, 54);
                    int hashCode2 = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap rowLocalMap = composer.n();
                    Modifier rowModifier = ComposedModifierKt.d(composer, paddedModifier);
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
                    Updater.d(composer, rowPolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer, rowLocalMap, ComposeUiNode.Companion.e);
                    // Here the hash and ComposeUiNode.Companion.h go to
                    // MiscUtils.setUpdaterContent, whereas the column above called Updater.a and
                    // Updater.c separately. setCompoundHash is reused from the column.
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(hashCode2, composer, setCompoundHash, composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, rowModifier, ComposeUiNode.Companion.d);
                    // The header icon is sized 24 through SizeKt.j and passes null as its second
                    // argument. The header text follows it in the same row.
                    IconKt.b(ShoppingBagKt.getShoppingBag(), null, SizeKt.j(companion, 24), 0L, composer, 432, 8);
                    // The header text comes from R.string.order_details_header and passes
                    // MaterialTheme.b(composer).d, the same member the body later uses for the
                    // total amount.
                    TextKt.b(StringResources_androidKt.c(composer, R.string.order_details_header), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer).d, composer, 0, 0, 131070);
                    // This pairs with the header row block. The composer.r() after the
                    // CompositionLocalKt call pairs with the outer column.
                    composer.r();
                    DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = ContentColorKt.a;
                    // The nested instance is rebuilt on every run of this branch with variant 1
                    // and wrapped by ComposableLambdaKt.b under a fixed key.
                    // MaterialTheme.a(composer).s and ContentColorKt.a go into the value passed
                    // alongside it.
                    CompositionLocalKt.a(androidx.compose.foundation.text.input.a_2.f(MaterialTheme.a(composer).s, dynamicProvidableCompositionLocal), ComposableLambdaKt.b(-303961554, new OrderDetailsContent(this.onCustomerIdCopy, this.details, this.onInvoiceRequest, this.isInvoiceEnabled, this.onViewOrder, this.onProductClick, this.formatter, 1), composer), composer, 56);
                    composer.r();
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Any variant other than 0 draws the body. Variant 0 creates it with 1.
            default:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) changedObj).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The body reads MaterialTheme.a(composer2).r here, while variant 0 reads .s
                    // from the same theme object.
                    long backgroundColor = MaterialTheme.a(composer2).r;
                    Shape rectangleShape = RectangleShapeKt.a;
                    Modifier.Companion companion2 = Modifier.Companion.a;
                    Modifier fullWidth = SizeKt.c(BackgroundKt.b(companion2, backgroundColor, rectangleShape), 1.0f);
                    float sidePadding = 20;
                    float gap = 12;
                    // PaddingKt.i gets 44, 12, 20 and 20 in that order. gap is reused below for
                    // the three dividers, the total row spacing and the view order button.
                    Modifier contentModifier = PaddingKt.i(fullWidth, 44, gap, sidePadding, sidePadding);
                    ColumnMeasurePolicy contentPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer2, 0);
                    int hashCode3 = Long.hashCode(composer2.l());
                    PersistentCompositionLocalMap contentLocalMap = composer2.n();
                    Modifier contentNodeModifier = ComposedModifierKt.d(composer2, contentModifier);
                    ComposeUiNode.k0.getClass();
                    Function0 factory = ComposeUiNode.Companion.b;
                    if (composer2.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.D();
                    if (composer2.f()) {
                        composer2.E(factory);
                    } else {
                        composer2.o();
                    }
                    Updater.d(composer2, contentPolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer2, contentLocalMap, ComposeUiNode.Companion.e);
                    Integer contentKey = Integer.valueOf(hashCode3);
                    Function2 setHash = ComposeUiNode.Companion.g;
                    Updater.a(composer2, contentKey, setHash);
                    Updater.c(composer2, ComposeUiNode.Companion.h);
                    Updater.d(composer2, contentNodeModifier, ComposeUiNode.Companion.d);
                    // Both composer2.M calls run every time because | does not short-circuit. If
                    // either returns true, or composer2.y() returns Composer.Companion.a, a new
                    // action with variant 0 is built and passed to composer2.q. Otherwise the
                    // value from composer2.y() is reused. The invoice and view order buttons
                    // repeat this with variants 1 and 2.
                    boolean copyChanged = composer2.M(this.onCustomerIdCopy) | composer2.M(this.details);
                    Function1 onCopy = this.onCustomerIdCopy;
                    OrderDetails orderDetails = this.details;
                    Object copyAction = composer2.y();
                    if (copyChanged || copyAction == Composer.Companion.a) {
                        copyAction = new OrderDetailsClickAction(onCopy, orderDetails, 0);
                        composer2.q(copyAction);
                    }
                    // The action goes to ModifierExtKt.clickableWithTestTag with the tag
                    // copy_customer_id. The result becomes the customer id row's modifier, so the
                    // text and the copy icon share it.
                    Modifier copyModifier = ModifierExtKt.clickableWithTestTag(companion2, "copy_customer_id", false, null, null, null, (Function0) copyAction, composer2, 54, 126);
                    Arrangement.SpacedAligned copySpacing = Arrangement.g(4);
                    Alignment.Vertical copyAlignment = Alignment.Companion.j;
                    RowMeasurePolicy copyRowPolicy = RowKt.a(copySpacing, copyAlignment, composer2, 6);
                    int hashCode4 = Long.hashCode(composer2.l());
                    PersistentCompositionLocalMap copyLocalMap = composer2.n();
                    Modifier copyRowModifier = ComposedModifierKt.d(composer2, copyModifier);
                    if (composer2.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.D();
                    if (composer2.f()) {
                        composer2.E(factory);
                    } else {
                        composer2.o();
                    }
                    Updater.d(composer2, copyRowPolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer2, copyLocalMap, ComposeUiNode.Companion.e);
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(hashCode4, composer2, setHash, composer2, ComposeUiNode.Companion.h);
                    Updater.d(composer2, copyRowModifier, ComposeUiNode.Companion.d);
                    // The text formats order_details_customer_id with the customerId field read
                    // directly, while the click action calls getCustomerId().
                    TextKt.b(StringResources_androidKt.b(R.string.order_details_customer_id, new Object[]{this.details.customerId}, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer2).k, composer2, 0, 0, 131070);
                    // The copy icon is sized 16 and passes the
                    // order_details_copy_action_description string where the header icon passes
                    // null.
                    IconKt.a(PainterResources_androidKt.a(composer2, R.drawable.ic_copy), StringResources_androidKt.c(composer2, R.string.order_details_copy_action_description), SizeKt.j(companion2, 16), 0L, composer2, 392, 8);
                    composer2.r();
                    // The same divider, with gap passed to PaddingKt.h, is drawn three times:
                    // before the table, after it, and before the buttons.
                    RsmDividerKt.RsmDivider(PaddingKt.h(companion2, 0.0f, gap, 1), 0.0f, 0L, composer2, 6, 6);
                    // TableView gets 3 and the tag order_details_table. Its content comes from
                    // OrderDetailsTableContent built with onProductClick and the details, so
                    // product clicks are wired there rather than here.
                    TableKt.TableView(3, "order_details_table", null, 0.0f, 0.0f, ComposableLambdaKt.b(370679796, new OrderDetailsTableContent(this.onProductClick, this.details), composer2), composer2, 1573302, 56);
                    RsmDividerKt.RsmDivider(PaddingKt.h(companion2, 0.0f, gap, 1), 0.0f, 0L, composer2, 6, 6);
                    Modifier totalModifier = SizeKt.c(companion2, 1.0f);
                    Arrangement.SpacedAligned totalSpacing = Arrangement.g(gap);
                    Alignment.Vertical centerAlignment = Alignment.Companion.k;
                    RowMeasurePolicy totalRowPolicy = RowKt.a(totalSpacing, centerAlignment, composer2, 54);
                    int hashCode5 = Long.hashCode(composer2.l());
                    PersistentCompositionLocalMap totalLocalMap = composer2.n();
                    Modifier totalRowModifier = ComposedModifierKt.d(composer2, totalModifier);
                    if (composer2.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.D();
                    if (composer2.f()) {
                        composer2.E(factory);
                    } else {
                        composer2.o();
                    }
                    Updater.d(composer2, totalRowPolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer2, totalLocalMap, ComposeUiNode.Companion.e);
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(hashCode5, composer2, setHash, composer2, ComposeUiNode.Companion.h);
                    Updater.d(composer2, totalRowModifier, ComposeUiNode.Companion.d);
                    // The label passes RowScope.a(companion2, 1.0f) and the amount passes
                    // SizeKt.r(). The savings row below uses the same pair.
                    Modifier totalLabelModifier = RowScope.a(companion2, 1.0f);
                    TextKt.b(StringResources_androidKt.c(composer2, R.string.order_details_total_label), totalLabelModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer2).k, composer2, 0, 0, 131068);
                    Modifier totalValueModifier = SizeKt.r();
                    MonetaryAmount monetaryAmount = this.details.total;
                    MonetaryAmountFormatter monetaryAmountFormatter = this.formatter;
                    // details.total is formatted on every run of this branch and passes the same
                    // MaterialTheme.b member as the header text.
                    TextKt.b(monetaryAmountFormatter.formatWithSymbol(monetaryAmount), totalValueModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer2).d, composer2, 48, 0, 131068);
                    composer2.r();
                    // A null totalSavings draws no savings row. Both branches call composer2.N
                    // with a different fixed key and end with composer2.H, so each outcome has its
                    // own key.
                    MonetaryAmount totalSavings = this.details.totalSavings;
                    if (totalSavings == null) {
                        composer2.N(-1554769202);
                        composer2.H();
                    } else {
                        composer2.N(-1554769201);
                        // The savings row reuses centerAlignment from the total row, and 8 goes to
                        // both its PaddingKt.j argument and its Arrangement.g spacing.
                        Modifier savingsModifier = SizeKt.c(PaddingKt.j(companion2, 0.0f, 8, 0.0f, 0.0f, 13), 1.0f);
                        Arrangement.SpacedAligned savingsSpacing = Arrangement.g(8);
                        RowMeasurePolicy savingsRowPolicy = RowKt.a(savingsSpacing, centerAlignment, composer2, 54);
                        int hashCode6 = Long.hashCode(composer2.l());
                        PersistentCompositionLocalMap savingsLocalMap = composer2.n();
                        Modifier savingsRowModifier = ComposedModifierKt.d(composer2, savingsModifier);
                        if (composer2.j() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer2.D();
                        if (composer2.f()) {
                            composer2.E(factory);
                        } else {
                            composer2.o();
                        }
                        Updater.d(composer2, savingsRowPolicy, ComposeUiNode.Companion.f);
                        Updater.d(composer2, savingsLocalMap, ComposeUiNode.Companion.e);
                        com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(hashCode6, composer2, setHash, composer2, ComposeUiNode.Companion.h);
                        Updater.d(composer2, savingsRowModifier, ComposeUiNode.Companion.d);
                        Modifier savingsLabelModifier = RowScope.a(companion2, 1.0f);
                        TextKt.b(StringResources_androidKt.c(composer2, R.string.order_details_total_savings_label), savingsLabelModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer2).k, composer2, 0, 0, 131068);
                        Modifier savingsValueModifier = SizeKt.r();
                        // The savings amount passes MaterialTheme.b(composer2).f, whereas the
                        // total uses .d.
                        TextKt.b(monetaryAmountFormatter.formatWithSymbol(totalSavings), savingsValueModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.b(composer2).f, composer2, 48, 0, 131068);
                        composer2.r();
                        composer2.H();
                    }
                    RsmDividerKt.RsmDivider(PaddingKt.h(companion2, 0.0f, gap, 1), 0.0f, 0L, composer2, 6, 6);
                    // The invoice button is drawn only when details.hasInvoice is true.
                    // isInvoiceEnabled is passed separately, so the button can appear with either
                    // value of that flag.
                    if (this.details.hasInvoice) {
                        composer2.N(-1553947360);
                        Modifier invoiceModifier = ModifierExtKt.testTag(SizeKt.c(companion2, 1.0f), "request_invoice_button");
                        String invoiceLabel = StringResources_androidKt.c(composer2, R.string.order_details_request_invoice);
                        boolean invoiceChanged = composer2.M(this.onInvoiceRequest) | composer2.M(this.details);
                        Function1 onInvoice = this.onInvoiceRequest;
                        OrderDetails invoiceDetails = this.details;
                        Object invoiceAction = composer2.y();
                        if (invoiceChanged || invoiceAction == Composer.Companion.a) {
                            invoiceAction = new OrderDetailsClickAction(onInvoice, invoiceDetails, 1);
                            composer2.q(invoiceAction);
                        }
                        // This action wraps onInvoiceRequest with variant 1, which passes
                        // getOrderId().
                        ButtonsKt.RsmOutlinedButton(invoiceLabel, (Function0) invoiceAction, invoiceModifier, null, this.isInvoiceEnabled, false, null, null, null, null, null, null, composer2, 0, 0, 8168);
                        composer2.H();
                    } else {
                        // Even when no button is drawn, this branch calls N with its own key and
                        // then H, matching the call pattern of the drawn case.
                        composer2.N(-1553629858);
                        composer2.H();
                    }
                    Modifier viewOrderModifier = ModifierExtKt.testTag(PaddingKt.j(SizeKt.c(companion2, 1.0f), 0.0f, gap, 0.0f, 0.0f, 13), "view_order_button");
                    String viewOrderLabel = StringResources_androidKt.c(composer2, R.string.order_details_view_order);
                    boolean viewOrderChanged = composer2.M(this.onViewOrder) | composer2.M(this.details);
                    Function1 onView = this.onViewOrder;
                    OrderDetails viewOrderDetails = this.details;
                    Object viewOrderAction = composer2.y();
                    if (viewOrderChanged || viewOrderAction == Composer.Companion.a) {
                        viewOrderAction = new OrderDetailsClickAction(onView, viewOrderDetails, 2);
                        composer2.q(viewOrderAction);
                    }
                    // Built like the invoice action but with onViewOrder and variant 2, so both
                    // buttons send the same order id to different callbacks. This button is drawn
                    // whatever hasInvoice holds.
                    ButtonsKt.RsmOutlinedButton(viewOrderLabel, (Function0) viewOrderAction, viewOrderModifier, null, false, false, null, null, null, null, null, null, composer2, 0, 0, 8184);
                    // Pairs with the content column block at the top of this branch.
                    composer2.r();
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
