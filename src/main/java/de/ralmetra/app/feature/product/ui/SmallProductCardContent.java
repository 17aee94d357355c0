/*
 * Renders the body of a small product card as one row holding the product image, an info column
 * and a price-and-action column. The constructor captures the product, tracking behavior,
 * callbacks, enabled flag and test tag prefix, and invoke reads them on each composition. The info
 * column shows the optional brand, the name, details and flags. The price column chooses its
 * arrangement from the price model and then shows an action picked from the product's add-to-cart
 * model. Click handlers are kept in the composer's slots and rebuilt only when the inputs they
 * capture change.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import de.ralmetra.android.ui.designsystem.IconButtonsKt;
import de.ralmetra.app.android.models.product.ProductAddToCartModel;
import de.ralmetra.app.android.models.product.ProductOverview;
import de.ralmetra.app.android.models.product.ProductPriceModel;
import de.ralmetra.app.feature.campaign.ui.ProductCampaignAction;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Each instance serves one card; invoke takes a Composer and an Integer change mask and returns
 * Unit.INSTANCE on every path.
 */
public final class SmallProductCardContent implements Function2 {
    public final ProductOverview $product;
    public final ProductTrackingBehavior $trackingBehavior;
    public final Function2 $onFlagsClick;
    /**
     * Read only by the purchasable branch, where it goes to AddToCartButton; the other branches
     * ignore it.
     */
    public final boolean $addToCartEnabled;
    /**
     * Must be non-null whenever the purchasable or shopping-list branch runs, because concat is
     * called on it; a prefix "card" yields the tags "card__add_to_cart" and
     * "card__add_to_shopping_list".
     */
    public final String $testTagPrefix;
    /**
     * Shared by both the add-to-cart handler and the shopping-list handler, so changing it
     * rebuilds whichever one is in use.
     */
    public final Function0 $onActionClick;
    public final Function2 $onAddToCartClick;
    public final Function1 $onAddToShoppingListClick;
    public final Function1 $onRemoveFromShoppingListClick;

