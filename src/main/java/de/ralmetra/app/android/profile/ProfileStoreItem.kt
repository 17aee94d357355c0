package de.ralmetra.app.android.profile

import de.ralmetra.app.android.dao.model.StoreEntity

class ProfileStoreItem(entity: StoreEntity?, val displayName: String?) : ProfileItem {

    /**
     * Both address and storeId are null when no store entity is given.
     */
    val address: String? = entity?.let {
        "${it.street}\n${it.zipCode} ${it.city}"
    }

    val storeId: String? = entity?.storeId

    override fun getViewType(): Int = 3

}
