/*
 * Wires the placeholder_button view under the given root to
 * NoPromotionsWeekController.onButtonClick() through a debouncing listener, and undoes that in
 * unbind().
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class NoPromotionsWeekController_ViewBinding<T extends NoPromotionsWeekController> implements Unbinder {
    private T target;

    private View placeholderButton;

    public NoPromotionsWeekController_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the root has no view with this id; the text names the target method in the
        // error message.
        view = Utils.findRequiredView(source, R.id.placeholder_button, "method 'onButtonClick'");
        this.placeholderButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onButtonClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // A second unbind() throws instead of passing silently.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.placeholderButton.setOnClickListener(null);
            this.placeholderButton = null;
            this.target = null;
        }
    }
}
