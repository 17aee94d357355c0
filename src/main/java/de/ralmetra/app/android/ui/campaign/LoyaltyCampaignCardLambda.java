/*
 * Compose lambda with two modes, chosen by which constructor is used. Kind 0 draws the loyalty
 * campaign card for one list item. Kind 1 supplies RsmTheme with content derived from a new kind 0
 * instance built from the same values. The two constructors take the same three values and differ
 * only in parameter order, which selects the mode. In kind 0, each callback handed to
 * LoyaltyCampaignCard is built from the adapter, the item or the view holder.
 */
package de.ralmetra.app.android.ui.campaign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCardKt;
import de.ralmetra.designsystem.RsmThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyCampaignCardLambda implements Function2 {
   public final CampaignsAdapter adapter;
   public final BaseCampaignListItem item;
   /**
    * 0 means the card body and 1 the themed wrapper. invoke treats any value other than 0 as the
    * wrapper.
    */
   public final int kind;
   public final CampaignsAdapter.LoyaltyCampaignViewHolder viewHolder;

   public LoyaltyCampaignCardLambda(BaseCampaignListItem item, CampaignsAdapter adapter, CampaignsAdapter.LoyaltyCampaignViewHolder viewHolder) {
      this.kind = 0;
      this.item = item;
      this.adapter = adapter;
      this.viewHolder = viewHolder;
   }

   public LoyaltyCampaignCardLambda(CampaignsAdapter adapter, BaseCampaignListItem item, CampaignsAdapter.LoyaltyCampaignViewHolder viewHolder) {
      this.kind = 1;
      this.adapter = adapter;
      this.item = item;
      this.viewHolder = viewHolder;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CampaignsAdapter.LoyaltyCampaignViewHolder viewHolder = this.viewHolder;
      BaseCampaignListItem item = this.item;
      CampaignsAdapter adapter = this.adapter;
      boolean changedDefault = false;
      switch(kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         int defaultPosition = CampaignsAdapter.LoyaltyCampaignViewHolder.DEFAULT_POSITION;
         if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The cast assumes the item is a LoyaltyCampaignListItem; any other
            // BaseCampaignListItem subtype throws ClassCastException here.
            LoyaltyCampaignSummary summary = ((BaseCampaignListItem.LoyaltyCampaignListItem)item).summary;
            float elevation = 2;
            CampaignsAdapter$LoyaltyCampaignViewHolder$bind$1$1$1 cardContent = new CampaignsAdapter$LoyaltyCampaignViewHolder$bind$1$1$1();
            // each callback is remembered and only recreated when its captured inputs change
            boolean cardClickChanged = composer.A(adapter) | composer.M(item) | composer.A(viewHolder);
            Object cardClick = composer.y();
            Object empty = Composer.Companion.a;
            if (cardClickChanged || cardClick == empty) {
               // The card click captures adapter, item and view holder, so a change in any of the
               // three yields a new LoyaltyCampaignClickLambda.
               cardClick = new LoyaltyCampaignClickLambda(adapter, item, viewHolder);
               composer.q(cardClick);
            }

            Function0 onCardClick = (Function0)cardClick;
            boolean primaryChanged = composer.A(adapter);
            Object primary = composer.y();
            if (primaryChanged || primary == empty) {
               // Two CampaignControlAction instances share the adapter and differ only by action
               // code: 0 fills the primary action slot and 1, further down, the secondary slot.
               primary = new CampaignControlAction(adapter, 0);
               composer.q(primary);
            }

            Function0 primaryAction = (Function0)primary;
            boolean valueChanged = composer.A(adapter);
            Object value = composer.y();
            if (valueChanged || value == empty) {
               // Depends on the adapter alone, so the same value callback is kept across items of
               // one adapter.
               value = new CampaignsAdapter$LoyaltyCampaignViewHolder$bind$1$1$4$1(adapter);
               composer.q(value);
            }

            Function1 valueCallback = (Function1)value;
            boolean secondaryChanged = composer.A(adapter);
            Object secondary = composer.y();
            if (secondaryChanged || secondary == empty) {
               secondary = new CampaignControlAction(adapter, 1);
               composer.q(secondary);
            }

            Function0 secondaryAction = (Function0)secondary;
            boolean callbackChanged = composer.A(adapter);
            Object callback = composer.y();
            if (callbackChanged || callback == empty) {
               // CampaignCallbackLambda is given action code 4 and fills the one-argument item
               // callback slot of the card.
               callback = new CampaignCallbackLambda(adapter, 4);
               composer.q(callback);
            }

            Function1 itemCallback = (Function1)callback;
            boolean itemActionChanged = composer.A(adapter) | composer.M(item);
            Object itemAction = composer.y();
            if (itemActionChanged || itemAction == empty) {
               itemAction = new com.urbanairship.permission.d(1, adapter, item);
               composer.q(itemAction);
            }

            // The arguments are positional: summary, 0.0, card click, primary action, value
            // callback, secondary action, item callback, item action, elevation, then card
            // content. Reordering the callbacks would wire them to the wrong card controls.
            LoyaltyCampaignCardKt.LoyaltyCampaignCard(summary, null, 0.0, onCardClick, primaryAction, valueCallback, secondaryAction, itemCallback,
                  (Function0)itemAction, elevation, cardContent, null, composer, 805306368, 2054);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         int defaultPosition = CampaignsAdapter.LoyaltyCampaignViewHolder.DEFAULT_POSITION;
         if (composer.p(changed & 1, (changed & 3) != 2 ? true : changedDefault)) {
            // The content passed to RsmTheme is derived from a new kind 0 instance holding the
            // same item, adapter and view holder. The theme also receives the adapter's
            // timeProvider.
            RsmThemeKt.RsmTheme(adapter.timeProvider, null, ComposableLambdaKt.b(-287413652, new LoyaltyCampaignCardLambda(item, adapter, viewHolder), composer), composer,
                  384, 2);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
