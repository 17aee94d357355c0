/*
 * Base for tab fragments. It binds an optional toolbar with ButterKnife and makes it the
 * activity's support action bar with an empty title and a logo, and it saves and restores
 * fragmentVisibleOnPause through Icepick. The activity calls onReselected when the tab is chosen
 * again, and that defers to the subclass's reload. It also offers a title setter and a
 * speech-to-text launcher that shows a toast when no recognizer exists.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterFragment;
import de.ralmetra.app.android.core.event.StartSpeechToTextEvent;
import de.ralmetra.app.android.util.ToolbarUtils;

import icepick.Icepick;
import icepick.State;

import java.util.Locale;
import java.util.Objects;

/**
 * This fragment is used as the base class for the fragments
 * which are shown as tabs of the bottom navigation.
 * In addition, this fragment supports the usage of an optional toolbar.
 */
public abstract class BottomNavigationFragment<P extends Presenter>
        extends PresenterFragment<P>
        implements WithScreenName {

    /**
     * Written to and read from the saved state here.
     */
    @State
    boolean fragmentVisibleOnPause;

    /**
     * Layouts without R.id.toolbar leave this null, so each use checks it first.
     */
    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState may be null on a first creation; the Icepick restore then leaves the
        // field untouched.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hands the hidden flag and toolbar to ToolbarUtils on each show or hide.
        ToolbarUtils.setupSupportActionBar(getActivity(), hidden, toolbar);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the @State field is written into outState.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding follows super so the toolbar is set before the lines below read it.
        ButterKnife.bind(this, view);

        if (toolbar != null) {
            // The title is cleared here and a logo applied; setToolbarTitle later removes the logo
            // and sets text.
            toolbar.setTitle("");
            ToolbarUtils.applyLogo(toolbar);
            final AppCompatActivity activity = (AppCompatActivity) requireActivity();
            activity.setSupportActionBar(toolbar);
            // setSupportActionBar has just installed the toolbar, and the up arrow is turned off
            // for it.
            Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Subclasses should re-load their data when this
     * method is called.
     */
    public abstract void reload();

    /**
     * Called by the activity when the tab that is already selected is tapped again.
     */
    public void onReselected() {
        reload();
    }

    protected void setToolbarTitle(@StringRes int titleResId) {
        if (toolbar != null) {
            // The logo is removed so the title is shown on its own.
            toolbar.setLogo(null);
            toolbar.setTitle(toolbar.getContext().getText(titleResId));
        }
    }

    /**
     * Starts the native speech to text control and handles the case
     * when the device does not support speech to text.
     *
     * @param event The speech to text event.
     */
    protected void startSpeechToText(@NonNull StartSpeechToTextEvent event) {
        // Free-form recognition in the device's default locale.
        final Intent callIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        callIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        callIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toString());

        final Context context = getContext();

        // A prompt is added only when a context exists and the event's message id is nonzero.
        if (context != null && event.getMessageResId() != 0) {
            callIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(event.getMessageResId()));
        }

        try {
            // Any result comes back through onActivityResult with this request code.
            startActivityForResult(callIntent, 213);
        } catch (final ActivityNotFoundException exception) {
            Toast.makeText(context,
                    R.string.speech_to_text_not_supported_message,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
