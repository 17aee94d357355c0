/*
 * Maps an integer id to either a serializer or a fresh runtime object. The sources are the
 * searchv2, promotion, shopping-list, store and tracking DTOs as well as Ktor client helpers.
 * invoke switches on the id fixed at construction and returns an untyped Object, so each caller
 * must know which type its id produces. Several ids build a new instance on every call, and one
 * returns the current time, so when invoke runs matters.
 */
package de.ralmetra.app.web.searchv2;

import android.net.Uri;

import androidx.compose.runtime.SnapshotStateKt;

import de.ralmetra.app.android.models.orderhistory.Image;
import de.ralmetra.app.web.promotion.model.PromotionDto;
import de.ralmetra.app.web.promotion.model.PromotionPeriodDto;
import de.ralmetra.app.web.shoppinglist.model.PositionSyncDto;
import de.ralmetra.app.web.shoppinglist.model.ShoppingListUpdatesDto;
import de.ralmetra.app.web.store.model.OpeningDayDto;
import de.ralmetra.app.web.store.model.StoreDto;
import de.ralmetra.tracking.test.EventParametersDto;

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;
import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;
import io.ktor.util.AttributesJvmKt;
import io.ktor.util.collections.ConcurrentSetKt;
import io.ktor.util.date.DateJvmKt;

import java.util.TimeZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

// Supplies lazily created serializers and values, selected by id.
public final class SearchV2DtoFactory implements Function0 {
        /**
         * The only state; it is fixed in the constructor, so each instance always takes the same
         * branch.
         */
        public final int id;

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            switch (this.id) {
                case 0:
                    return SearchResultDto.suggestionsListSerializer();
                case 1:
                    return SearchResultDto.facetsListSerializer();
                case 2:
                    return SuggestionsDto.childSerializer();
                case 3:
                    return SnapshotStateKt.g(Boolean.FALSE);
                case 4:
                    EventParametersDto.Companion companion = EventParametersDto.Companion;
                    // Keys use StringSerializer and values use JsonElementSerializer, so this
                    // handles a map from strings to any JSON value, decoded into a LinkedHashMap
                    // that keeps entry order.
                    return new LinkedHashMapSerializer(StringSerializer.a, JsonElementSerializer.a);
                case 5:
                    return PromotionDto.contentsSerializer();
                case 6:
                    return PromotionDto.contentsFromWebSerializer();
                case 7:
                    return PromotionDto.imagesSerializer();
                case 8:
                    return PromotionDto.imagesFromWebSerializer();
                case 9:
                    return PromotionDto.promotionPeriodsSerializer();
                case 10:
                    return PromotionPeriodDto.startDateSerializer();
                case 11:
                    return PromotionPeriodDto.endDateSerializer();
                case 12:
                    return PromotionPeriodDto.visibleFromSerializer();
                case 13:
                    return PromotionPeriodDto.visibleUntilSerializer();
                case 14:
                    Image.Companion companion2 = Image.Companion;
                    // Builds a contextual serializer for Uri with no fallback and no type-argument
                    // serializers. Encoding or decoding works only if the Json instance in use has
                    // a Uri serializer registered in its serializers module.
                    return new ContextualSerializer(Reflection.a.b(Uri.class), null, new KSerializer[0]);
                case 15:
                    return PositionSyncDto.couponEansSerializer();
                case 16:
                    return PositionSyncDto.dateSerializer();
                case 17:
                    return ShoppingListUpdatesDto.createChildSerializers();
                case 18:
                    return OpeningDayDto.getChildSerializers();
                case 19:
                    return StoreDto.openingDaysSerializer();
                case 20:
                    return StoreDto.productInfosSerializer();
                case 21:
                    // The false argument asks Ktor for its non-concurrent Attributes map.
                    return AttributesJvmKt.Attributes(false);
                case 22:
                    // Ids 22 and 23 construct a new storage on each call, so a caller that needs
                    // one shared cache must keep the first result.
                    return new UnlimitedStorage();
                case 23:
                    return new UnlimitedCacheStorage();
                case 24:
                    // Ids 24 to 27 share the same body, but each call still gives a separate
                    // ConcurrentSet.
                    return ConcurrentSetKt.ConcurrentSet();
                case 25:
                    return ConcurrentSetKt.ConcurrentSet();
                case 26:
                    return ConcurrentSetKt.ConcurrentSet();
                case 27:
                    return ConcurrentSetKt.ConcurrentSet();
                case 28:
                    // The returned time is taken when invoke runs, not when the factory is built.
                    return Long.valueOf(DateJvmKt.getTimeMillis());
                // Reached by id 29 and by any id outside 0 to 28, negative ones included; the
                // result is built from the CookieEncoding class name and its values array.
                default:
                    Cookie.Companion companion3 = Cookie.Companion;
                    return EnumsKt.b("io.ktor.http.CookieEncoding", CookieEncoding.values());
            }
        }

        /**
         * Accepts any int without a range check; for example, id 19 makes invoke return
         * StoreDto.openingDaysSerializer().
         */
        public SearchV2DtoFactory(int i) {
            this.id = i;
        }
    }
