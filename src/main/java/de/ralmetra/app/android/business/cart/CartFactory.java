/*
 * Converts the web cart payload into the app's Cart model. toCart walks each cart entry: it looks
 * up the entry's coupons by EAN in the supplied map, derives a maximum orderable quantity from
 * stock, order increment and maximum order quantity, and builds a Product with mapped legal notes.
 * It then converts promotions, totals, free-delivery data, vouchers and messages. Most missing
 * payload values become defaults such as 0, -1, false, empty strings, empty lists or Money's
 * NO_VALUE. Prices go through toMoney, and message styles map to priorities through the ordinal
 * table in WhenMappings.
 */
package de.ralmetra.app.android.business.cart;

import de.ralmetra.app.android.business.product.PriceHelper;
import de.ralmetra.app.android.business.product.ProductFactory;
import de.ralmetra.app.android.models.cart.Cart;
import de.ralmetra.app.android.models.coupon.CouponVO;
import de.ralmetra.app.android.models.product.Product;
import de.ralmetra.app.android.models.shared.HumanReadableMessage;
import de.ralmetra.app.android.models.shared.Money;
import de.ralmetra.app.android.models.shared.ServerMessage;
import de.ralmetra.app.android.web.cart.models.BasePrice;
import de.ralmetra.app.android.web.cart.models.BasicProductInfo;
import de.ralmetra.app.android.web.cart.models.CartEntry;
import de.ralmetra.app.android.web.cart.models.CartSummary;
import de.ralmetra.app.android.web.cart.models.FreeDeliveriesValue;
import de.ralmetra.app.android.web.cart.models.LegalNote;
import de.ralmetra.app.android.web.cart.models.Message;
import de.ralmetra.app.android.web.cart.models.Price;
import de.ralmetra.app.android.web.cart.models.PromotionEntry;
import de.ralmetra.app.android.web.cart.models.Stock;
import de.ralmetra.app.android.web.cart.models.Voucher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartFactory {
    /**
     * Single shared instance behind the private constructor; toCart reaches toServerMessage and
     * toPromotions reaches toMoney through it.
     */
    @NotNull
    public static final CartFactory INSTANCE = new CartFactory();

    /**
     * productsWithCouponsMap is keyed by product EAN. An entry with no product info, no EAN or no
     * key in the map gets an empty coupon list.
     */
    @NotNull
    public final Cart toCart(
            @NotNull de.ralmetra.app.android.web.cart.models.Cart cart,
            @NotNull Map<String, ? extends List<CouponVO>> productsWithCouponsMap
    ) {
        CartSummary cartSummary = cart.getCartSummary();
        Integer cartCounter;
        int cartCount;
        // A missing summary or a missing counter both give a cart count of 0.
        if (cartSummary != null && (cartCounter = cartSummary.getCartCounter()) != null) {
            cartCount = cartCounter;
        } else {
            cartCount = 0;
        }
        Cart.Summary summary = new Cart.Summary(cartCount);
        Iterable cartEntries = cart.getCartEntries();
        // A null entry list is treated as empty, so the Cart ends up with no entries instead of
        // failing.
        if (cartEntries == null) {
            cartEntries = EmptyList.INSTANCE;
        }
        // The list is presized to the entry count when the iterable is a Collection, otherwise to
        // 10.
        ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cartEntries, 10));

        for (CartEntry cartEntry : (Iterable<CartEntry>) cartEntries) {
            BasicProductInfo basicProductInfo = cartEntry.getProductInfo();
            String ean;
            List coupons;
            if (basicProductInfo == null || (ean = basicProductInfo.getEan()) == null
                    || (coupons = productsWithCouponsMap.get(ean)) == null) {
                coupons = EmptyList.INSTANCE;
            }

            BasicProductInfo basicProductInfo2 = cartEntry.getProductInfo();
            Stock stock;
            Long stockLevel;
            long availableStock;
            // Unknown stock counts as unlimited (Long.MAX_VALUE), so only the maximum order
            // quantity limits the entry.
            if (basicProductInfo2 != null && (stock = basicProductInfo2.getStock()) != null
                    && (stockLevel = stock.getStockLevel()) != null) {
                availableStock = stockLevel;
            } else {
                availableStock = Long.MAX_VALUE;
            }
            BasicProductInfo productInfo = cartEntry.getProductInfo();
            Integer orderIncrement;
            int orderIncrementValue;
            // At this point a missing increment is 0, which skips the rounding below. The Product
            // built later defaults the same field to 1 instead.
            if (productInfo != null && (orderIncrement = productInfo.getOrderIncrement()) != null) {
                orderIncrementValue = orderIncrement;
            } else {
                orderIncrementValue = 0;
            }
            BasicProductInfo productInfo1 = cartEntry.getProductInfo();
            Integer maximaleBestellmenge;
            long maxOrderQuantity;
            // A missing maximum order quantity becomes 0. Because the cap below takes the minimum,
            // such an entry ends up with a maximum quantity of 0.
            if (productInfo1 != null && (maximaleBestellmenge = productInfo1.getMaximaleBestellmenge()) != null) {
                maxOrderQuantity = maximaleBestellmenge.intValue();
            } else {
                maxOrderQuantity = 0L;
            }
            // Stock rounded down to a multiple of the order increment, capped by the maximum order quantity
            long orderableStock = orderIncrementValue != 0
                    ? availableStock - availableStock % orderIncrementValue : availableStock;
            // Example: stock 17 with increment 5 gives 17 - 17 % 5 = 15, and a maximum order
            // quantity of 12 makes the result 12. The zero check keeps the modulo from dividing by
            // zero. The minimum never exceeds maxOrderQuantity, which came from an int, so for
            // non-negative stock the cast loses nothing.
            int maxQuantity = (int) Math.min(orderableStock, maxOrderQuantity);
            Integer sortIndex = cartEntry.getSortIndex();
            // Entries without a sort index get -1.
            int sortIndexValue = sortIndex != null ? sortIndex.intValue() : -1;
            BasicProductInfo productInfo2 = cartEntry.getProductInfo();
            Product product;
            // Without product info, the entry uses Product's EMPTY value rather than a partly
            // filled product.
            if (productInfo2 != null) {
                String productEan = productInfo2.getEan();
                String eanValue = productEan == null ? "" : productEan;
                String name = productInfo2.getName();
                String nameValue = name == null ? "" : name;
                String formattedBrandName = productInfo2.getFormattedBrandName();
                if (formattedBrandName == null) {
                    formattedBrandName = "";
                }
                // Only the brand's formatted name comes from the payload; the second Brand
                // argument stays empty.
                Product.Brand brand = new Product.Brand(formattedBrandName, "");
                EmptyList emptyList = EmptyList.INSTANCE;
                String dan = productInfo2.getDan();
                String danValue = dan == null ? "" : dan;
                String imageUrl = productInfo2.getImageUrl();
                // The image list holds exactly one RemoteImage, even when the URL is null.
                List images = CollectionsKt.listOf(new Product.RemoteImage(imageUrl, null, null));
                Iterable legalNotes = productInfo2.getLegalNotes();
                if (legalNotes == null) {
                    legalNotes = emptyList;
                }
                ArrayList<Product.LegalProperty> legalProperties =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(legalNotes, 10));
                // Each legal note becomes one LegalProperty, in the same order, with its name,
                // text and popup text passed through unchanged, nulls included.
                for (LegalNote note : (Iterable<LegalNote>) legalNotes) {
                    LegalNote.Type type = note.getType();
                    Product.LegalProperty.Type propertyType;
                    // A null type, WARNHINWEISE and the unknown API value fall back to
                    // WARNING_NOTES. (The compiled form switched over Kotlin's WhenMappings table,
                    // which javac can't see; the cases are the same constants.)
                    if (type == null) {
                        propertyType = Product.LegalProperty.Type.WARNING_NOTES;
                    } else switch (type) {
                        case WARNHINWEISE:
                        case UNKNOWN_DEFAULT_OPEN_API:
                            propertyType = Product.LegalProperty.Type.WARNING_NOTES;
                            break;
                        case BIOZID:
                            propertyType = Product.LegalProperty.Type.BIOCIDE;
                            break;
                        case JUGENDSCHUTZ:
                            propertyType = Product.LegalProperty.Type.ADULTS_ONLY;
                            break;
                        case MEDIZIN:
                            propertyType = Product.LegalProperty.Type.MEDICAL_PRODUCT;
                            break;
                        case NAHRUNGSERGAENZUNG:
                            propertyType = Product.LegalProperty.Type.NUTRITIONAL_SUPPLEMENT;
                            break;
                        case STILLEN:
                            propertyType = Product.LegalProperty.Type.BABY_NOTE;
                            break;
                        // Any type constant not listed above throws instead of being mapped
                        // silently.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String noteName = note.getName();
                    String text = note.getText();
                    String popupText = note.getPopupText();
                    legalProperties.add(new Product.LegalProperty(propertyType, noteName, text, popupText));
                }
                Integer productOrderIncrement = productInfo2.getOrderIncrement();
                // Increment, minimum and maximum each default to 1 for the Product. This differs
                // from the entry-level calculation above, which uses 0 for a missing increment and
                // a missing maximum.
                int productOrderIncrementValue = productOrderIncrement != null ? productOrderIncrement.intValue() : 1;
                Integer mindestBestellmenge = productInfo2.getMindestBestellmenge();
                int minOrderQuantity = mindestBestellmenge != null ? mindestBestellmenge.intValue() : 1;
                Integer productMaximaleBestellmenge = productInfo2.getMaximaleBestellmenge();
                int productMaxOrderQuantity = productMaximaleBestellmenge != null
                        ? productMaximaleBestellmenge.intValue() : 1;
                String verpackungseinheit = productInfo2.getVerpackungseinheit();
                Product.SalesChannel channel = Product.SalesChannel.UNKNOWN;
                Product.Shipping.Unknown shipping = Product.Shipping.Unknown.INSTANCE;
                Boolean filialversandfaehig = productInfo2.getFilialversandfaehig();
                // Store shipping is false unless the payload says true.
                boolean storeShippable = filialversandfaehig != null ? filialversandfaehig.booleanValue() : false;
                Product.StockInfo.Unknown stockInfo = Product.StockInfo.Unknown.INSTANCE;
                product = CartProducts.cartProduct(eanValue, nameValue, brand, danValue, images, legalProperties,
                        productOrderIncrementValue, minOrderQuantity, productMaxOrderQuantity, verpackungseinheit,
                        storeShippable);
            } else {
                product = Product.Companion.getEMPTY();
            }
            Integer quantity = cartEntry.getQuantity();
            // A missing quantity counts as 1.
            int quantityValue = quantity != null ? quantity.intValue() : 1;
            BasePrice basePrice = cartEntry.getBasePrice();
            Money basePriceMoney;
            // The base price becomes Money only when its value is present; a missing formatted
            // value or currency falls back to an empty string, as in toMoney.
            if ((basePrice != null ? basePrice.getValue() : null) != null) {
                String formattedValue;
                String currencyIso;
                basePriceMoney = new Money(
                        (formattedValue = basePrice.getFormattedValue()) == null ? "" : formattedValue,
                        basePrice.getValue(),
                        (currencyIso = basePrice.getCurrencyIso()) != null ? currencyIso : "");
            } else {
                basePriceMoney = Money.Companion.getNO_VALUE();
            }
            // The comparison text depends on whether basePrice exists, not on its value. A
            // basePrice without a value still gets formatted text while its Money is NO_VALUE.
            String basePriceText = basePrice == null ? null
                    : PriceHelper.INSTANCE.formatPriceComparison(basePrice.getBasePriceValue(), basePrice.getCurrencyIso(),
                    basePrice.getBasePriceUnit(), basePrice.getBasePriceSize());
            Cart.PriceInfo price = new Cart.PriceInfo(basePriceMoney, basePriceText);
            Money totalPriceMoney = toMoney(cartEntry.getTotalPrice());
            Money totalReducedPriceMoney = toMoney(cartEntry.getTotalReducedPrice());
            Price cancelledItemsPrice = cartEntry.getCancelledItemsPrice();
            // The totals become NO_VALUE through toMoney when missing, but a missing
            // cancelled-items price stays null.
            Money cancelledPriceMoney = cancelledItemsPrice != null ? toMoney(cancelledItemsPrice) : null;
            Boolean displayCouponHint = cartEntry.getDisplayCouponHint();
            // The coupon, appclusive and promotion hints and the updateable flag each default to
            // false.
            boolean showCouponHint = displayCouponHint != null ? displayCouponHint.booleanValue() : false;
            Boolean displayAppclusiveHint = cartEntry.getDisplayAppclusiveHint();
            boolean showAppclusiveHint = displayAppclusiveHint != null ? displayAppclusiveHint.booleanValue() : false;
            Boolean displayPromotionHint = cartEntry.getDisplayPromotionHint();
            boolean showPromotionHint = displayPromotionHint != null ? displayPromotionHint.booleanValue() : false;
            Boolean bool = cartEntry.getUpdateable();
            boolean update = bool != null ? bool.booleanValue() : false;
            Cart.Entry entry = new Cart.Entry(
                    sortIndexValue,
                    product,
                    quantityValue,
                    maxQuantity,
                    price,
                    totalReducedPriceMoney,
                    totalPriceMoney,
                    cancelledPriceMoney,
                    showCouponHint,
                    showAppclusiveHint,
                    showPromotionHint,
                    update,
                    coupons
            );

            entries.add(entry);
        }

        // The entries are copied into a new list before being handed to the Cart.
        List resultSection = CollectionsKt.toList(entries);
        List<Cart.Promotion> orderPromotions = toPromotions(cart.getOrderPromotions());
        List<Cart.Promotion> productPromotions = toPromotions(cart.getProductPromotions());
        Money subtotal = toMoney(cart.getSubtotal());
        Money deliveryCost = toMoney(cart.getDeliveryCost());
        Money freightCost = toMoney(cart.getFreightCost());
        Money total = toMoney(cart.getTotal());
        Money totalDiscounts = toMoney(cart.getTotalDiscounts());
        // The earliest and latest delivery dates are passed through as given, null included.
        Date fruehesterLiefertermin = cart.getFruehesterLiefertermin();
        Date spaetesterLiefertermin = cart.getSpaetesterLiefertermin();
        FreeDeliveriesValue freeDeliveriesValue = cart.getFreeDeliveriesValue();
        Boolean freeStorePickupReached;
        boolean isFreeStorePickupReached;
        // Each free-delivery flag is false when either the whole free-delivery block or the flag
        // itself is missing.
        if (freeDeliveriesValue != null
                && (freeStorePickupReached = freeDeliveriesValue.getFreeStorePickupReached()) != null) {
            isFreeStorePickupReached = freeStorePickupReached;
        } else {
            isFreeStorePickupReached = false;
        }
        Boolean freeShippingByPromotion;
        boolean isFreeShippingByPromotion;
        if (freeDeliveriesValue != null
                && (freeShippingByPromotion = freeDeliveriesValue.getFreeShippingByPromotion()) != null) {
            isFreeShippingByPromotion = freeShippingByPromotion;
        } else {
            isFreeShippingByPromotion = false;
        }
        Boolean freeShippingReached;
        boolean isFreeShippingReached;
        if (freeDeliveriesValue != null
                && (freeShippingReached = freeDeliveriesValue.getFreeShippingReached()) != null) {
            isFreeShippingReached = freeShippingReached;
        } else {
            isFreeShippingReached = false;
        }
        // A missing block or amount reaches toMoney as null and becomes NO_VALUE.
        Money freeShippingValueMoney = toMoney(
                freeDeliveriesValue != null ? freeDeliveriesValue.getFreeShippingValue() : null);
        Money freeShippingMinimumMoney = toMoney(
                freeDeliveriesValue != null ? freeDeliveriesValue.getFreeShippingMinimum() : null);
        Money freeStorePickupValueMoney = toMoney(
                freeDeliveriesValue != null ? freeDeliveriesValue.getFreeStorePickupValue() : null);
        Money freeStorePickupMinimumMoney = toMoney(
                freeDeliveriesValue != null ? freeDeliveriesValue.getFreeStorePickupMinimum() : null);
        Cart.ShippingInformation.FreeShippingInformation freeShippingInformation = new Cart.ShippingInformation.FreeShippingInformation(
                isFreeStorePickupReached,
                isFreeShippingByPromotion,
                isFreeShippingReached,
                freeShippingValueMoney,
                freeShippingMinimumMoney,
                freeStorePickupValueMoney,
                freeStorePickupMinimumMoney
        );
        Integer packageCount = cart.getPaketAnzahl();
        // A missing package count becomes 0.
        int packageCountValue = packageCount != null ? packageCount.intValue() : 0;

        Cart.ShippingInformation shippingInformation = new Cart.ShippingInformation(
                fruehesterLiefertermin,
                spaetesterLiefertermin,
                freeShippingInformation,
                packageCountValue,
                // The older cart payload carries no delivery-time override.
                null
        );
        Boolean calculated = cart.getCalculated();
        // A missing calculated flag counts as false.
        boolean isCalculated = calculated != null ? calculated.booleanValue() : false;
        Iterable orderVouchers = cart.getOrderVouchers();
        if (orderVouchers == null) {
            orderVouchers = EmptyList.INSTANCE;
        }
        ArrayList<Cart.Voucher> voucherList = new ArrayList<>();

        // Vouchers without a code are dropped; duplicates are kept and order is preserved.
        for (Voucher item : (Iterable<Voucher>) orderVouchers) {
            String code = item.getVoucherCode();

            Cart.Voucher voucher = code != null ? new Cart.Voucher(code) : null;

            if (voucher != null) {
                voucherList.add(voucher);
            }
        }

        Iterable cartMessages = cart.getMessages();
        List messages;
        // A null message list gives an empty list, and messages with null or blank text are
        // dropped because toServerMessage returns null for them.
        if (cartMessages != null) {
            ArrayList<ServerMessage> serverMessages = new ArrayList<>();

            for (Message message : (Iterable<Message>) cartMessages) {
                ServerMessage serverMessage = CartFactory.INSTANCE.toServerMessage(message);
                if (serverMessage != null) {
                    serverMessages.add(serverMessage);
                }
            }

            messages = serverMessages;
        } else {
            messages = EmptyList.INSTANCE;
        }

        return new Cart(
                summary,
                resultSection,
                messages,
                orderPromotions,
                productPromotions,
                subtotal,
                deliveryCost,
                freightCost,
                total,
                totalDiscounts,
                isCalculated,
                shippingInformation,
                voucherList
        );
    }

    /**
     * Returns null for a null message or for null or blank text. Otherwise it maps the style to a
     * priority and wraps that priority with the text.
     */
    @Nullable
    public final ServerMessage toServerMessage(@Nullable Message message) {
        String text = message != null ? message.getText() : null;

        if (text != null && !StringsKt.isBlank(text)) {
            Message.Style style = message != null ? message.getStyle() : null;
            ServerMessage.Priority priority;
            // A null style uses -1; the table maps SUCCESS to 1, ERROR to 2, INFOHIGHEMPHASIS to
            // 3, INFO to 4 and UNKNOWN_DEFAULT_OPEN_API to 5. Example: INFO reads 4 and gives
            // Priority.INFO, as does a null style. A style with no slot set reads 0 and throws in
            // the default branch.
            switch (style == null ? -1
                    : WhenMappings.$SwitchMap$de$ralmetra$app$android$web$cart$models$Message$Style[style.ordinal()]) {
                case -1:
                case 4:
                case 5:
                    priority = ServerMessage.Priority.INFO;
                    break;
                case 1:
                    priority = ServerMessage.Priority.SUCCESS;
                    break;
                case 2:
                    priority = ServerMessage.Priority.ERROR;
                    break;
                case 3:
                    priority = ServerMessage.Priority.INFO_HIGH_EMPHASIS;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return CartProducts.serverMessage(priority, text);
        } else {
            return null;
        }
    }


    /**
     * Null becomes an empty list. Each promotion keeps its order entry sort index, or -1 when that
     * is missing, and gets an empty description for null. Its price adjustment goes through
     * toMoney, so a missing adjustment becomes NO_VALUE.
     */
    private static List<Cart.Promotion> toPromotions(List<PromotionEntry> promotions) {
        List promotionEntries = promotions != null ? promotions : EmptyList.INSTANCE;
        Collection<Cart.Promotion> promotionList =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promotionEntries, 10));

        for (Object item : promotionEntries) {
            PromotionEntry promotionEntry = (PromotionEntry) item;
            int cartIndex = promotionEntry.getOrderEntrySortIndex() != null ? promotionEntry.getOrderEntrySortIndex().intValue() : -1;
            String description = promotionEntry.getDescription();
            Cart.Promotion promotion = new Cart.Promotion(
                    cartIndex,
                    description == null ? "" : description,
                    CartFactory.INSTANCE.toMoney(promotionEntry.getPriceAdjustment())
            );

            promotionList.add(promotion);
        }

        return CollectionsKt.toList(promotionList);
    }

    /**
     * Transforms the [Price] object to [Money]; a missing formatted value or currency becomes an
     * empty string, and a missing price or value gives an empty [Money].
     *
     * @return money wrapper for price object
     */
    private Money toMoney(Price price) {
        Money money;
        if ((price != null ? price.getValue() : null) != null) {
            String formattedValue = price.getFormattedValue();
            String currencyIso = price.getCurrencyIso();
            money = new Money(formattedValue == null ? "" : formattedValue, price.getValue(),
                    currencyIso != null ? currencyIso : "");
        } else {
            money = Money.Companion.getNO_VALUE();
        }
        return money;
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private CartFactory() {}

    /**
     * Lookup table from a Message.Style ordinal to the case numbers that toServerMessage switches
     * on; any slot not assigned below stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$de$ralmetra$app$android$web$cart$models$Message$Style;

        static {
            int[] mapping = new int[Message.Style.values().length];
            // Each assignment catches NoSuchFieldError, so a style constant absent at run time
            // leaves its slot 0 instead of failing the table's initialization.
            try {
                mapping[Message.Style.SUCCESS.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[Message.Style.ERROR.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[Message.Style.INFOHIGHEMPHASIS.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[Message.Style.INFO.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[Message.Style.UNKNOWN_DEFAULT_OPEN_API.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$de$ralmetra$app$android$web$cart$models$Message$Style = mapping;
        }
    }
}
