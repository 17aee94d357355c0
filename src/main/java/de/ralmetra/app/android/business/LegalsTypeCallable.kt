package de.ralmetra.app.android.business

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.web.legal.models.LegalsResponse.LegalsFromWeb
import java.util.concurrent.Callable

/**
 * Gives the first legal text of [type] as Legals of [context], or null when none has that type,
 * so that Maybe.fromCallable completes empty (LegalsRepository.getLegalTextsForContextType).
 */
class LegalsTypeCallable(
    private val legalsFromWeb: List<LegalsFromWeb>,
    private val context: Legals.Context,
    private val type: Legals.Type,
) : Callable<Legals?> {
    override fun call(): Legals? =
        legalsFromWeb.firstOrNull { it.type == type.value }?.toLegals(context)
}
