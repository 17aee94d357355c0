/*
 * Maps a fixed id to a serializer for coupon scanner and wallet sync DTOs. Id 0 gives the string
 * list serializer, ids 1 and 2 the add and remove serializers of WalletSyncListDto, and id 3 the
 * add list of WalletSyncResultListDto.
 */
package app.serializers.coupon;

import de.ralmetra.app.web.coupon.model.ScannerCouponDto;
import de.ralmetra.app.web.coupon.model.WalletSyncListDto;
import de.ralmetra.app.web.coupon.model.WalletSyncResultListDto;

import kotlin.jvm.functions.Function0;

// Supplies one of several lazily created serializers, selected by id.
public final class WalletSerializers implements Function0 {
    public final int id;

    public WalletSerializers(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Every other id, such as 4 or -1, gets the remove list serializer of
            // WalletSyncResultListDto.
            default: {
                return WalletSyncResultListDto.removeListSerializer();
            }
            case 3: {
                return WalletSyncResultListDto.addListSerializer();
            }
            case 2: {
                return WalletSyncListDto.createRemoveSerializer();
            }
            case 1: {
                return WalletSyncListDto.createAddSerializer();
            }
            case 0: 
        }
        return ScannerCouponDto.stringListSerializer();
    }
}
