/*
 * A profile list row with no data, identified only by view type 2.
 */
package de.ralmetra.app.android.profile

class ProfileConfirmItem : ProfileItem {

    override fun getViewType(): Int = 2

}
