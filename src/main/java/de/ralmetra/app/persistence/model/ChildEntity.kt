/*
 * Room entity for one child on a user profile: an optional birth date and first name, gender, edit
 * status and a banner flag.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.Gender
import java.util.Date

@Entity
data class ChildEntity(
    val id: Int,
    val birthDate: Date?,
    val editStatus: Child.EditStatus,
    val firstName: String?,
    val gender: Gender,
    val isShowBanner: Boolean,
    val userProfileId: Long,
)
