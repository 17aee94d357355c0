/*
 * Connects a ProfileBabyworldStatusBaseView to its layout: the constructor finds the text and the
 * button by id and stores them in the target's fields. It also routes debounced button clicks to
 * onUnlockBabyWorldClicked. unbind clears those fields and the listener, and a second unbind
 * throws.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ProfileBabyworldStatusBaseView_ViewBinding implements Unbinder {
    private ProfileBabyworldStatusBaseView target;

    /**
     * Kept apart from the target's field so unbind can still remove the click listener after that
     * field is nulled.
     */
    private View unlockBabyworldButtonView;

    @UiThread
    public ProfileBabyworldStatusBaseView_ViewBinding(ProfileBabyworldStatusBaseView target, View source) {
        this.target = target;

        View view;
        target.babyworldText = Utils.castView(Utils.findRequiredView(source, R.id.babyworld_text, "field 'babyworldText'"), R.id.babyworld_text, "field 'babyworldText'", TextView.class);
        // One lookup feeds both the button field and the click handler; a missing id fails here
        // with an exception naming both.
        view = Utils.findRequiredView(source, R.id.unlock_babyworld_button, "field 'unlockBabyworldButton' and method 'onUnlockBabyWorldClicked'");
        target.unlockBabyworldButton = Utils.castView(view, R.id.unlock_babyworld_button, "field 'unlockBabyworldButton'", Button.class);
        unlockBabyworldButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUnlockBabyWorldClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileBabyworldStatusBaseView target = this.target;
        // The target reference doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.babyworldText = null;
        target.unlockBabyworldButton = null;

        unlockBabyworldButtonView.setOnClickListener(null);
        unlockBabyworldButtonView = null;
    }
}
