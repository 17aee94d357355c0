/*
 * Maps a fixed integer id to one kotlinx.serialization serializer, either for the account,
 * campaign subscription and cart DTOs or an enum serializer for the Ktor date types Month and
 * WeekDay. The id is set once in the constructor. Each invoke call runs the switch again and
 * returns whatever the chosen factory produces, so an instance always yields the same kind of
 * serializer. Ids 0 to 28 each have their own branch, and any other id falls to the default
 * branch.
 */
package app.serializers.account;

import de.ralmetra.app.web.account.model.AddressValidationResultDto;
import de.ralmetra.app.web.account.model.BabyweltChildResponseDto;
import de.ralmetra.app.web.account.model.BabyweltRequestDto;
import de.ralmetra.app.web.account.model.BabyweltResponse;
import de.ralmetra.app.web.account.model.ChildDto;
import de.ralmetra.app.web.account.model.EditAddressResponseDto;
import de.ralmetra.app.web.account.model.LegalDto;
import de.ralmetra.app.web.account.model.RegisterDto;
import de.ralmetra.app.web.account.model.RegisterErrorResultDto;
import de.ralmetra.app.web.account.model.UserProfileEditDto;
import de.ralmetra.app.web.campaign.model.SubscribeCampaignDto;
import de.ralmetra.app.web.cart.model.BasePriceDto;
import de.ralmetra.app.web.cart.model.BasicProductInfoDto;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

// Supplies one of several lazily created serializers, selected by id.
public final class AccountSerializers implements Function0 {
    /**
     * Selects the branch in invoke. Values with their own branch run from 0 to 28, and the id
     * cannot change after construction.
     */
    public final int id;

    public AccountSerializers(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Reached for any id above 28 or below 0, for example 29 or -1. Both return the
            // delivery date serializer of BasicProductInfoDto.
            default: {
                return BasicProductInfoDto.fruehesterLieferterminSerializer();
            }
            // Ids 27 and 28 give the two BigDecimal serializers of BasePriceDto, the contextual
            // one and its fallback.
            case 28: {
                return BasePriceDto.contextualBigDecimalFallbackSerializer();
            }
            case 27: {
                return BasePriceDto.contextualBigDecimalSerializer();
            }
            case 26: {
                return SubscribeCampaignDto.legalTextsSerializer();
            }
            case 25: {
                return UserProfileEditDto.profileEditSerializer();
            }
            case 24: {
                return UserProfileEditDto.accountSerializer();
            }
            // Ids 23 to 25 cover the three serializers of UserProfileEditDto: consent, account and
            // the profile edit itself.
            case 23: {
                return UserProfileEditDto.consentSerializer();
            }
            case 22: {
                return RegisterErrorResultDto.createErrorsSerializer();
            }
            case 21: {
                return RegisterDto.Legal.legalSerializer();
            }
            case 20: {
                return RegisterDto.Legal.legalTextsSerializer();
            }
            case 19: {
                return RegisterDto.legalSerializer();
            }
            case 18: {
                return RegisterDto.registerSerializer();
            }
            case 17: {
                return LegalDto.createErrorListSerializer();
            }
            case 16: {
                return EditAddressResponseDto.validationSerializer();
            }
            case 15: {
                return EditAddressResponseDto.correctedSerializer();
            }
            case 14: {
                return EditAddressResponseDto.messagesSerializer();
            }
            case 13: {
                return EditAddressResponseDto.resultSerializer();
            }
            case 12: {
                return EditAddressResponseDto.addressSerializer();
            }
            case 11: {
                return ChildDto.childSerializer();
            }
            case 10: {
                return BabyweltResponse.childrenSerializer();
            }
            case 9: {
                return BabyweltRequestDto.optInsSerializer();
            }
            case 8: {
                return BabyweltRequestDto.legalTextsSerializer();
            }
            case 7: {
                return BabyweltRequestDto.childrenSerializer();
            }
            case 6: {
                return BabyweltChildResponseDto.errorsSerializer();
            }
            case 5: {
                return AddressValidationResultDto.AddressStatus.messagesSerializer();
            }
            case 4: {
                return AddressValidationResultDto.AddressStatus.invalidSerializer();
            }
            case 3: {
                return AddressValidationResultDto.AddressStatus.correctedSerializer();
            }
            case 2: {
                return AddressValidationResultDto.statusSerializer();
            }
            case 1: {
                GMTDate.Companion companion = GMTDate.Companion;
                // Id 1 builds a simple enum serializer whose serial name is the Month class name
                // and whose constants are Month.values().
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values());
            }
            // Id 0 has no body, so it leaves the switch and reaches the WeekDay serializer below.
            case 0: 
        }
        GMTDate.Companion companion = GMTDate.Companion;
        // Only id 0 reaches this line, because every other case and the default return inside the
        // switch.
        return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
    }
}
