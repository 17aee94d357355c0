/*
 * Gives the home screen observable access to the shopping list, using a repository taken from its
 * provider once, when the view model is constructed.
 */
package com.lorrilix.core.home.content.shopping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.db.greendao.ShoppingListItem;
import com.lorrilix.core.shopping_list.ShoppingListRepository;
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider;

import java.util.List;

public class ShoppingListHomeContentViewModel extends ViewModel {

	private ShoppingListRepository mShoppingListRepository = ShoppingListRepositoryProvider.getRepository();

	public LiveData<List<ShoppingListItem>> getShoppingList() {
		// Hands back the repository's LiveData unchanged, with no mapping done here.
		return mShoppingListRepository.getLiveShoppingList();
	}
}
