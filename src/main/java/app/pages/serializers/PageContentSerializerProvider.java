/*
 * Maps an integer id to a kotlinx.serialization serializer, so callers can hold a Function0 and
 * build the serializer only when invoke is called. Each id returns one of three kinds of result: a
 * list serializer (of ContentItemsDto elements or of strings), a serializer for one of the enums
 * ActionTargetDto.Type, ComponentTypeDto, ContainerBackgroundShapeDto or HeadlineTypeDto, or a
 * LinkedHashMap serializer with String keys and a DTO value type. The list and map cases construct
 * a new serializer object on every invoke call, so nothing is cached here.
 */
package app.pages.serializers;

import de.ralmetra.app.feature.pages.impl.pagewsapi.AccordionContainerDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.AccordionDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ActionTargetDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContainerBackgroundDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContainerBackgroundShapeDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContainerDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.CouponCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.HeadlineDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.HeadlineTypeDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.NavigationPillCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.NavigationPillDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageModelDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ProductCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.RelatedContentCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.RelatedContentDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.RetailMediaTeaserDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.RichMediaCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.RichMediaSlideDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserVariant1CarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserVariant1Dto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserWithTextCarouselDto;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Lazily supplies the serializer selected by serializerId.
public final class PageContentSerializerProvider implements Function0 {
    /**
     * Set once in the constructor and never checked against a range, so an instance always answers
     * with the same branch; ids outside 0 to 28 fall through to the default branch.
     */
    public final int serializerId;

