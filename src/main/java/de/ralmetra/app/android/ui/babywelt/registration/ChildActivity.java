package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.babywelt.ChildActivityBase;
import de.ralmetra.app.android.ui.shared.IntentFlag;
import de.ralmetra.app.android.ui.shared.IntentsKt;
import de.ralmetra.app.android.ui.system.DIComponentKt;

import org.parceler.Parcels;

/**
 * Registration variant of the child form. The form is locked, and continuing opens the address
 * step.
 */
public class ChildActivity extends ChildActivityBase implements CreateChildOnRegistrationDisplay {

    @Override
    public ChildPresenter createPresenter() {
        ChildPresenter presenter = new ChildPresenter();
        // Built here, not by Hilt, so its @Inject members come from the component (see AddChildActivity).
        DIComponentKt.getInjector().injectChildPresenter(presenter);
        return presenter;
    }

    public static Intent createStartIntent(@NonNull final Context context) {
        return IntentsKt.createIntent(context, ChildActivity.class, IntentFlag.SINGLE_INSTANCE);
    }

    @Override
    protected boolean isFormLocked() {
        return true;
    }

    /**
     * The child step is done: its state opens the address step (the display's showChildState;
     * the activity called it navigateToAddress).
     */
    @Override
    public void showChildState(final InstanceState instanceState) {
        final Intent startChild = IntentsKt.createIntent(this,
                AddressActivity.class,
                null);
        // With CLEAR_TOP and SINGLE_TOP, an AddressActivity already in the task is brought back
        // and the screens above it are cleared, instead of a new one being stacked.
        startChild.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // AddressPresenter reads this key in onCreate.
        startChild.putExtra("intent_instance_state", Parcels.wrap(instanceState));
        startActivity(startChild);
        finish();
        // Called after startActivity and finish so it applies to this switch.
        overridePendingTransition(R.anim.push_in_start, R.anim.push_out_start);
    }
}
