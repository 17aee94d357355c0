/*
 * Finds WalletActivity's views by id in a given root view, stores them in the activity's fields
 * and attaches click listeners to the activations view and the problem-select item. unbind sets
 * the fields to null and detaches both listeners. The binding keeps its own references to the two
 * clickable views so it can remove their listeners later. It also keeps the target so it can
 * detect a second unbind.
 */
package de.ralmetra.app.android.wallet;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyworldPackageViewGroup;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {

    public WalletActivity_ViewBinding(final WalletActivity target, final View source) {
        super(target, source);
        this.target = target;

        View view;

        // One lookup serves both the field and the listener: the view is found once, then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.activations, "field 'activationsView' and method 'onActivationsClick'");
        target.activationsView = Utils.castView(view, R.id.activations, "field 'activationsView'", TextView.class);
        // Kept by the binding so unbind can still remove the listener after the activity's field
        // has been set to null.
        activationsItem = view;
        view.setOnClickListener(new ActivationsClickListener(this, target));

        target.babyworldPackageViewGroup = Utils.findRequiredViewAsType(source, R.id.package_view, "field 'babyworldPackageViewGroup'", BabyworldPackageViewGroup.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrcode_image, "field 'qrCode'", ImageView.class);
        target.toolBarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarView'", Toolbar.class);

        // This view gets a click listener but no activity field, so the binding holds the only
        // reference to it shown here.
        view = Utils.findRequiredView(source, R.id.problem_select_item, "method 'onClickScanningProblems'");
        problemSelectItem = view;
        view.setOnClickListener(new ScanProblemsClickListener(this, target));
    }

    @Override
    public final void unbind() {
        final WalletActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.activationsView = null;
        target.babyworldPackageViewGroup = null;
        target.loadingView = null;
        target.qrCode = null;
        target.toolBarView = null;
        // Listeners are detached before the stored views are released, since these references are
        // the only way back to them.
        this.activationsItem.setOnClickListener(null);
        this.activationsItem = null;

        this.problemSelectItem.setOnClickListener(null);
        this.problemSelectItem = null;

        super.unbind();
    }

    /**
     * Set in the constructor and set to null by unbind.
     */
    private WalletActivity target;
    private View activationsItem;
    private View problemSelectItem;
}
