/*
 * Binds RegisteredProfileView's list field to the RecyclerView with id list in the source view and
 * clears it on unbind; a second unbind throws because the target is already null.
 */
package de.ralmetra.app.android.profile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class RegisteredProfileView_ViewBinding implements Unbinder {

    private RegisteredProfileView target;


    @UiThread
    public RegisteredProfileView_ViewBinding(RegisteredProfileView target, View source) {
        this.target = target;

        // Fails with an exception if the id is missing or the view is not a RecyclerView.
        target.list = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RegisteredProfileView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
