/*
 * Looks up content through the repository in one of three ways, chosen by which Strategy variant
 * the caller passes to execute. Each variant maps its fields onto a single repository query, and
 * the single-item deeplink lookup is wrapped into a list so every path returns List<Content>.
 */
package de.ralmetra.app.android.domain.banner

import javax.inject.Inject
import android.net.Uri
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.business.repository.ContentRepositoryImpl

class GetContent @Inject constructor(
    private val contentRepository: ContentRepositoryImpl
) : SimpleUseCase<GetContent.Strategy, List<Content>>() {

    sealed interface Strategy {

        data class ByPosition(
            val position: Int,
            val category: Content.Category,
            val type: Content.Type? = null,
            val limit: Long? = null
        ) : Strategy

        data class ByType(
            val type: Content.Type,
            val category: Content.Category? = null
        ) : Strategy

        /**
         * A null uri finds nothing.
         */
        data class ByDeeplink(
            val uri: Uri? = null
        ) : Strategy
    }

    override suspend fun execute(param: Strategy): List<Content> {
        // The limit is narrowed from Long to Int before the query, and a null result from the
        // deeplink lookup gives an empty list through listOfNotNull.
        return when (param) {
            is Strategy.ByPosition -> contentRepository.findByPosition(
                position = param.position,
                category = param.category,
                type = param.type,
                limit = param.limit?.toInt(),
            )

            is Strategy.ByType -> contentRepository.findByType(
                type = param.type,
                category = param.category
            )

            is Strategy.ByDeeplink -> listOfNotNull(
                param.uri?.let { contentRepository.findByDeeplink(it) }
            )
        }
    }
}
