/*
 * Loads the shopping category tree from the repository and converts each top-level DTO into a
 * domain ShoppingCategory; it takes no input.
 */
package de.ralmetra.app.android.domain.shopping

import javax.inject.Inject
import de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.android.models.shopping.ShoppingCategory

class GetShoppingCategories @Inject constructor(
    private val shoppingCategoryTreeRepository: ShoppingCategoryTreeRepository,
) : SimpleNoInputUseCase<List<ShoppingCategory>>() {
    /**
     * Only the top level is mapped here, because toShoppingCategory recurses into children itself.
     */
    override suspend fun execute() = shoppingCategoryTreeRepository
        .getShoppingCategories()
        .map { it.toShoppingCategory() }
}
