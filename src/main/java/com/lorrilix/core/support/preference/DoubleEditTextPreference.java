/*
 * An EditTextPreference that refuses to save text that cannot be parsed as a double. Each
 * constructor installs a change listener. The listener returns false, which stops the save, and
 * shows a long toast when parsing fails.
 */
package com.lorrilix.core.support.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import com.lorrilix.core.R;

public class DoubleEditTextPreference extends EditTextPreference {

    public DoubleEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public DoubleEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // The three-argument form passes 0 as defStyleRes.
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    public DoubleEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoubleEditTextPreference(Context context) {
        super(context, null);
        init();
    }

    private void init() {
        // Calling setOnPreferenceChangeListener again elsewhere replaces this check.
        setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return checkDoubleValue(preference, newValue);
            }
        });
    }

    private boolean checkDoubleValue(Preference preference, Object newValue) {
        try {
            // Double.valueOf ignores surrounding whitespace and accepts forms such as "1e3", "NaN"
            // and "Infinity". A comma decimal such as "1,5" fails.
            Double.valueOf(newValue.toString());
            return true;
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.sc_preference_invalid_number, Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
