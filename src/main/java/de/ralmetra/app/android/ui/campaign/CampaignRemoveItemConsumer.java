/*
 * Removes the item at the given position by copying the adapter's item list, deleting that index
 * and setting the copy back, so the adapter receives a new list. An index outside the list throws
 * IndexOutOfBoundsException.
 */
package de.ralmetra.app.android.ui.campaign;

import de.ralmetra.app.android.ui.shared.view.GenericAdapter;

import java.util.ArrayList;
import java.util.function.Consumer;


public final class CampaignRemoveItemConsumer implements Consumer<Integer> {
   public final CampaignsAdapter adapter;

   public CampaignRemoveItemConsumer(CampaignsAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void accept(Integer o) {
      int position = o;
      GenericAdapter genericAdapter = this.adapter;
      ArrayList list = new ArrayList(genericAdapter.getItems());
      list.remove(position);
      genericAdapter.setItems(list);
   }
}
