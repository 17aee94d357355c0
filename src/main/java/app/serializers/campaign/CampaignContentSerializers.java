/*
 * Maps a fixed integer id to a kotlinx.serialization serializer for account hash, campaign,
 * content, shopping category, coupon and landing page component DTOs. The id is stored once, and
 * every invoke call runs the switch again and returns what the selected factory gives. Ids 0 to 28
 * each have their own branch, and any other id falls to the default branch.
 */
package app.serializers.campaign;

import de.ralmetra.app.web.account.model.UserProfileWithAccountHashesDto;
import de.ralmetra.app.web.campaign.model.CampaignDto;
import de.ralmetra.app.web.campaign.model.CampaignStatusDto;
import de.ralmetra.app.web.campaign.model.ContentDto;
import de.ralmetra.app.web.content.model.ShoppingCategoriesDto;
import de.ralmetra.app.web.content.model.ShoppingCategoryDto;
import de.ralmetra.app.web.content.model.ShoppingCategorySearchVersionDto;
import de.ralmetra.app.web.coupon.model.CouponDto;
import de.ralmetra.app.web.coupon.model.RedeemedCouponsResponseDto;
import de.ralmetra.app.web.landingpage.model.AccordionComponentDto;
import de.ralmetra.app.web.landingpage.model.BannerComponentDto;
import de.ralmetra.app.web.landingpage.model.ContentItemDto;
import de.ralmetra.app.web.landingpage.model.CouponsComponentDto;
import de.ralmetra.app.web.landingpage.model.DividerComponentDto;

import kotlin.jvm.functions.Function0;

// Supplies one of several lazily created serializers, selected by id.
public final class CampaignContentSerializers implements Function0 {
    /**
     * Chooses the branch in invoke. Values with their own branch are 0 to 28, fixed at
     * construction.
     */
    public final int id;

    public CampaignContentSerializers(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Taken for any id outside 0 to 28, for example 30 or -2, and returns the style
            // serializer of DividerComponentDto.
            default: {
                return DividerComponentDto.styleSerializer();
            }
            case 28: {
                return CouponsComponentDto.couponIdsSerializer();
            }
            case 27: {
                return ContentItemDto.contentItemTypeSerializer();
            }
            case 26: {
                return BannerComponentDto.bannerSerializer();
            }
            case 25: {
                return AccordionComponentDto.accordionSerializer();
            }
            case 24: {
                return RedeemedCouponsResponseDto.couponListSerializer();
            }
            case 23: {
                return CouponDto.imageSerializer();
            }
            case 22: {
                return CouponDto.codeSerializer();
            }
            case 21: {
                return CouponDto.validitySerializer();
            }
            // Ids 20 to 23 are CouponDto's serializers for the coupon, its validity, its code and
            // its image.
            case 20: {
                return CouponDto.couponSerializer();
            }
            case 19: {
                return ShoppingCategorySearchVersionDto.enumSerializer();
            }
            case 18: {
                return ShoppingCategoryDto.childrenSerializer();
            }
            case 17: {
                return ShoppingCategoryDto.querySerializer();
            }
            case 16: {
                return ShoppingCategoriesDto.categoriesSerializer();
            }
            case 15: {
                return ContentDto.podcastsSerializer();
            }
            case 14: {
                return ContentDto.legalTextsSerializer();
            }
            case 13: {
                return ContentDto.categoriesSerializer();
            }
            case 12: {
                return ContentDto.dateSerializer();
            }
            case 11: {
                // Ids 11 and 12 give ContentDto's two date serializers, the contextual one and the
                // plain one.
                return ContentDto.contextualDateSerializer();
            }
            case 10: {
                return CampaignStatusDto.couponEansSerializer();
            }
            case 9: {
                return CampaignStatusDto.promoCodesSerializer();
            }
            // Ids 5 to 8 all come from CampaignDto and cover the campaign list, a single campaign,
            // its date and its owner.
            case 8: {
                return CampaignDto.ownerSerializer();
            }
            case 7: {
                return CampaignDto.dateSerializer();
            }
            case 6: {
                return CampaignDto.campaignSerializer();
            }
            case 5: {
                return CampaignDto.campaignsSerializer();
            }
            case 4: {
                return UserProfileWithAccountHashesDto.contactSerializer();
            }
            case 3: {
                return UserProfileWithAccountHashesDto.nameSerializer();
            }
            case 2: {
                return UserProfileWithAccountHashesDto.addressSerializer();
            }
            // Ids 0 to 4 cover UserProfileWithAccountHashesDto: the profile itself, then its
            // address, name and contact, and through case 0 the account hashes.
            case 1: {
                return UserProfileWithAccountHashesDto.userProfileSerializer();
            }
            // Id 0 has an empty case, so control leaves the switch and returns the account hashes
            // serializer.
            case 0: 
        }
        return UserProfileWithAccountHashesDto.accountHashesSerializer();
    }
}
