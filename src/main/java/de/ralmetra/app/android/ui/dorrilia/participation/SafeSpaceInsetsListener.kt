package de.ralmetra.app.android.ui.dorrilia.participation

import androidx.core.graphics.Insets
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.createRespect

// Stores the safe space derived from the received insets on the fragment.
class SafeSpaceInsetsListener(val fragment: DorriLiaParticipationFragment) :
    (Insets) -> Unit {
    /**
     * Overwrites the previous value; the fragment uses it only when showData next runs.
     */
    override fun invoke(insets: Insets) {
        fragment.safeSpaceRespect = createRespect(
            RespectSafeSpaceStrategy.MarginTop,
            insets,
        )
    }
}
