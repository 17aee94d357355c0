/*
 * An EditTextPreference that refuses to save text that cannot be parsed as a 32-bit int. Each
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

public class IntegerEditTextPreference extends EditTextPreference {

    public IntegerEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public IntegerEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    public IntegerEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IntegerEditTextPreference(Context context) {
        super(context, null);
        init();
    }

    private void init() {
        // Calling setOnPreferenceChangeListener again elsewhere replaces this check.
        setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return checkIntegerValue(preference, newValue);
            }
        });
    }

    private boolean checkIntegerValue(Preference preference, Object newValue) {
        try {
            // Only an optional sign followed by decimal digits in the range -2147483648 to
            // 2147483647 parses. So "2147483648", "1.0" and " 5" are all rejected.
            Integer.valueOf(newValue.toString());
            return true;
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.sc_preference_invalid_number, Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
