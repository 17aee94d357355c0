/*
 * Maps an integer id to a kotlinx.serialization serializer through invoke, letting a caller pass
 * the choice around as a Function0 and construct the serializer only on demand. Ids 0 to 11 give
 * LinkedHashMap serializers with String keys and a page component DTO as value. Ids 12 to 23 give
 * list serializers or the TeaserWithTextDto.Style enum serializer. The higher ids delegate to
 * static factories on the account DTOs. List and map results are new objects on each call.
 */
package app.pages.serializers;

import de.ralmetra.app.feature.pages.impl.pagewsapi.CollectionCampaignDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.CouponCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.FlagDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.HighlightCouponsDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ImageDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.LoyaltyCampaignDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageModelDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.ProductCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.SimpleBannerDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.StageCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.StageDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.PeltedorRowDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserVariant1CarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserVariant1Dto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserVariant2Dto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserWithTextCarouselDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserWithTextDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TextDto;
import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentDto;
import de.ralmetra.app.web.account.model.CreateAAccountRequestDto;
import de.ralmetra.app.web.account.model.UserProfileDto;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Lazily supplies the serializer selected by serializerId.
public final class PageDtoSerializerProvider implements Function0 {
    /**
     * Fixed in the constructor; no range check is made, so values outside 0 to 28 land in the
     * default branch.
     */
    public final int serializerId;

    public PageDtoSerializerProvider(int serializerId) {
        this.serializerId = serializerId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The companion read in each case only groups the ids: 0 to 11 read PageModelDto's, and
        // the later ids read the companion of the DTO named in their own branch.
        switch (this.serializerId) {
            case 0:
                PageModelDto.Companion companion = PageModelDto.Companion;
                // Ids 0 to 11 differ only in the value serializer; for example id 0 decodes each
                // map value with TextDto's generated serializer, and id 11 with
                // TeaserWithTextDto's.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TextDto.$serializer.INSTANCE);
            case 1:
                PageModelDto.Companion companion2 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, CouponCarouselDto.$serializer.INSTANCE);
            case 2:
                PageModelDto.Companion companion3 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, ImageDto.$serializer.INSTANCE);
            case 3:
                PageModelDto.Companion companion4 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SimpleBannerDto.$serializer.INSTANCE);
            case 4:
                PageModelDto.Companion companion5 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TeaserVariant2Dto.$serializer.INSTANCE);
            case 5:
                PageModelDto.Companion companion6 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, LoyaltyCampaignDto.$serializer.INSTANCE);
            case 6:
                PageModelDto.Companion companion7 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, CollectionCampaignDto.$serializer.INSTANCE);
            case 7:
                PageModelDto.Companion companion8 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, PeltedorRowDto.$serializer.INSTANCE);
            case 8:
                PageModelDto.Companion companion9 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, HighlightCouponsDto.$serializer.INSTANCE);
            case 9:
                PageModelDto.Companion companion10 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StageDto.$serializer.INSTANCE);
            case 10:
                PageModelDto.Companion companion11 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StageCarouselDto.$serializer.INSTANCE);
            case 11:
                PageModelDto.Companion companion12 = PageModelDto.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TeaserWithTextDto.$serializer.INSTANCE);
            case 12:
                ProductCarouselDto.Companion companion13 = ProductCarouselDto.Companion;
                // Ids 12, 14, 17, 22 and 23 all give a list-of-strings serializer.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13:
                StageCarouselDto.Companion companion14 = StageCarouselDto.Companion;
                // Ids 13, 15 and 19 give a list serializer whose elements use ContentItemsDto's
                // generated serializer.
                return new ArrayListSerializer(ContentItemsDto.$serializer.INSTANCE);
            case 14:
                PeltedorRowDto.Companion companion15 = PeltedorRowDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 15:
                TeaserVariant1CarouselDto.Companion companion16 = TeaserVariant1CarouselDto.Companion;
                return new ArrayListSerializer(ContentItemsDto.$serializer.INSTANCE);
            case 16:
                TeaserVariant1Dto.Companion companion17 = TeaserVariant1Dto.Companion;
                // Ids 16 and 18 give a list of FlagDto elements.
                return new ArrayListSerializer(FlagDto.$serializer.INSTANCE);
            case 17:
                TeaserVariant2Dto.Companion companion18 = TeaserVariant2Dto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18:
                TeaserVariant2Dto.Companion companion19 = TeaserVariant2Dto.Companion;
                return new ArrayListSerializer(FlagDto.$serializer.INSTANCE);
            case 19:
                TeaserWithTextCarouselDto.Companion companion20 = TeaserWithTextCarouselDto.Companion;
                return new ArrayListSerializer(ContentItemsDto.$serializer.INSTANCE);
            case 20:
                TeaserWithTextDto.Companion companion21 = TeaserWithTextDto.Companion;
                // Id 20 asks the Style companion for its serializer, while id 21 builds the Style
                // enum serializer directly.
                return TeaserWithTextDto.Style.Companion.serializer();
            case 21:
                // Three names, SMALL, LARGE and UNKNOWN_DEFAULT_OPEN_API, must line up with
                // Style.values() in order, with one null annotation entry per name.
                return EnumsKt.a("de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserWithTextDto.Style", TeaserWithTextDto.Style.values(), new String[]{"SMALL", "LARGE", "UNKNOWN_DEFAULT_OPEN_API"}, new Annotation[][]{null, null, null});
            case 22:
                PersonalisedContentDto.Companion companion22 = PersonalisedContentDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                PersonalisedContentDto.Companion companion23 = PersonalisedContentDto.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 24:
                // From id 24 on, the serializer comes from a static factory on an account DTO
                // instead of being built here.
                return CreateAAccountRequestDto.policyArraySerializer();
            case 25:
                return UserProfileDto.firstChildSerializer();
            case 26:
                return UserProfileDto.secondChildSerializer();
            case 27:
                return UserProfileDto.thirdChildSerializer();
            case 28:
                return UserProfileDto.fourthChildSerializer();
            default:
                // Covers 29 and above and any negative id, so both 29 and -1 return
                // UserProfileDto.fifthChildSerializer().
                return UserProfileDto.fifthChildSerializer();
        }
    }
}
