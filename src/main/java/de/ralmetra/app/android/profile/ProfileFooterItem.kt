/*
 * A profile list row with no data, identified only by view type 4.
 */
package de.ralmetra.app.android.profile

class ProfileFooterItem : ProfileItem {

    override fun getViewType(): Int = 4

}
