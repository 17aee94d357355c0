/*
 * Holds the arguments of two unrelated composable calls behind one Function2, with variant fixed
 * by the constructor. Variant 0 re-runs ButtonsKt.RsmIconTextButton with a stored text, icon,
 * click handler and styling. Variant 1 builds a rebuy product card: an availability hint, then a
 * row with the product image and a details column holding the brand, name, dan text, base price,
 * legal notes, an optional energy efficiency image, a coupon disruptor, the price and the product
 * actions. The Object fields are shared slots whose type depends on variant, and in variant 1
 * enabled decides which details appear and whether 1.0 or 0.6 goes to AlphaKt.a.
 */
package de.ralmetra.android.ui.designsystem;

import android.net.Uri;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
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
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import coil3.compose.SingletonAsyncImageKt;

import de.ralmetra.app.android.models.coupon.CouponDisruptorState;
import de.ralmetra.app.android.models.orderhistory.Image;
import de.ralmetra.app.android.models.orderhistory.RebuyProduct;
import de.ralmetra.app.android.models.shared.MonetaryAmount;
import de.ralmetra.app.persistence.dao.DaoCallback;
import de.ralmetra.designsystem.RsmColor;
import de.ralmetra.designsystem.core.atom.DisruptorKt;
import de.ralmetra.designsystem.core.atom.ImagesKt;
import de.ralmetra.designsystem.orderhistory.RebuyProductCardKt;
import de.ralmetra.designsystem.orderhistory.RebuyProductClickAction;
import de.ralmetra.designsystem.product.CommonKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class RebuyProductCardLambda implements Function2 {
    public final int variant;
    /**
     * Holds the String button text in variant 0 and the RebuyProduct the card displays in variant
     * 1.
     */
    public final Object textOrProduct;
    /**
     * Holds the ImageVector icon in variant 0 and the CouponDisruptorState given to
     * DisruptorForState in variant 1.
     */
    public final Object iconOrDisruptorState;
    /**
     * Typed as the kotlin Function supertype because variant 0 stores a Function0 click and
     * variant 1 stores a Function1 disruptor click; each branch casts it to its own arity.
     */
    public final Function clickHandler;
    /**
     * Holds the Modifier in variant 0; in variant 1 it holds a second RebuyProduct that goes only
     * to productActions, separate from textOrProduct.
     */
    public final Object modifierOrActionProduct;
    /**
     * These three slots hold shape, colors and padding in variant 0, and the three Function1
     * callbacks for productActions in variant 1.
     */
    public final Object shapeOrFirstAction;
    public final Object colorsOrSecondAction;
    public final Object paddingOrThirdAction;
    public final Object interactionSourceOrEnergyLabelClick;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Holds the String label in variant 0; in variant 1 it holds the Function2 flag click used to
     * build the legal notes callback.
     */
    public final Object labelOrFlagClick;
    /**
     * In variant 1 this is the availability flag: true gives 1.0 and shows the base price and
     * price, while false gives 0.6 and leaves both out.
     */
    public final boolean enabled;

    /**
     * Variant 1 constructor; its parameter order differs from the field order, so each argument is
     * assigned to its slot explicitly.
     */
    public RebuyProductCardLambda(RebuyProduct product, boolean available, Function2 onFlagClick, CouponDisruptorState disruptorState, Function1 onDisruptorClick, RebuyProduct actionProduct, boolean secondFlag, boolean thirdFlag, Function1 firstAction, Function1 secondAction, Function1 thirdAction, Function1 onEnergyLabelClick) {
        this.variant = 1;
        this.textOrProduct = product;
        this.enabled = available;
        this.labelOrFlagClick = onFlagClick;
        this.iconOrDisruptorState = disruptorState;
        this.clickHandler = onDisruptorClick;
        this.modifierOrActionProduct = actionProduct;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.shapeOrFirstAction = firstAction;
        this.colorsOrSecondAction = secondAction;
        this.paddingOrThirdAction = thirdAction;
        this.interactionSourceOrEnergyLabelClick = onEnergyLabelClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changed).intValue();
                Function0 onClick = (Function0) this.clickHandler;
                Modifier modifier = (Modifier) this.modifierOrActionProduct;
                boolean buttonEnabled = this.enabled;
                boolean secondOption = this.secondFlag;
                boolean thirdOption = this.thirdFlag;
                Shape shape = (Shape) this.shapeOrFirstAction;
                ButtonColors buttonColors = (ButtonColors) this.colorsOrSecondAction;
                PaddingValues paddingValues = (PaddingValues) this.paddingOrThirdAction;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSourceOrEnergyLabelClick;
                String label = (String) this.labelOrFlagClick;
                // Flags come from a fixed constant on every call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                // Each slot is cast back to the type the variant 0 constructor stored there, so
                // these casts hold for objects built by that constructor.
                ButtonsKt.RsmIconTextButton((String) this.textOrProduct, (ImageVector) this.iconOrDisruptorState, onClick, modifier, buttonEnabled, secondOption, thirdOption, shape, buttonColors, paddingValues, mutableInteractionSource, label, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                // Only the low two bits of changed matter here: 3 gives p(1, true), 2 gives p(0,
                // false), and 0 or 1 give a true second argument because (x & 3) != 2.
                int intValue = ((Number) changed).intValue();
                if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
                    Arrangement.Vertical vertical = Arrangement.c;
                    BiasAlignment.Horizontal horizontal = Alignment.Companion.m;
                    // The outer column, the row and the details column each repeat one sequence:
                    // build a measure policy, hash l(), read n(), resolve a modifier, then run the
                    // null check and node setup below.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(vertical, horizontal, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.l());
                    PersistentCompositionLocalMap columnLocals = composer2.n();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier columnModifier = ComposedModifierKt.d(composer2, companion);
                    ComposeUiNode.k0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // If j() returns null, invalidApplier is called and throw null follows, so
                    // nothing after this point runs in that case.
                    if (composer2.j() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.D();
                    // f() decides between passing nodeFactory to E and calling o; the row and the
                    // details column repeat the same choice.
                    if (composer2.f()) {
                        composer2.E(nodeFactory);
                    } else {
                        composer2.o();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                    Updater.d(composer2, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.e;
                    Updater.d(composer2, columnLocals, setLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.g;
                    // The outer column sets its key hash through Updater.a, while the row and the
                    // details column send the same step through MiscUtils.setUpdaterContent
                    // together with nodeUpdate.
                    Updater.a(composer2, Integer.valueOf(columnKeyHash), setKeyHash);
                    Function1 nodeUpdate = ComposeUiNode.Companion.h;
                    Updater.c(composer2, nodeUpdate);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.d(composer2, columnModifier, setModifier);
                    // The availability hint is the first child of the outer column, placed before
                    // the image row, and is shown whatever enabled is.
                    RebuyProductCardKt.availabilityHint(((RebuyProduct) this.textOrProduct).availabilityStatus, composer2, 0);
                    Arrangement.SpacedAligned rowArrangement = Arrangement.g(16);
                    Modifier rowPadding = PaddingKt.f(companion, 16);
                    RowMeasurePolicy rowPolicy = RowKt.a(rowArrangement, Alignment.Companion.j, composer2, 54);
                    int rowKeyHash = Long.hashCode(composer2.l());
                    PersistentCompositionLocalMap rowLocals = composer2.n();
                    Modifier rowModifier = ComposedModifierKt.d(composer2, rowPadding);
                    if (composer2.j() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.D();
                    if (composer2.f()) {
                        composer2.E(nodeFactory);
                    } else {
                        composer2.o();
                    }
                    Updater.d(composer2, rowPolicy, setMeasurePolicy);
                    Updater.d(composer2, rowLocals, setLocals);
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(rowKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                    Updater.d(composer2, rowModifier, setModifier);
                    // The image URL and alt text both come from the optional image; with no image
                    // the uri is null and the alt text falls back to the product name, and that
                    // fallback also applies when the image exists but its altText is null.
                    Image image = ((RebuyProduct) this.textOrProduct).image;
                    Uri uri = image != null ? image.url : null;
                    String altText = image != null ? image.altText : null;
                    if (altText == null) {
                        altText = ((RebuyProduct) this.textOrProduct).name;
                    }
                    // The image carries the test tag rebuy_product_card_image and the
                    // enabled-dependent factor: 1.0 when enabled, 0.6 when not.
                    ImagesKt.PlaceholderImage(uri, altText, AlphaKt.a(ModifierExtKt.withTestTag(SizeKt.j(companion, 72), "rebuy_product_card_image"), this.enabled ? 1.0f : 0.6f), null, null, null, 0, null, null, null, 0.0f, 0, composer2, 0, 0, 32760);
                    Modifier weighted = RowScope.a(companion, 1.0f);
                    ColumnMeasurePolicy detailsPolicy = ColumnKt.a(vertical, horizontal, composer2, 0);
                    int detailsKeyHash = Long.hashCode(composer2.l());
                    PersistentCompositionLocalMap detailsLocals = composer2.n();
                    Modifier detailsModifier = ComposedModifierKt.d(composer2, weighted);
                    if (composer2.j() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.D();
                    if (composer2.f()) {
                        composer2.E(nodeFactory);
                    } else {
                        composer2.o();
                    }
                    Updater.d(composer2, detailsPolicy, setMeasurePolicy);
                    Updater.d(composer2, detailsLocals, setLocals);
                    com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(detailsKeyHash, composer2, setKeyHash, composer2, nodeUpdate);
                    Updater.d(composer2, detailsModifier, setModifier);
                    String brand = ((RebuyProduct) this.textOrProduct).brand;
                    // The brand line is optional; a null brand emits no text, and both branches
                    // call N with differing integers followed by H, so the call sequence has the
                    // same shape either way.
                    if (brand != null) {
                        composer2.N(-158780807);
                        TextStyle textStyle = MaterialTheme.b(composer2).l;
                        TextKt.b(brand, AlphaKt.a(ModifierExtKt.withTestTag(companion, "rebuy_product_card_brand"), this.enabled ? 1.0f : 0.6f), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 131068);
                        composer2.H();
                    } else {
                        composer2.N(-158780808);
                        composer2.H();
                    }
                    TextStyle nameStyle = MaterialTheme.b(composer2).e;
                    // Top offset shared by the name and dan lines; the packaging line below uses 8
                    // instead.
                    float textTopPadding = 4;
                    TextKt.b(((RebuyProduct) this.textOrProduct).name, AlphaKt.a(ModifierExtKt.withTestTag(PaddingKt.j(companion, 0.0f, textTopPadding, 0.0f, 0.0f, 13), "rebuy_product_card_name"), this.enabled ? 1.0f : 0.6f), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer2, 0, 0, 131068);
                    // The product's dan value is the only format argument of a string resource,
                    // and the resulting text is drawn with RsmColor.Ash passed as its colour.
                    String danText = StringResources_androidKt.b(2132018349, new Object[]{((RebuyProduct) this.textOrProduct).dan}, composer2);
                    TextStyle textStyle2 = MaterialTheme.b(composer2).l;
                    long danColor = RsmColor.Ash;
                    TextKt.b(danText, AlphaKt.a(ModifierExtKt.withTestTag(PaddingKt.j(companion, 0.0f, textTopPadding, 0.0f, 0.0f, 13), "rebuy_product_card_dan"), this.enabled ? 1.0f : 0.6f), danColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 384, 0, 131064);
                    // Base price text appears only for enabled products, so unlike the other
                    // detail lines it gets no enabled-dependent factor.
                    if (this.enabled) {
                        composer2.N(-157682539);
                        String formatBasePrice = CommonKt.formatBasePrice(((RebuyProduct) this.textOrProduct).basePricePackagingDetails, ((RebuyProduct) this.textOrProduct).additionalText, composer2);
                        TextStyle textStyle3 = MaterialTheme.b(composer2).l;
                        TextKt.b(formatBasePrice, ModifierExtKt.withTestTag(PaddingKt.j(companion, 0.0f, 8, 0.0f, 0.0f, 13), "rebuy_product_card_packaging_unit"), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer2, 0, 0, 131068);
                        composer2.H();
                    } else {
                        composer2.N(-157400532);
                        composer2.H();
                    }
                    ImmutableList legalNotes = ((RebuyProduct) this.textOrProduct).legalNotes;
                    Modifier legalNotesModifier = AlphaKt.a(companion, this.enabled ? 1.0f : 0.6f);
                    Function2 onFlagClick = (Function2) this.labelOrFlagClick;
                    // The non-short-circuit | makes M run for both the callback and the product on
                    // every pass, whatever the first call returns.
                    boolean flagClickChanged = composer2.M(onFlagClick) | composer2.M(this.textOrProduct);
                    Object flagClick = composer2.y();
                    Object empty = Composer.Companion.a;
                    // Remembered click callback, rebuilt only when its inputs change
                    if (flagClickChanged || flagClick == empty) {
                        flagClick = new DaoCallback(12, onFlagClick, (RebuyProduct) this.textOrProduct);
                        composer2.q(flagClick);
                    }
                    // Legal notes use the test tag rebuy_product_card_flag and get the
                    // enabled-dependent factor through legalNotesModifier.
                    CommonKt.LegalNotes(legalNotes, (Function1) flagClick, legalNotesModifier, "rebuy_product_card_flag", composer2, 3072, 0);
                    Image energyImage = ((RebuyProduct) this.textOrProduct).energyEfficiencyImage;
                    // Without an energy efficiency image nothing is emitted for it and no energy
                    // click callback is built, because that logic runs only inside this branch.
                    if (energyImage != null) {
                        composer2.N(-157071963);
                        Uri energyUri = energyImage.url;
                        String energyAltText = energyImage.altText;
                        // The energy image is tagged rebuy_product_card_energy_efficiency_image
                        // and gets the same 1.0 or 0.6 factor as the other details.
                        Modifier energyModifier = ModifierExtKt.withTestTag(AlphaKt.a(SizeKt.d(PaddingKt.j(companion, 0.0f, 8, 0.0f, 0.0f, 13), 21), this.enabled ? 1.0f : 0.6f), "rebuy_product_card_energy_efficiency_image");
                        Function1 onEnergyLabelClick = (Function1) this.interactionSourceOrEnergyLabelClick;
                        boolean energyClickChanged = composer2.M(onEnergyLabelClick) | composer2.M(this.textOrProduct);
                        Object energyClick = composer2.y();
                        // Has the same condition shape as the flag click, with onEnergyLabelClick
                        // in place of onFlagClick, and reuses the empty value read earlier.
                        if (energyClickChanged || energyClick == empty) {
                            energyClick = new RebuyProductClickAction(onEnergyLabelClick, (RebuyProduct) this.textOrProduct, 2);
                            composer2.q(energyClick);
                        }
                        SingletonAsyncImageKt.a(energyUri, energyAltText, ClickableKt.c(energyModifier, false, null, (Function0) energyClick, 15), Alignment.Companion.d, null, composer2, 196608, 2008);
                        composer2.H();
                    } else {
                        composer2.N(-157071964);
                        composer2.H();
                    }
                    // Here the disruptor uses clickHandler as a Function1, while variant 0 treats
                    // the same slot as a Function0; the disruptor is shown whether or not the
                    // product is enabled.
                    DisruptorKt.DisruptorForState((CouponDisruptorState) this.iconOrDisruptorState, (Function1) this.clickHandler, AlphaKt.a(PaddingKt.j(companion, 0.0f, 16, 0.0f, 8, 5), this.enabled ? 1.0f : 0.6f), composer2, 0);
                    // The price needs both enabled and a non-null articlePrice, so an enabled
                    // product without a price shows nothing here.
                    if (this.enabled) {
                        composer2.N(-1529057753);
                        MonetaryAmount monetaryAmount = ((RebuyProduct) this.textOrProduct).articlePrice;
                        if (monetaryAmount != null) {
                            composer2.N(-156150085);
                            RebuyProductCardKt.priceSection(monetaryAmount, composer2, 0);
                        } else {
                            composer2.N(-156150086);
                        }
                        composer2.H();
                        composer2.H();
                    } else {
                        composer2.N(-156119860);
                        composer2.H();
                    }
                    // Actions are built from the second RebuyProduct, the two extra flags and the
                    // three callbacks rather than from textOrProduct, so the product used for
                    // actions can differ from the one displayed.
                    RebuyProduct rebuyProduct = (RebuyProduct) this.modifierOrActionProduct;
                    boolean actionsSecondFlag = this.secondFlag;
                    boolean actionsThirdFlag = this.thirdFlag;
                    Function1 firstAction = (Function1) this.shapeOrFirstAction;
                    Function1 secondAction = (Function1) this.colorsOrSecondAction;
                    Function1 thirdAction = (Function1) this.paddingOrThirdAction;
                    RebuyProductCardKt.productActions(rebuyProduct, actionsSecondFlag, actionsThirdFlag, firstAction, secondAction, thirdAction, composer2, 0);
                    composer2.r();
                    composer2.r();
                    composer2.r();
                } else {
                    // When p returns false, the card emits nothing in this pass and only F is
                    // called.
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0 constructor: stores the button text, icon, click handler and styling in the shared
     * slots that case 0 of invoke reads back.
     */
    public RebuyProductCardLambda(String text, ImageVector icon, Function0 onClick, Modifier modifier, boolean enabled, boolean secondFlag, boolean thirdFlag, Shape shape, ButtonColors buttonColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, String label, int changedFlags) {
        this.variant = 0;
        this.textOrProduct = text;
        this.iconOrDisruptorState = icon;
        this.clickHandler = onClick;
        this.modifierOrActionProduct = modifier;
        this.enabled = enabled;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.shapeOrFirstAction = shape;
        this.colorsOrSecondAction = buttonColors;
        this.paddingOrThirdAction = paddingValues;
        this.interactionSourceOrEnergyLabelClick = mutableInteractionSource;
        this.labelOrFlagClick = label;
    }
}
