/*
 * Edits a preference as text and accepts the new value only when the whole text matches Android's
 * Patterns.WEB_URL. Every constructor calls init, which installs a change listener that runs
 * checkUrl. A text that fails shows a long toast and is rejected, so androidx keeps the previously
 * stored value.
 */
package com.lorrilix.core.support.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.lorrilix.core.R;

public class WebUrlEditTextPreference extends EditTextPreference {

    public WebUrlEditTextPreference(Context context) {
        // Passes null attributes, so only defaults apply to this preference.
        super(context, null);
        init();
    }

    public WebUrlEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebUrlEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes 0 as defStyleRes, so only the style attribute supplies default styling.
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    public WebUrlEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Any later call to setOnPreferenceChangeListener replaces this listener and removes the URL
     * check.
     */
    private void init() {
        setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return checkUrl(preference, newValue);
            }
        });
    }

    private boolean checkUrl (Preference preference, Object newValue) {
        // matches() needs the entire string to fit the pattern, so text with spaces or extra words
        // around a URL fails.
        if (Patterns.WEB_URL.matcher(newValue.toString()).matches()) {
            return true;
        }

        // Returning false tells androidx to discard the change, and the user sees the error text
        // from the resource.
        Toast.makeText(getContext(), R.string.test_server_url_error, Toast.LENGTH_LONG).show();
        return false;
    }
}
