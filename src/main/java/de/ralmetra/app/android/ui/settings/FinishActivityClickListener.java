/*
 * Closes the activity it was built with when a view is clicked, casting it by index: 0 expects a
 * DigibonInfoActivity and any other value a RemoteConfigActivity.
 */
package de.ralmetra.app.android.ui.settings;

import android.view.View;

import de.ralmetra.app.android.RsmActivity;

public final class FinishActivityClickListener implements View.OnClickListener
{
    public final int index;
    public final RsmActivity activity;
    
    public FinishActivityClickListener(final RsmActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // The index must match the activity's real class. A mismatch is not caught at
        // construction; the cast throws ClassCastException on click.
        switch (this.index) {
            default: {
                final RemoteConfigActivity remoteConfigActivity = (RemoteConfigActivity)this.activity;
                final int contentKey = RemoteConfigActivity.contentKey;
                remoteConfigActivity.finish();
                break;
            }
            case 0: {
                final DigibonInfoActivity digibonInfoActivity = (DigibonInfoActivity)this.activity;
                final int contentKey2 = DigibonInfoActivity.contentKey;
                digibonInfoActivity.finish();
                break;
            }
        }
    }
}
