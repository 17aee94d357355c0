package de.ralmetra.app.android.ui.shopping;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available callback that injects the shopping history activity.
 */
class Hilt_ShoppingHistoryActivity$1 implements OnContextAvailableListener {
   public Hilt_ShoppingHistoryActivity$1(ShoppingHistoryActivity shoppingHistoryActivity) {
      this.shoppingHistoryActivity = shoppingHistoryActivity;
   }

   public final ShoppingHistoryActivity shoppingHistoryActivity;

   @Override
   public final void a(ComponentActivity activity) {
      // The shared injected flag keeps a repeated callback from injecting twice.
      if (!this.shoppingHistoryActivity.injected) {
         this.shoppingHistoryActivity.injected = true;
         ShoppingHistoryActivity_GeneratedInjector hiltInternalInjector = (ShoppingHistoryActivity_GeneratedInjector)this.shoppingHistoryActivity.generatedComponent();
         hiltInternalInjector.inject(this.shoppingHistoryActivity);
      }
   }
}
