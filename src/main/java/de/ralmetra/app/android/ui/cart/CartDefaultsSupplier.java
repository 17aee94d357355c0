package de.ralmetra.app.android.ui.cart;

import android.text.style.StyleSpan;

import androidx.compose.runtime.SnapshotStateKt;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.bazaarvoice.bvandroidsdk.BVSDK;

import de.ralmetra.app.android.ui.search.CouponSearchResultTabFragment;
import de.ralmetra.app.android.ui.search.ProductSearchResultFragment;
import de.ralmetra.app.android.ui.search.ProductSearchResultTabFragment;
import de.ralmetra.app.android.ui.search.SearchFragment;
import de.ralmetra.app.android.ui.shared.view.RenderHtmlWebViewClient;
import de.ralmetra.app.feature.pages.ui.component.StageKt;
import de.ralmetra.app.web.orderhistoryapi.BankTransferDetailsDto;
import de.ralmetra.app.web.orderhistoryapi.LegalNoteDto;
import de.ralmetra.app.web.orderhistoryapi.MessageDto;
import de.ralmetra.app.web.orderhistoryapi.OrderDetailsDto;
import de.ralmetra.app.web.orderhistoryapi.OrderListEntryDto;
import de.ralmetra.app.web.orderhistoryapi.OrderListResponseDto;
import de.ralmetra.app.web.orderhistoryapi.OrderParcelDetailsDto;
import de.ralmetra.designsystem.core.molecule.GalleryStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Shared no-argument supplier where type picks what invoke returns, from serializers to UI
 * defaults. Type 29 and every unmatched value, including negative ones, fall to the last branch.
 */
public final class CartDefaultsSupplier implements Function0 {
    public final int type;

    public CartDefaultsSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Cases 4, 6 to 11 and 13 construct a new object on every call. The serializer cases
        // return whatever their factory returns.
        switch (type) {
            case 0:
                {
                    int defaultIndex = CartVouchersView.DEFAULT_INDEX;
                    return Unit.INSTANCE;
                }
            case 1:
                return CheckoutOpenLegal.valueSerializer();
            case 2:
                return CheckoutOpenURLExternal.uriSerializer();
            case 3:
                return CheckoutOpenURLInternal.uriSerializer();
            case 4:
                return new RenderHtmlWebViewClient();
            case 5:
                // Cases 5 and 12 return boxed Integer values 2 and 1, so callers must cast the
                // result to Integer.
                return 2;
            case 6:
                {
                    int tabIndex = CouponSearchResultTabFragment.tabIndex;
                    // StyleSpan(1) is a bold span. Each call yields a fresh span, so every text
                    // gets its own span object.
                    return new StyleSpan(1);
                }
            case 7:
                {
                    int tabIndex = CouponSearchResultTabFragment.tabIndex;
                    return new StyleSpan(1);
                }
            case 8:
                {
                    KProperty[] bindingProperties = ProductSearchResultFragment.bindingProperties;
                    return new StyleSpan(1);
                }
            case 9:
                {
                    int defaultIndex = ProductSearchResultTabFragment.DEFAULT_INDEX;
                    return new StyleSpan(1);
                }
            case 10:
                {
                    int defaultIndex = ProductSearchResultTabFragment.DEFAULT_INDEX;
                    return new StyleSpan(1);
                }
            case 11:
                {
                    KProperty[] delegatedProperties = SearchFragment.delegatedProperties;
                    return new StyleSpan(1);
                }
            case 12:
                return 1;
            case 13:
                // Builds a new conversations client from the shared BVSDK instance on each call.
                return new BVConversationsClient.Builder(BVSDK.getInstance()).build();
            case 14:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                {
                    GalleryStyle.Flat flatStyle = StageKt.flatStyle;
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                }
            case 16:
                return BankTransferDetailsDto.statusSerializer();
            case 17:
                return BankTransferDetailsDto.Status.enumSerializer();
            case 18:
                return LegalNoteDto.typeSerializer();
            case 19:
                return LegalNoteDto.Type.enumSerializer();
            case 20:
                return MessageDto.childSerializers2();
            case 21:
                return MessageDto.Style.createSerializer();
            case 22:
                return OrderDetailsDto.statusSerializer();
            case 23:
                return OrderDetailsDto.parcelsSerializer();
            case 24:
                return OrderDetailsDto.productsForRebuySerializer();
            case 25:
                return OrderListEntryDto.orderStatusSerializer();
            case 26:
                return OrderListEntryDto.parcelsSerializer();
            case 27:
                return OrderListEntryDto.productPreviewsSerializer();
            case 28:
                return OrderListResponseDto.itemsSerializer();
            // Case 29 and every unmatched type end here.
            default:
                return OrderParcelDetailsDto.statusSerializer();
        }
    }
}
