/*
 * Holds the address step's five text fields and the newsletter choice as a Parcelable; empty()
 * gives blank text and an unaccepted newsletter.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInstanceState(
    val street: String,
    val houseNumber: String,
    val addressAddition: String,
    val postcode: String,
    val location: String,
    val isBabyworldNewsletterAccepted: Boolean
) : Parcelable {

    companion object {
        fun empty() = AddressInstanceState("", "", "", "", "", false)
    }
}
