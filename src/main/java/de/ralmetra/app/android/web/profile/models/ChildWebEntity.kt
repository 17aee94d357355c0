package de.ralmetra.app.android.web.profile.models

import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.Gender
import java.util.Date

class ChildWebEntity {
  var birthDate: Date? = null
  var firstName: String? = null
  private var gender: String? = null
  var childId = 0
  /**
   * Java callers see the getter as isShowBanner().
   */
  @get:JvmName("isShowBanner")
  var showBanner = false

  private var editStatus: String? = null

  /**
   * The raw wire string stays private; callers get it mapped through Gender.fromString on every
   * read.
   */
  fun getGender(): Gender = Gender.fromString(gender)

  fun setGender(gender: String?) {
    this.gender = gender
  }

  // Unknown or missing raw values map to UNKNOWN
  fun getEditStatus(): Child.EditStatus =
    Child.EditStatus.values().firstOrNull { it.value == editStatus }
      ?: Child.EditStatus.UNKNOWN

  fun setEditStatus(editStatus: String?) {
    this.editStatus = editStatus
  }
}
