/*
 * Sealed set of list rows: a header, a package holding a replaceable coupon list, and a cancel
 * row. Each reports a fixed, private view type, so an adapter can pick the matching holder.
 */
package de.ralmetra.app.android.wallet

import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.business.dao.model.Coupon

sealed class PackageListItem : ListItem {
    class PackageHeader : PackageListItem() {
        override val viewType: Int = VIEW_TYPE_PACKAGE_HEADER
    }

    class Package(var coupons: List<Coupon>) : PackageListItem() {
        override val viewType: Int = VIEW_TYPE_PACKAGE
    }

    class SgCancel : PackageListItem() {
        override val viewType: Int = VIEW_TYPE_SG_CANCEL
    }

    companion object {
        private const val VIEW_TYPE_PACKAGE_HEADER = 67001
        private const val VIEW_TYPE_PACKAGE = 67002
        private const val VIEW_TYPE_SG_CANCEL = 67003
    }
}
