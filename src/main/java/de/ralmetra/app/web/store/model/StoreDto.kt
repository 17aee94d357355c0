/*
 * Holds one store's address, coordinates, opening days, product infos and pickup-station flag,
 * decoded with kotlinx.serialization and passed between Android components as a Parcelable.
 */
package de.ralmetra.app.web.store.model

import android.os.Parcelable
import de.ralmetra.toolbox.serialization.serializer.StringAsLongSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the JSON take the constructor defaults, and storeId is read from the key
 * "id" through StringAsLongSerializer.
 */
@Serializable
@Parcelize
public data class StoreDto(
    public val city: String? = null,
    public val latitude: Double = 0.0,
    public val longitude: Double = 0.0,
    public val openingDays: List<OpeningDayDto>? = null,
    @SerialName("id") @Serializable(with = StringAsLongSerializer::class) public val storeId: String = "",
    public val street: String? = null,
    public val zipCode: String? = null,
    public val productInfos: List<ProductInfoDto>? = null,
    public val pickupStation: Boolean? = null,
) : Parcelable
