/*
 * Adds a new child through the save-child flow. The base presenter runs the form, and this
 * subclass supplies the instance state from the current display model. When the form is saved, it
 * sends that model to the ProfileManager. It also turns an HTTP 422 error into a too-many-children
 * message together with that message's argument.
 */
package de.ralmetra.app.android.babyworld.children;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.babyworld.ContainsChildInstanceState;
import de.ralmetra.app.android.babyworld.SimpleChildInstanceState;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.business.util.HttpErrorTransformer;

import io.reactivex.Completable;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AddChildPresenter extends SaveChildPresenter {
    @Inject
    ProfileManager profileManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so profileManager is already set when the base
        // class runs its own creation steps.
        Injector.getAppComponent().injectAddChildPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ContainsChildInstanceState newInstanceState() {
        return SimpleChildInstanceState.withChild(getDisplayModel());
    }

    @Override
    protected Parcelable toParcelable(@NonNull ContainsChildInstanceState state) {
        SimpleChildInstanceState childState = (SimpleChildInstanceState) state;
        return wrapChildParcel();
    }

    @Override
    int mapErrorToMessage(Throwable throwable) {
        // Only a 422 status maps to the too-many-children message; any other error falls back to
        // the base class's mapping.
        if (HttpErrorTransformer.fromThrowable(throwable, null).statusCode == 422) {
            return R.string.save_child_too_many_childen_message;
        } else {
            return super.mapErrorToMessage(throwable);
        }
    }

    @Override
    Object[] getErrorArgs(int messageId) {
        if (messageId == R.string.save_child_too_many_childen_message) {
            // The single format argument 3 is the same number as the three-child threshold at
            // which ChildrenActivity hides its add button.
            return new Object[]{3};
        } else {
            return new Object[0];
        }
    }

    @Override
    Completable createSaveCompletable() {
        // Saving means adding the form's current display model as a new child through the injected
        // ProfileManager.
        return profileManager.addChild(getDisplayModel());
    }

    protected Parcelable wrapChildParcel() {
        // A fresh state is built from the display model on each call, so the parcel holds the form
        // as it is at that moment.
        return Parcels.wrap(SimpleChildInstanceState.withChild(getDisplayModel()));
    }

}