    public PageContentSerializerProvider(int serializerId) {
        this.serializerId = serializerId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are grouped by the companion each one reads before returning: 0 to 14 spread over
        // several DTOs, and 14 to 28 plus the default all read PageModelDto's companion.
        switch (this.serializerId) {
            case 0:
                AccordionContainerDto.Companion companion = AccordionContainerDto.Companion;
                // Ids 0, 3, 9 and 14 return the same shape, a list of ContentItemsDto elements,
                // each as its own new instance.
                return new ArrayListSerializer(ContentItemsDto.$serializer.INSTANCE);
            case 1:
                AccordionDto.Companion companion2 = AccordionDto.Companion;
                // Ids 1 and 11 both yield a list-of-strings serializer.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                AccordionDto.Companion companion3 = AccordionDto.Companion;
                // Ids 2 and 12 both delegate to HeadlineTypeDto's companion, while id 13 builds a
                // HeadlineTypeDto enum serializer directly from its constants and names.
                return HeadlineTypeDto.Companion.serializer();
            case 3:
                AccordionDto.Companion companion4 = AccordionDto.Companion;
                return new ArrayListSerializer(ContentItemsDto.$serializer.INSTANCE);
            case 4:
                ActionTargetDto.Companion companion5 = ActionTargetDto.Companion;
                // Id 4 asks ActionTargetDto.Type's companion for its serializer, while id 5 builds
                // one directly from the enum's constants and a name table.
                return ActionTargetDto.Type.Companion.serializer();
            case 5:
                // The names array must match Type.values() in length and order, here 10 names
                // ending in UNKNOWN_DEFAULT_OPEN_API, with a parallel annotation array holding one
                // null entry per name.
                return EnumsKt.a("de.ralmetra.app.feature.pages.impl.pagewsapi.ActionTargetDto.Type", ActionTargetDto.Type.values(), new String[]{"INTERNAL", "EXTERNAL", "PRODUCT", "EXTERNAL_IN_APP", "ANCHOR", "COUPON", "DEEPLINK", "CATALOGUE", "CATEGORY", "UNKNOWN_DEFAULT_OPEN_API"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null});
            case 6:
                // The name table lists 28 entries, one per ComponentTypeDto constant in
                // declaration order; adding a constant to the enum without adding its name here
                // and a matching null annotation entry would leave the arrays out of step.
                return EnumsKt.a("de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto", ComponentTypeDto.values(), new String[]{"HEADLINE", "CONTAINER", "ACCORDION", "ACCORDION_CONTAINER", "PRODUCT_CAROUSEL", "TEXT", "COUPON_CAROUSEL", "IMAGE", "SIMPLE_BANNER", "TEASER_VARIANT_1", "TEASER_VARIANT_2", "LOYALTY_CAMPAIGN", "COLLECTION_CAMPAIGN", "PELTEDOR_ROW", "HIGHLIGHT_COUPONS", "STAGE", "STAGE_CAROUSEL", "TEASER_WITH_TEXT", "TEASER_WITH_TEXT_CAROUSEL", "RELATED_CONTENT", "RELATED_CONTENT_CAROUSEL", "TEASER_VARIANT_1_CAROUSEL", "RETAIL_MEDIA_TEASER", "RICH_MEDIA_CAROUSEL", "RICH_MEDIA_SLIDE", "NAVIGATION_PILL_CAROUSEL", "NAVIGATION_PILL", "UNKNOWN_DEFAULT_OPEN_API"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 7:
                ContainerBackgroundDto.Companion companion6 = ContainerBackgroundDto.Companion;
                // Id 7 delegates to ContainerBackgroundShapeDto's companion, whereas id 8 builds
                // that enum's serializer from its three names.
                return ContainerBackgroundShapeDto.Companion.serializer();
            case 8:
                return EnumsKt.a("de.ralmetra.app.feature.pages.impl.pagewsapi.ContainerBackgroundShapeDto", ContainerBackgroundShapeDto.values(), new String[]{"STRAIGHT", "ORGANIC_WAVE", "UNKNOWN_DEFAULT_OPEN_API"}, new Annotation[][]{null, null, null});
            case 9:
                ContainerDto.Companion companion7 = ContainerDto.Companion;
                return new ArrayListSerializer(ContentItemsDto.$serializer.INSTANCE);
            case 10:
                ContentItemsDto.Companion companion8 = ContentItemsDto.Companion;
                return ComponentTypeDto.Companion.serializer();
            case 11:
                CouponCarouselDto.Companion companion9 = CouponCarouselDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 12:
                HeadlineDto.Companion companion10 = HeadlineDto.Companion;
                return HeadlineTypeDto.Companion.serializer();
            case 13:
                // Seven names, H1 to H6 followed by UNKNOWN_DEFAULT_OPEN_API, each paired with a
                // null annotation entry.
                return EnumsKt.a("de.ralmetra.app.feature.pages.impl.pagewsapi.HeadlineTypeDto", HeadlineTypeDto.values(), new String[]{"H1", "H2", "H3", "H4", "H5", "H6", "UNKNOWN_DEFAULT_OPEN_API"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 14:
                PageModelDto.Companion companion11 = PageModelDto.Companion;
                return new ArrayListSerializer(ContentItemsDto.$serializer.INSTANCE);
            case 15:
                PageModelDto.Companion companion12 = PageModelDto.Companion;
                // Ids 15 to 28 and the default all build a map serializer with String keys; for
                // example id 15 gives keys as strings and values decoded with
                // TeaserWithTextCarouselDto's generated serializer.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TeaserWithTextCarouselDto.$serializer.INSTANCE);
            case 16:
                PageModelDto.Companion companion13 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, ContainerDto.$serializer.INSTANCE);
            case 17:
                PageModelDto.Companion companion14 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, RelatedContentDto.$serializer.INSTANCE);
            case 18:
                PageModelDto.Companion companion15 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, RelatedContentCarouselDto.$serializer.INSTANCE);
            case 19:
                PageModelDto.Companion companion16 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TeaserVariant1CarouselDto.$serializer.INSTANCE);
            case 20:
                PageModelDto.Companion companion17 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, RetailMediaTeaserDto.$serializer.INSTANCE);
            case 21:
                PageModelDto.Companion companion18 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, RichMediaCarouselDto.$serializer.INSTANCE);
            case 22:
                PageModelDto.Companion companion19 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, RichMediaSlideDto.$serializer.INSTANCE);
            case 23:
                PageModelDto.Companion companion20 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, NavigationPillCarouselDto.$serializer.INSTANCE);
            case 24:
                PageModelDto.Companion companion21 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, NavigationPillDto.$serializer.INSTANCE);
            case 25:
                PageModelDto.Companion companion22 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TeaserVariant1Dto.$serializer.INSTANCE);
            case 26:
                PageModelDto.Companion companion23 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, HeadlineDto.$serializer.INSTANCE);
            case 27:
                PageModelDto.Companion companion24 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, AccordionDto.$serializer.INSTANCE);
            case 28:
                PageModelDto.Companion companion25 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, AccordionContainerDto.$serializer.INSTANCE);
            default:
                PageModelDto.Companion companion26 = PageModelDto.Companion;
                // Reached for 29 and above and for any negative id, so for example both 29 and -1
                // return a String to ProductCarouselDto map serializer.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, ProductCarouselDto.$serializer.INSTANCE);
        }
    }
}
