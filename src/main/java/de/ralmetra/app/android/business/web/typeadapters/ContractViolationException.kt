package de.ralmetra.app.android.business.web.typeadapters

/**
 * This exception represents any contract violation in a Gson [com.google.gson.TypeAdapter] when
 * reading from a backend data source and executing domain specific business rules to detect
 * illegal data to occur in a succeeded response.
 */
class ContractViolationException : RuntimeException {

    /**
     * Used when there is no underlying exception, e.g. an unknown enum value found in an otherwise
     * valid response.
     */
    constructor(message: String) : super(message)

    /**
     * Keeps the original failure as the cause, so its stack trace is reported along with the
     * message.
     */
    constructor(message: String, cause: Exception) : super(message, cause)

}
