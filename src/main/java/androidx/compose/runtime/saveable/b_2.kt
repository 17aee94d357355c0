package androidx.compose.runtime.saveable

// Applies new saver, registry, key, value and inputs to a holder and re-registers it when registry or key changed.
class b_2(
    val a: SaveableHolder<Any?>,
    val b: Saver<Any?, Any>,
    val c: SaveableStateRegistry?,
    val d: String,
    val e: Any?,
    val f: Array<Any?>
) : () -> Unit {

    override fun invoke() {
        val holder = a
        var changed = false
        // The registry is compared by identity and the key by equality; either change forces
        // re-registration.
        if (holder.b !== c) {
            holder.b = c
            changed = true
        }
        if (holder.c != d) {
            holder.c = d
            changed = true
        }
        holder.a = b
        holder.d = e
        holder.e = f
        val entry = holder.f
        // The old entry is released and cleared before registering again; saver, value and inputs
        // update without re-registration.
        if (entry != null && changed) {
            entry.a()
            holder.f = null
            holder.b()
        }
    }
}
