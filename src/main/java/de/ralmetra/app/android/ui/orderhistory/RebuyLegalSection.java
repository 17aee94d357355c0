/*
 * Composable content that shows an add-all-to-cart button followed by a legal notice with two
 * links. invoke lays the two out as a column node, builds the button's click action from the
 * stored callback and product list, and reads every visible text from string resources. The
 * button's enabled and loading states come straight from the constructor.
 */
package de.ralmetra.app.android.ui.orderhistory;

import android.net.Uri;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import de.ralmetra.android.ui.designsystem.ButtonsKt;
import de.ralmetra.android.ui.designsystem.icons.CartKt;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.product.ConstantsKt;
import de.ralmetra.designsystem.core.atom.TextWithLinksKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class RebuyLegalSection implements Function2 {
    public final Function1 onAddAllToCart;
    public final ImmutableList products;
    public final boolean buttonEnabled;
    public final boolean buttonLoading;

    public RebuyLegalSection(Function1 onAddAllToCart, ImmutableList products, boolean buttonEnabled, boolean buttonLoading) {
        this.onAddAllToCart = onAddAllToCart;
        this.products = products;
        this.buttonEnabled = buttonEnabled;
        this.buttonLoading = buttonLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // The body runs unless the low two bits of the mask are 2 and shouldExecute declines; in
        // that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // The value 16 is passed both to PaddingKt.g, alongside 24, and to Arrangement.g for
            // the column.
            float spacing = 16;
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier paddedModifier = PaddingKt.g(companion, spacing, 24);
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.g(spacing), Alignment.Companion.m, composer, 6);
            int keyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap localMap = composer.n();
            Modifier materializedModifier = ComposedModifierKt.d(composer, paddedModifier);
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
            Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f);
            Updater.d(composer, localMap, ComposeUiNode.Companion.e);
            Updater.a(composer, keyHash, ComposeUiNode.Companion.g);
            Updater.c(composer, ComposeUiNode.Companion.h);
            Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d);
            // The button text and the legal texts come from resources, so they follow the device
            // language when composed.
            String buttonText = StringResources_androidKt.c(composer, R.string.order_history_add_all_to_cart_button);
            ImageVector cartIcon = CartKt.buildCart();
            Modifier buttonModifier = SizeKt.c(companion, 1.0f);
            Function1 onAddAllToCart = this.onAddAllToCart;
            ImmutableList products = this.products;
            // Both values go through composer.M and are combined with a non-short-circuit OR, so
            // both checks run on every pass.
            boolean changed = composer.M(onAddAllToCart) | composer.M(products);
            Object onClick = composer.y();
            // A new AddAllToCartAction is built when changed is true or when composer.y() returns
            // the Composer.Companion.a marker; otherwise the object from composer.y() is handed to
            // the button as is.
            if (changed || onClick == Composer.Companion.a) {
                // When invoked, the action passes the stored product list to onAddAllToCart.
                onClick = new AddAllToCartAction(onAddAllToCart, products);
                composer.q(onClick);
            }
            // The product list reaches the button only through the click action, never as a button
            // argument.
            ButtonsKt.RsmIconTextButton(buttonText, cartIcon, (Function0) onClick, buttonModifier, this.buttonEnabled, this.buttonLoading, false, null, null, null, null, "order_history_add_all_to_cart_button", composer, 3072);
            // The legal text is tagged through ModifierExtKt.testTag, so anything that finds it by
            // tag depends on this exact string.
            Modifier legalTextModifier = ModifierExtKt.testTag(companion, "order_history_rebuy_products_legal_text");
            String legalText = StringResources_androidKt.c(composer, R.string.order_history_legal_text);
            // The two links are in fixed order, payment and delivery information first and
            // shipping information second; each pairs a resource label with a Uri constant.
            Pair[] links = new Pair[2];
            String paymentLabel = StringResources_androidKt.c(composer, R.string.order_history_payment_and_delivery_information);
            Uri paymentUri = ConstantsKt.paymentAndDeliveryInfoUrl;
            links[0] = new Pair<>(paymentLabel, paymentUri);
            String shippingLabel = StringResources_androidKt.c(composer, R.string.order_history_shipping_information);
            Uri shippingUri = ConstantsKt.shippingInfoUrl;
            links[1] = new Pair<>(shippingLabel, shippingUri);
            TextWithLinksKt.TextWithLinks(legalText, ExtensionsKt.a(links), legalTextModifier, MaterialTheme.b(composer).l, composer, 0, 0);
            composer.r();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
