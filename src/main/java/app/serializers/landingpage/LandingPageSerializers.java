/*
 * Maps a fixed id to a serializer for the landing page DTOs. Ids 0 to 11 have their own branches,
 * with id 0 falling through to the image URI serializer, and any other id returns the theme
 * serializer of StyleDto. Each invoke call runs the switch again with the same id.
 */
package app.serializers.landingpage;

import de.ralmetra.app.web.landingpage.model.ImageDto;
import de.ralmetra.app.web.landingpage.model.LandingPageDto;
import de.ralmetra.app.web.landingpage.model.ProductsComponentDto;
import de.ralmetra.app.web.landingpage.model.StyleDto;

import kotlin.jvm.functions.Function0;

// Supplies one of several lazily created serializers, selected by id.
public final class LandingPageSerializers implements Function0 {
    public final int id;

    public LandingPageSerializers(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default: {
                // Used for any id above 11 or below 0, for example 12.
                return StyleDto.createThemeSerializer();
            }
            case 11: {
                return ProductsComponentDto.createChildSerializers();
            }
            case 10: {
                return LandingPageDto.accordionLookupSerializer();
            }
            case 9: {
                return LandingPageDto.dividerLookupSerializer();
            }
            case 8: {
                return LandingPageDto.imageLookupSerializer();
            }
            case 7: {
                return LandingPageDto.bannerLookupSerializer();
            }
            case 6: {
                return LandingPageDto.productsLookupSerializer();
            }
            case 5: {
                return LandingPageDto.couponsLookupSerializer();
            }
            case 4: {
                return LandingPageDto.textLookupSerializer();
            }
            case 3: {
                // Ids 3 to 10 give LandingPageDto's lookup serializers, one per component kind:
                // header, text, coupons, products, banner, image, divider and accordion.
                return LandingPageDto.headerLookupSerializer();
            }
            case 2: {
                return LandingPageDto.contentItemsSerializer();
            }
            case 1: {
                return LandingPageDto.pageTypeSerializer();
            }
            // Case 0 has no body, so it exits the switch and returns the URI serializer below.
            case 0: 
        }
        return ImageDto.createUriSerializer();
    }
}
