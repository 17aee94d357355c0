package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.landingpage.LandingPageComponent
import kotlin.reflect.KClass

/**
 * Content type factory for indexed list items: the class of the component at an index.
 */
internal class ItemsIndexedContentTypeLambda(
    private val items: List<LandingPageComponent>,
) : (Int) -> KClass<*> {
    /**
     * Runtime class of the component, so all components of one subtype share a content type and
     * Compose may reuse their compositions.
     */
    override fun invoke(index: Int): KClass<*> {
        return items[index]::class
    }
}
