/*
 * Base activity that connects NewsletterActivity to Hilt. A listener added in the constructor
 * injects the activity's fields through the entry point, which it reaches from the lazily created
 * ActivityComponentManager. The same manager supplies the SavedStateHandleHolder in onCreate, and
 * onDestroy clears that holder. The default ViewModel factory is wrapped so Hilt view models can
 * be created for this activity. The injected flag is shared between the listener and the activity,
 * so injection runs at most once per instance.
 */
package de.ralmetra.app.android.ui.newsletter;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.RsmActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_NewsletterActivity extends RsmActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in componentManager() shows other threads a
     * fully built manager; it stays null until first requested.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public final Object componentManagerLock;
    /**
     * Set to true by ContextListener before injecting, so a second context-available callback does
     * not inject again.
     */
    public boolean injected;

    public Hilt_NewsletterActivity() {
        super();
        componentManagerLock = new Object();
        injected = false;
        // Because of the cast, only NewsletterActivity can extend this class; any other subclass
        // fails here with a ClassCastException. Injection waits until the context is available and
        // does not run inside the constructor.
        addOnContextAvailableListener(new ContextListener((NewsletterActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads passing the first null check
                // together still build only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, so it still serves view models that
        // Hilt does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application hosts a Hilt component; otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that is
            // already valid keeps the extras it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final NewsletterActivity activity;

        public ContextListener(NewsletterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            NewsletterActivity activity = this.activity;
            if (!activity.injected) {
                activity.injected = true;
                ((NewsletterActivity_GeneratedInjector) activity.generatedComponent()).injectNewsletterActivity(activity);
            }
        }
    }
}
