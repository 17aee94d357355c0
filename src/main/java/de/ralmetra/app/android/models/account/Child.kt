/*
 * Describes a parcelable child record tied to a user profile, with a string-backed edit status
 * that falls back to UNKNOWN and a factory for placeholder children.
 */
package de.ralmetra.app.android.models.account

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Child(
    val id: Int,
    val birthDate: Date?,
    val editStatus: EditStatus,
    val firstName: String?,
    val gender: Gender,
    val isShowBanner: Boolean,
    val userProfileId: Long,
) : Parcelable {

    enum class EditStatus(
        val value: String,
    ) {
        UNKNOWN("unknown"),
        NOT_PROCESSED("notProcessed"),
        EDITABLE("editable"),
        UPDATE_LIMIT_REACHED("updateLimitReached"),
        TOO_OLD("tooOld");

        companion object {
            fun fromValue(value: String?): EditStatus {
                // Scans all constants in order; a null or unmatched string, for example "locked",
                // yields UNKNOWN instead of throwing.
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    /**
     * create keeps only the two ids and fills the rest with null, Gender.UNKNOWN,
     * EditStatus.UNKNOWN and a hidden banner.
     */
    companion object {

        /**
         * Returns a child with unknown properties by the given [id] and [userProfileId].
         */
        fun create(id: Int, userProfileId: Long) = Child(
            id = id,
            gender = Gender.UNKNOWN,
            isShowBanner = false,
            userProfileId = userProfileId,
            firstName = null,
            birthDate = null,
            editStatus = EditStatus.UNKNOWN,
        )
    }
}
