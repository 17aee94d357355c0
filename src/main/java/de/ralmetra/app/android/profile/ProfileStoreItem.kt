/*
 * Profile list row for a store, view type 3. The address puts street on one line and zip and city
 * on the next. With a null entity, both address and store id are null.
 */
package de.ralmetra.app.android.profile

import de.ralmetra.app.android.business.persistence.store.StoreEntity

class ProfileStoreItem(entity: StoreEntity?, val displayName: String?) : ProfileItem {

    val address: String? = entity?.let {
        "${it.street}\n${it.zipCode} ${it.city}"
    }

    val storeId: String? = entity?.storeId?.toString()

    override fun getViewType(): Int = 3

}
