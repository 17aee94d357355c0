package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.models.store.StoreId

/**
 * Element of the profile screen to represent the selected store.
 *
 * @param storeId the selected store ID
 * @param zipCode the selected store zip code
 * @param address the selected store address
 * @param store the selected store to show
 */
data class ProfileStoreItem(
    val storeId: StoreId?,
    val zipCode: String?,
    val address: String?,
    val store: Store?,
    override val viewType: Int = TYPE_PROFILE_STORE
) : ProfileItem {

    companion object {
        /**
         * A null store leaves every store field null but keeps the given zip code. The address has
         * two lines, street then zip code and city, e.g. "Main St 1\n12345 Town".
         */
        fun fromStore(storeModel: Store?, zipCode: String?): ProfileStoreItem =
            ProfileStoreItem(
                storeId = storeModel?.id,
                zipCode = zipCode,
                address = storeModel
                    ?.let { store -> "${store.street}\n${store.zipCode} ${store.city}" },
                store = storeModel
            )
    }
}
