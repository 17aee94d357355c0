package de.ralmetra.app.android.ui.babywelt;

import java.util.List;

/**
 * What the category screen can be told: show a list, toggle loading, show an error or the empty
 * state, or hide the list.
 */
public interface BabyworldCategoryDisplay {
  void showCategories(List<BabyworldCategoriesItemDisplayModel> list);
  void setLoading(boolean isLoading);
  void showError();
  void showEmptyState();
  void hideCategories();
}