    public SmallProductCardContent(ProductOverview product, ProductTrackingBehavior trackingBehavior, Function2 onFlagsClick, boolean addToCartEnabled, String testTagPrefix, Function0 onActionClick, Function2 onAddToCartClick, Function1 onAddToShoppingListClick, Function1 onRemoveFromShoppingListClick) {
        this.$product = product;
        this.$trackingBehavior = trackingBehavior;
        this.$onFlagsClick = onFlagsClick;
        this.$addToCartEnabled = addToCartEnabled;
        this.$testTagPrefix = testTagPrefix;
        this.$onActionClick = onActionClick;
        this.$onAddToCartClick = onAddToCartClick;
        this.$onAddToShoppingListClick = onAddToShoppingListClick;
        this.$onRemoveFromShoppingListClick = onRemoveFromShoppingListClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Integer) rawChanged).intValue();
        // Composes only when inputs changed or recomposition is forced, otherwise skips
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // The single value 8 feeds both Arrangement.g for the row and PaddingKt.f on the row
            // modifier, so editing it changes both.
            float spacing = 8;
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.g(spacing), Alignment.Companion.k, composer, 54);
            // The key hash and local map are read before the row node is started and applied to it
            // below through the update functions.
            int hashCode = Long.hashCode(composer.l());
            PersistentCompositionLocalMap rowLocals = composer.n();
            Modifier rowModifier = ComposedModifierKt.d(composer, PaddingKt.f(IntrinsicKt.a(SizeKt.c(Modifier.Companion.a, 1.0f), IntrinsicSize.Min), spacing));
            ComposeUiNode.k0.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // When composer.j() is null the code ends in ComposablesKt.a() and throw null, so
            // everything after this check runs only with a non-null value; the info and price
            // columns repeat the same check.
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
            // These update functions are fetched once here and reused by the info and price
            // columns, so all three nodes get the same policy, locals, key hash, node-created and
            // modifier updates.
            Function2 measurePolicyUpdate = ComposeUiNode.Companion.f;
            Updater.d(composer, rowPolicy, measurePolicyUpdate);
            Function2 localMapUpdate = ComposeUiNode.Companion.e;
            Updater.d(composer, rowLocals, localMapUpdate);
            Integer compositeKeyHash = Integer.valueOf(hashCode);
            Function2 keyHashUpdate = ComposeUiNode.Companion.g;
            Updater.a(composer, compositeKeyHash, keyHashUpdate);
            Function1 nodeCreatedUpdate = ComposeUiNode.Companion.h;
            Updater.c(composer, nodeCreatedUpdate);
            Function2 modifierUpdate = ComposeUiNode.Companion.d;
            Updater.d(composer, rowModifier, modifierUpdate);
            // Stays null unless the OutOfStock branch fills it, first from the model's message and
            // then, if still null, from a string resource.
            String outOfStockText = null;
            ProductOverview productOverview = this.$product;
            ProductCardKt.ProductImage(productOverview, SizeKt.j(Modifier.Companion.a, 80), composer, 48);
            // Read now but used only after the info column closes, both to choose the price
            // column's arrangement and to render the price.
            ProductPriceModel productPriceModel = productOverview.priceModel;
            ColumnMeasurePolicy infoPolicy = ColumnKt.a(Arrangement.g(2), Alignment.Companion.m, composer, 6);
            int infoHashCode = Long.hashCode(composer.l());
            PersistentCompositionLocalMap infoLocals = composer.n();
            Modifier infoModifier = ComposedModifierKt.d(composer, RowScope.a(Modifier.Companion.a, 1.0f).d1(SizeKt.b));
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
            Updater.d(composer, infoPolicy, measurePolicyUpdate);
            Updater.d(composer, infoLocals, localMapUpdate);
            // Receives the same keyHashUpdate and nodeCreatedUpdate that the row applied
            // separately through Updater.a and Updater.c; the price column repeats this call.
            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(infoHashCode, composer, keyHashUpdate, composer, nodeCreatedUpdate);
            Updater.d(composer, infoModifier, modifierUpdate);
            String brand = productOverview.brand;
            // Both branches call composer.N with distinct keys and then composer.H, so a null
            // brand differs from a present one only in the key and the missing Text call.
            if (brand == null) {
                composer.N(1494544568);
                composer.H();
            } else {
                composer.N(1494544569);
                // Differs from the name Text below in the thirteenth argument, 1 here versus 2,
                // and in the theme text style chosen.
                TextKt.b(brand, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, MaterialTheme.b(composer).l, composer, 0, 24960, 110590);
                composer.H();
            }
            TextKt.b(productOverview.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, MaterialTheme.b(composer).f, composer, 0, 24960, 110590);
            ProductCardKt.ProductDetailsText(productOverview, null, TextUnitKt.d(10), composer, 384, 2);
            SpacerKt.a(composer, ColumnScope.a(Modifier.Companion.a));
            ProductTrackingBehavior productTrackingBehavior = this.$trackingBehavior;
            Function2 onFlagsClick = this.$onFlagsClick;
            // The non-short-circuit | evaluates every check on each pass, even after an earlier
            // one already reports a change.
            boolean flagsChanged = composer.M(productOverview) | composer.A(productTrackingBehavior) | composer.M(onFlagsClick);
            Object flagsClickHandler = composer.y();
            Object emptySlot = Composer.Companion.a;
            // A new handler is built and passed to composer.q when any input changed or the slot
            // holds the Composer.Companion.a value; otherwise the object from composer.y() is
            // reused, so ProductFlags gets the same handler instance across passes.
            if (flagsChanged || flagsClickHandler == emptySlot) {
                flagsClickHandler = new SmallProductCardKt$SmallProductCard$4$1$1$2$1(productOverview, productTrackingBehavior, onFlagsClick);
                composer.q(flagsClickHandler);
            }
            ProductFlagsKt.ProductFlags(productOverview, (Function2) flagsClickHandler, null, true, composer, 3072, 4);
            // composer.r() is called once for each of the three started nodes: here for the info
            // column, and twice at the end for the price column and then the row.
            composer.r();
            // A ProductPriceModel.Shown price gets Arrangement.f; any other price model, including
            // null, gets Arrangement.d.
            Arrangement.Vertical priceArrangement = productPriceModel instanceof ProductPriceModel.Shown ? Arrangement.f : Arrangement.d;
            Modifier priceModifier = RowScope.a(new VerticalAlignElement().d1(SizeKt.b), 0.4f);
            ColumnMeasurePolicy pricePolicy = ColumnKt.a(priceArrangement, Alignment.Companion.o, composer, 48);
            int priceHashCode = Long.hashCode(composer.l());
            PersistentCompositionLocalMap priceLocals = composer.n();
            Modifier priceColumnModifier = ComposedModifierKt.d(composer, priceModifier);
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
            Updater.d(composer, pricePolicy, measurePolicyUpdate);
            Updater.d(composer, priceLocals, localMapUpdate);
            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(priceHashCode, composer, keyHashUpdate, composer, nodeCreatedUpdate);
            Updater.d(composer, priceColumnModifier, modifierUpdate);
            SmallProductCardKt.ProductPrice(productPriceModel, composer, 0);
            ProductAddToCartModel productAddToCartModel = productOverview.addToCartModel;
            // Purchasable is tested first; OnlyAvailableInStores and SoonAvailable both fall to
            // the final else, and OutOfStock and Unknown are checked only once those three are
            // ruled out.
            boolean purchasable = productAddToCartModel instanceof ProductAddToCartModel.Purchasable;
            String testTagPrefix = this.$testTagPrefix;
            Function0 onActionClick = this.$onActionClick;
            if (purchasable) {
                composer.N(1246941840);
                String addToCartTag = testTagPrefix.concat("__add_to_cart");
                Function2 onAddToCartClick = this.$onAddToCartClick;
                // Unlike the shopping-list handler, this one also depends on the add-to-cart
                // model, so a change of model alone rebuilds it.
                boolean addToCartChanged = composer.M(productOverview) | composer.A(productTrackingBehavior) | composer.M(productAddToCartModel) | composer.M(onActionClick) | composer.M(onAddToCartClick);
                Object addToCartHandler = composer.y();
                if (addToCartChanged || addToCartHandler == emptySlot) {
                    // Same class as the shopping-list handler, but built with a different argument
                    // list that includes the add-to-cart model and a trailing 1.
                    addToCartHandler = new ProductCampaignAction(productOverview, productTrackingBehavior, productAddToCartModel, onActionClick, onAddToCartClick, 1);
                    composer.q(addToCartHandler);
                }
                ProductCardKt.AddToCartButton(this.$addToCartEnabled, addToCartTag, (Function0) addToCartHandler, composer, 0);
                composer.H();
            } else if (!(productAddToCartModel instanceof ProductAddToCartModel.OnlyAvailableInStores) && !(productAddToCartModel instanceof ProductAddToCartModel.SoonAvailable)) {
                if (productAddToCartModel instanceof ProductAddToCartModel.OutOfStock) {
                    composer.N(1248721612);
                    String message = ((ProductAddToCartModel.OutOfStock) productAddToCartModel).message;
                    // A null message, or one for which StringsKt.E returns true, leaves
                    // outOfStockText null, which sends the next step to string resource
                    // 2132018297.
                    if (!(message == null || StringsKt.E(message))) {
                        outOfStockText = message;
                    }
                    // The two composer.N keys record which source supplied the text; both paths
                    // close with the same composer.H call.
                    if (outOfStockText == null) {
                        composer.N(-236809685);
                        outOfStockText = StringResources_androidKt.c(composer, 2132018297);
                    } else {
                        composer.N(-236812103);
                    }
                    composer.H();
                    TextStyle textStyle = MaterialTheme.b(composer).l;
                    TextKt.b(outOfStockText, null, 0L, 0L, null, null, 0L, null, new TextAlign(6), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130046);
                    composer.H();
                } else if (productAddToCartModel instanceof ProductAddToCartModel.Unknown) {
                    composer.N(1249020731);
                    composer.H();
                } else {
                    // Any other add-to-cart model, including null, fails every instanceof test
                    // above and reaches this throw.
                    throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, -236871894);
                }
            } else {
                // Reached for OnlyAvailableInStores and SoonAvailable models; the enabled flag
                // plays no part here.
                composer.N(1247787365);
                Function1 onAddToShoppingListClick = this.$onAddToShoppingListClick;
                Function1 onRemoveFromShoppingListClick = this.$onRemoveFromShoppingListClick;
                // The add-to-cart model is not among these inputs, so switching between the two
                // store-only model types keeps the stored handler.
                boolean shoppingListChanged = composer.M(productOverview) | composer.A(productTrackingBehavior) | composer.M(onActionClick) | composer.M(onAddToShoppingListClick) | composer.M(onRemoveFromShoppingListClick);
                Object shoppingListHandler = composer.y();
                if (shoppingListChanged || shoppingListHandler == emptySlot) {
                    shoppingListHandler = new ProductCampaignAction(productOverview, productTrackingBehavior, onActionClick, onAddToShoppingListClick, onRemoveFromShoppingListClick);
                    composer.q(shoppingListHandler);
                }
                // The icon content is built from the same product, so the button and its handler
                // always refer to one ProductOverview.
                IconButtonsKt.IconButton((Function0) shoppingListHandler, ModifierExtKt.withTestTag(Modifier.Companion.a, testTagPrefix.concat("__add_to_shopping_list")), false, false, null, null, 0.0f, ComposableLambdaKt.b(-1703733875, new androidx.compose.foundation.text.selection.q(productOverview, 21), composer), composer, 12582912);
                composer.H();
            }
            // These two calls close the price column and the row in reverse order of their start.
            composer.r();
            composer.r();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
