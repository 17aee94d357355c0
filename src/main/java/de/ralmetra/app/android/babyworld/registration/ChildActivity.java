/*
 * Activity for the child step of registration; it takes its presenter from createPresenter() and,
 * when asked, hands the collected state on to the address step.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.ChildActivityBase;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Presenter;

import org.parceler.Parcels;

public class ChildActivity extends ChildActivityBase
        implements CreateChildOnRegistrationDisplay {

    /**
     * Both flags make Android reuse an instance of the target already in the task: activities
     * above it are cleared, and if it is on top it receives the intent instead of a new copy being
     * created.
     */
    public static Intent createStartIntent(@NonNull final Context context) {
        final Intent startIntent = BaseActivity.createIntent(context,
                "de.ralmetra.app.android.babyworld.registration.child");
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return startIntent;
    }

    @Override
    protected Presenter createPresenter() {
        return new ChildPresenter();
    }

    @Override
    public void navigateToAddress(final InstanceState instanceState) {
        final Intent startIntent = BaseActivity.createIntent(this,
                "de.ralmetra.app.android.babyworld.registration.address");
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The state crosses to the next activity as a Parceler-wrapped Parcelable under the key
        // intent_instance_state.
        startIntent.putExtra(
                "intent_instance_state",
                Parcels.wrap(instanceState));
        startActivity(startIntent);
        // finish() removes this screen so Back from the address step does not return here; the
        // transition override comes after it to set the slide animation.
        finish();
        overridePendingTransition(R.anim.activity_left_to_right_in, R.anim.activity_left_to_right_out);
    }
}
