/*
 * A view contract for showing a list of coupon display models along with loading, error, empty and
 * hidden states.
 */
package de.ralmetra.app.android.ui.babywelt;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

import java.util.List;

public interface BabyworldCategoryDisplay {
  void showCategories(List<CouponDisplayModel> list);
  void setLoading(boolean isLoading);
  void showError();
  void showEmptyState();
  void hideCategories();
}
