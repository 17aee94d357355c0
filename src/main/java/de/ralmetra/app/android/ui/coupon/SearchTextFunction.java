/*
 * Stores new search text as the adapter's query only when it differs from the stored one, and
 * always returns null.
 */
package de.ralmetra.app.android.ui.coupon;

import android.text.TextUtils;

import java.util.function.Function;

public final class SearchTextFunction implements Function {

  public final LegacyCouponsAdapter.SearchCouponsViewHolder viewHolder;

  public SearchTextFunction(LegacyCouponsAdapter.SearchCouponsViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public Object apply(Object that) {
    String text = (String) that;
    LegacyCouponsAdapter adapter = viewHolder.adapter;
    // A null stored query with empty input counts as unchanged: stored null with input "" stays
    // null, while stored "ab" with input "" becomes "", and stored null with input "a" becomes
    // "a".
    if (!(adapter.searchQuery == null && TextUtils.isEmpty(text)) && !text.equals(adapter.searchQuery)) {
      adapter.searchQuery = text;
    }

    return null;
  }
}
