/*
 * Handles an add-to-cart link tapped in the Blaetterkatalog view: it logs the handler's
 * articleNumber and posts it as a BlaetterkatalogHandlePromotionGroup on the default EventBus for
 * subscribers to act on. As a Parcelable handler it is rebuilt from a Parcel through the CREATOR
 * companion.
 */
package de.ralmetra.app.android.ui.promotion

import android.os.Parcel
import android.os.Parcelable
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler
import de.greenrobot.event.EventBus
import timber.log.Timber

class OnBlaetterkatalogClick : Add2CartHandler {

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    override fun handleAdd2Cart(qty: Boolean) {
        Timber.d("Link in Blaetterkatalog clicked: %s", articleNumber)

        val navigationData = BlaetterkatalogHandlePromotionGroup(articleNumber)
        EventBus.getDefault().post(navigationData)
    }
    companion object CREATOR : Parcelable.Creator<OnBlaetterkatalogClick> {
        override fun createFromParcel(parcel: Parcel): OnBlaetterkatalogClick {
            return OnBlaetterkatalogClick(parcel)
        }

        override fun newArray(size: Int): Array<OnBlaetterkatalogClick?> {
            return arrayOfNulls(size)
        }
    }
}
