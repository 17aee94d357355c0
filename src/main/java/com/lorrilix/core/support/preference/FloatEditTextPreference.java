/*
 * An EditTextPreference that refuses to save text that cannot be parsed as a float. Each
 * constructor installs a change listener. The listener returns false, which blocks the save, and
 * shows a long toast when parsing fails.
 */
package com.lorrilix.core.support.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import com.lorrilix.core.R;

public class FloatEditTextPreference extends EditTextPreference {

    public FloatEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public FloatEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    public FloatEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatEditTextPreference(Context context) {
        super(context, null);
        init();
    }

    private void init() {
        // Calling setOnPreferenceChangeListener again elsewhere replaces this check.
        setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return checkFloatValue(preference, newValue);
            }
        });
    }

    private boolean checkFloatValue(Preference preference, Object newValue) {
        try {
            // Float.valueOf does not reject values out of range: "1e40" parses to Infinity and is
            // saved. Surrounding whitespace is ignored, and "1,5" fails.
            Float.valueOf(newValue.toString());
            return true;
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.sc_preference_invalid_number, Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
