package de.ralmetra.app.web.account.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode. birthDate needs a Date serializer
 * registered with the Json instance.
 */
@Serializable
data class ChildDto(
    /**
     * The child's date of birth.
     */
    @Contextual val birthDate: Date? = null,
    /**
     * The child's ID.
     */
    val childId: Int = 0,
    val editStatus: String? = null,
    /**
     * The child's first name.
     */
    val firstName: String? = null,
    val gender: String? = null,
    /**
     * Whether a banner should be shown for the child.
     */
    val showBanner: Boolean = false,
)
