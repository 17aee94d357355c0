package de.ralmetra.app.web.orderhistoryapi

import java.util.NoSuchElementException
import kotlinx.serialization.Serializable

/** Represents a legal note to be displayed to the user. */
@Serializable
data class LegalNoteDto(
  val type: Type = Type.default_(),
  val name: String) {

  /**
   * Model object for the legal note type.
   *
   * Exhaustively matching on enum constants is discouraged. Your code should support unknown future
   * values of this enum.
   */
  @Serializable
  enum class Type(
    /** Current value of the enum type */
    val value: String,

    /** True for the fallback constant used for unknown values */
    val isDefault: Boolean,
  ) {
    BIOCIDE("BIOCIDE", false),

    BREASTFEEDING("BREASTFEEDING", false),

    MEDICAL_PRODUCT("MEDICAL_PRODUCT", false),

    NUTRITIONAL_SUPPLEMENT("NUTRITIONAL_SUPPLEMENT", false),

    ADULTS_ONLY("ADULTS_ONLY", false),

    WARNING_NOTES("WARNING_NOTES", false),

    /** Auto generated constant for unknown enum values. */
    UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

    companion object {
      /**
       * Throws for unknown values instead of falling back; findOrNull with default_() maps them to
       * UNKNOWN_DEFAULT_OPEN_API.
       */
      @JvmStatic
      @Throws(NoSuchElementException::class)
      fun find(value: String): Type =
        findOrNull(value) ?: throw NoSuchElementException("Unable to find enum case for value: $value")

      /**
       * Exact, case-sensitive match on value; returns null for any unlisted string, including
       * empty.
       */
      @JvmStatic
      fun findOrNull(value: String): Type? = entries.firstOrNull { it.value == value }

      /**
       * Also supplies type when the field is absent from serialized LegalNoteDto input.
       */
      @JvmStatic fun default_(): Type = UNKNOWN_DEFAULT_OPEN_API
    }
  }
}
