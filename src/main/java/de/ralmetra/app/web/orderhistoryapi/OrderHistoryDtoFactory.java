/*
 * Maps an integer id, fixed at construction, to one serializer getter across the order-history and
 * search DTO classes, so a single Function0 class can stand in for many. invoke switches on the id
 * and returns what the chosen static method gives back as a plain Object, which the caller must
 * cast to the type it expects. Ids 0 to 28 each pick their own getter, and every other id takes
 * the default branch.
 */
package de.ralmetra.app.web.orderhistoryapi;

import de.ralmetra.app.web.search.AssetDto;
import de.ralmetra.app.web.search.FacetDto;
import de.ralmetra.app.web.search.FacetItemDto;
import de.ralmetra.app.web.search.FacetTypeDto;

import kotlin.jvm.functions.Function0;

// Supplies lazily created serializers, selected by id.
public final class OrderHistoryDtoFactory implements Function0 {
        /**
         * Set once in the constructor and never changed, so a given instance always returns from
         * the same branch.
         */
        public final int id;

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // No result is kept here: each call runs the selected method again, and any caching is
            // up to that method or the caller.
            switch (this.id) {
                case 0:
                    return OrderParcelDetailsDto.parcelsSerializer();
                case 1:
                    return OrderParcelDetailsDto.returnsSerializer();
                case 2:
                    return OrderParcelDetailsDto.cancellationsSerializer();
                case 3:
                    return OrderParcelDetailsDto.underProcessingSerializer();
                case 4:
                    return OrderParcelDetailsDto.orderPromotionsSerializer();
                case 5:
                    return OrderParcelDetailsDto.productPromotionsSerializer();
                case 6:
                    return OrderStatusDto.createSerializer();
                case 7:
                    return ParcelDetailsDto.statusSerializer();
                case 8:
                    return ParcelDetailsDto.contentSerializer();
                case 9:
                    return ParcelDto.statusSerializer();
                case 10:
                    return ParcelStatusDto.enumSerializer();
                case 11:
                    return ProductInfoDto.legalNotesSerializer();
                case 12:
                    return ProductPriceInfoDto.Discount.typeSerializer();
                case 13:
                    return ProductPriceInfoDto.Discount.Type.enumSerializer();
                case 14:
                    return RebuyProductDto.getAvailabilityStatusSerializer();
                case 15:
                    return RebuyProductDto.AvailabilityStatus.serializer();
                case 16:
                    return RequestInvoiceResponseDto.statusSerializer();
                case 17:
                    return RequestInvoiceResponseDto.Status.enumSerializer();
                case 18:
                    return StoreDeliveryDto.deliveryStatusSerializer();
                case 19:
                    return StoreDeliveryPickupDto.pickUpIdTypeSerializer();
                case 20:
                    return StoreDeliveryPickupDto.PickUpIdType.serializer();
                case 21:
                    return StoreDeliveryStatusDto.serializer();
                case 22:
                    return AssetDto.typeSerializer();
                case 23:
                    return AssetDto.Type.enumSerializer();
                case 24:
                    return FacetDto.topValuesSerializer();
                case 25:
                    return FacetDto.valuesSerializer();
                case 26:
                    return FacetItemDto.createChildSerializer();
                case 27:
                    return FacetTypeDto.typeSerializer();
                case 28:
                    return FacetTypeDto.Type.enumSerializer();
                // Reached for id 29 and for any id outside 0 to 28, negative ones included, so an
                // unknown id yields the image-type serializer rather than an error.
                default:
                    return de.ralmetra.app.web.search.ImageDto.imageTypeSerializer();
            }
        }

        /**
         * Accepts any int without checking it; for example, new OrderHistoryDtoFactory(6) makes
         * invoke return OrderStatusDto.createSerializer().
         */
        public OrderHistoryDtoFactory(int i) {
            this.id = i;
        }
    }
