/*
 * Holds registration form fields and notifies listeners, and can be parceled. Assigning a field
 * notifies nobody, so callers must call notifyChanged themselves. Only gender and the two flags go
 * into a Parcel; the other fields return at their defaults, and listeners are never carried over.
 */
package de.ralmetra.app.android.ui.account

import android.os.Parcel
import android.os.Parcelable
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.shared.ChangedListener
import java.util.Date

@Suppress("DEPRECATION")
@Deprecated(
    "Shouldn't be used as registration model",
)
class RegistrationDisplayModel() : Parcelable {

    var firstName: String = ""
    var lastName: String = ""
    var street: String = ""
    var postalCode: String = ""
    var city: String = ""

    var gender: String = Gender.FEMALE.value
    var birthDate: Date? = null

    var interests: List<*>? = null

    var hasConsent = false
    var newsletterOptIn = false

    private val changedListeners = arrayListOf<ChangedListener>()

    /**
     * Duplicates are kept, so a listener added twice is called twice, and remove drops only one
     * occurrence.
     */
    fun addChangedListener(changedListener: RegistrationChangedListener) {
        changedListeners.add(changedListener)
    }

    fun removeChangedListener(changedListener: RegistrationChangedListener) {
        changedListeners.remove(changedListener)
    }

    fun notifyChanged() {
        changedListeners.forEach(ChangedListener::onChanged)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is gender, consent, newsletter, and createFromParcel must read them in that
     * order; each flag is stored as one byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeByte((if (hasConsent) 1 else 0))
        parcel.writeByte((if (newsletterOptIn) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<RegistrationDisplayModel> {
        override fun createFromParcel(parcel: Parcel): RegistrationDisplayModel =
            RegistrationDisplayModel().apply {
                // A null gender string reads back as Gender.UNKNOWN.value, not the FEMALE default
                // of a new instance.
                gender = parcel.readString() ?: Gender.UNKNOWN.value
                hasConsent = parcel.readByte() != 0.toByte()
                newsletterOptIn = parcel.readByte() != 0.toByte()
            }

        override fun newArray(size: Int): Array<RegistrationDisplayModel?> = arrayOfNulls(size)
    }
}
