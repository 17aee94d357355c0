/*
 * Backs address editing with a fixed list of selectable countries, a preselected country taken
 * from the device locale, and save and delete operations that go straight to the AddressRepository
 * singleton. Saving builds a ShippingAddress from the raw form strings and, only for an address
 * without an id, also makes it the primary shipping address.
 */
package com.lorrilix.core.addresses.detail

import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.lorrilix.core.addresses.AddressRepository
import com.lorrilix.core.db.greendao.ShippingAddress
import com.lorrilix.util.countries.Country
import java.util.UUID

class AddressViewModel : ViewModel() {

    val availableCountries: List<Country> = listOf(
        Country.BELGIUM, Country.BULGARIA, Country.DENMARK, Country.GERMANY, Country.ESTONIA, Country.FINLAND,
        Country.FRANCE, Country.GREECE, Country.IRELAND, Country.ITALY, Country.CROATIA, Country.LATVIA,
        Country.LITHUANIA, Country.LUXEMBOURG, Country.MALTA, Country.NETHERLANDS, Country.AUSTRIA, Country.POLAND,
        Country.PORTUGAL, Country.ROMANIA, Country.SLOVAKIA, Country.SLOVENIA, Country.SPAIN, Country.SWEDEN,
        Country.CZECH_REPUBLIC, Country.HUNGARY, Country.UNITED_KINGDOM, Country.CYPRUS
    )

    val availableCountriesNames: List<String>
        get() = availableCountries
            .map { it.title }

    val preselectedCountry: Country

    init {
        // If the locale's country is not in availableCountries, the preselection falls back to
        // GERMANY; a locale country that is in the list is used as is.
        preselectedCountry = Country.getCountryFromLocale()
            .takeIf { availableCountries.contains(it) }
            ?: Country.GERMANY
    }

    fun deleteShippingAddress(address: ShippingAddress) {
        AddressRepository.instance.deleteAddress(address)
    }

    fun saveShippingAddress(id: String?, name: String, phone: String, email: String, street: String, postcode: String, city: String, country: String) {
        // A null id marks an address that has no id yet, so a random UUID string becomes its id
        // below.
        val isNew: Boolean = id == null

        val shippingAddress = ShippingAddress(
            /* id = */ if (id == null) UUID.randomUUID().toString() else id,
            /* name = */ name,
            /* phone = */ phone,
            /* email = */ email,
            /* street = */ street,
            /* postcode = */ postcode,
            /* city = */ city,
            /* country = */ country
        )

        AddressRepository.instance.saveAddress(shippingAddress)

        // This runs after saveAddress, so the primary id names an address already handed to the
        // repository; re-saving an existing address leaves the primary id unchanged.
        if (isNew) {
            AddressRepository.instance.setPrimaryShippingAddressId(shippingAddress.id)
        }
    }

    /**
     * Only the email string is checked, against Android's EMAIL_ADDRESS pattern; matches() needs
     * the whole string to fit, so surrounding spaces fail.
     */
    fun isValidAddress(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
