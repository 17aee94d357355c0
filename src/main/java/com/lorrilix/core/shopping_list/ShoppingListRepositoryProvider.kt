/*
 * Holds a shared ShoppingListRepository that callers read and can reassign.
 */
package com.lorrilix.core.shopping_list

import com.lorrilix.util.util.mutableLazy

object ShoppingListRepositoryProvider {

    @JvmStatic
    var repository: ShoppingListRepository by mutableLazy { ShoppingListRepository() }

}
