/*
 * Butter Knife binding for DorriLiaClaimActivity: the constructor lets BaseActivity_ViewBinding
 * bind its views, then looks up each required view in source, casts the typed ones into the
 * activity's fields and wires click listeners to onAnimationClicked, onCloseClick and
 * onShakeBagClick. The clickable views are also kept here so unbind can detach their listeners.
 * unbind clears every field and listener, then calls the base unbind, and may run only once.
 */
package de.ralmetra.app.android.dorrilia.claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class DorriLiaClaimActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private DorriLiaClaimActivity target;

    /**
     * Held only to remove the click listener in unbind, after the activity's own field has been
     * nulled.
     */
    private View animationClickTarget;

    private View closeButtonClickTarget;

    private View shakeBagClickTarget;

    @UiThread
    public DorriLiaClaimActivity_ViewBinding(final DorriLiaClaimActivity target, final View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing and castView throws on a different view
        // type; the description string goes into those error messages.
        view = Utils.findRequiredView(source, R.id.animation, "field 'animationView' and method 'onAnimationClicked'");
        target.animationView = Utils.castView(view, R.id.animation, "field 'animationView'", LottieAnimationView.class);
        animationClickTarget = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onAnimationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
        target.closeButton = view;
        closeButtonClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.shake_the_bag, "field 'headlineTextView'");
        target.headlineTextView = Utils.castView(view, R.id.shake_the_bag, "field 'headlineTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = Utils.castView(view, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.lottery_image, "field 'lotteryImage'");
        target.lotteryImage = Utils.castView(view, R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
        // placeholderView, shakeNotWorking and subTextView are plain View fields, so no cast is
        // needed.
        target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
        view = Utils.findRequiredView(source, R.id.shake_bag, "field 'shakeBag' and method 'onShakeBagClick'");
        target.shakeBag = Utils.castView(view, R.id.shake_bag, "field 'shakeBag'", TextView.class);
        shakeBagClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onShakeBagClick();
            }
        });
        target.shakeNotWorking = Utils.findRequiredView(source, R.id.shake_not_working, "field 'shakeNotWorking'");
        target.subTextView = Utils.findRequiredView(source, R.id.hold_phone_and_shake, "field 'subTextView'");
    }

    @Override
    public void unbind() {
        final DorriLiaClaimActivity target = this.target;
        // A second unbind fails fast instead of touching fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.animationView = null;
        target.closeButton = null;
        target.headlineTextView = null;
        target.loadingView = null;
        target.lotteryImage = null;
        target.placeholderView = null;
        target.shakeBag = null;
        target.shakeNotWorking = null;
        target.subTextView = null;

        // Listeners are removed through the kept references, since the activity's fields were
        // nulled above.
        animationClickTarget.setOnClickListener(null);
        animationClickTarget = null;
        closeButtonClickTarget.setOnClickListener(null);
        closeButtonClickTarget = null;
        shakeBagClickTarget.setOnClickListener(null);
        shakeBagClickTarget = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
