/*
 * Two list-item kinds, a package and a header, both extend PackageListItem and both report view
 * type 0.
 */
package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.ui.shared.view.ListItem

abstract class PackageListItem : ListItem {

    companion object

    class Package : PackageListItem() {
        override val viewType: Int
            get() = 0
    }

    class PackageHeader : PackageListItem() {
        override val viewType: Int
            get() = 0
    }
}
