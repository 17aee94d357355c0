/*
 * One callable that does two jobs, chosen by variant. Variants 0 and 1 write status as
 * toggle_status into an EventBuilder, and any other variant filters name pairs. The argument's
 * expected type depends on the variant, so a mismatched argument fails the cast.
 */
package de.ralmetra.tracking

class ToggleStatusFunction(val status: Boolean, val variant: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val builder = (p1 as de.ralmetra.tracking.event.EventBuilder)
                builder.putBoolean("toggle_status", status)
            }
            1 -> {
                val builder = (p1 as de.ralmetra.tracking.event.EventBuilder)
                builder.putBoolean("toggle_status", status)
            }
            else -> {
                // Keeps a pair unless filtering is on and its name starts with '$'.
                val tmp = (p1 as Pair<kotlin.String, kotlin.String?>)
                return when {
                    this.status -> (!tmp.first.startsWith("$"))
                    else -> true
                }
            }
        }
        return Unit
    }
}
