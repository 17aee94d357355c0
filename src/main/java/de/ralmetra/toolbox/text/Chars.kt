package de.ralmetra.toolbox.text

object Chars {
    /**
     * The list holds '0' through '9' in order and is exposed to Java as a static field.
     */
    @JvmField
    val digits: List<Char> = ('0'..'9').toList()

    init {
        // letters followed by digits; the list is built but not kept
        val alphanumeric = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    }
}
