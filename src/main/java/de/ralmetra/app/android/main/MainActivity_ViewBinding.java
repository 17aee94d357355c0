/*
 * Adds four MainActivity views on top of the bottom navigation binding: the back-to-scan-and-go
 * button, the content view, the customer card floating action button and the root frame. unbind
 * sets them to null and then hands over to the base unbind.
 */
package de.ralmetra.app.android.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationActivity_ViewBinding;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;

public class MainActivity_ViewBinding extends BottomNavigationActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base constructor runs first, so the inherited bottom navigation views are bound before
    // these.
    super(target, source);

    this.target = target;

    target.backToScanAndGoButton = Utils.findRequiredView(source, R.id.back_to_scan_and_go_button, "field 'backToScanAndGoButton'");
    target.contentView = Utils.findRequiredView(source, R.id.fragment, "field 'contentView'");
    // Only the floating action button is cast to its own type. The other three fields are given
    // the View exactly as it was found.
    target.customerCardFab = Utils.castView(Utils.findRequiredView(source, R.id.customer_card_fab, "field 'customerCardFab'"), R.id.customer_card_fab, "field 'customerCardFab'", CustomerCardFloatingActionButton.class);
    target.root = Utils.findRequiredView(source, R.id.frame, "field 'root'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backToScanAndGoButton = null;
    target.contentView = null;
    target.customerCardFab = null;
    target.root = null;

    super.unbind();
  }
}
