package de.d360.android.sdk.v2.sdk.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Keeps one operation to run at the next app start in the D360Preferences file.
 */
public class UiOperationsManager {
    private SharedPreferences preferences;
    private Bundle pendingOperation = null;

    public UiOperationsManager(Context context) {
        this.preferences = context.getSharedPreferences("D360Preferences", Context.MODE_PRIVATE);
    }

    /**
     * Creates a bundle with the given data.
     * @param operationName The name of the operation
     * @param operationValue The value of the operation which is specific per operation
     * @return The bundle, or null if no operation name is given
     */
    public static Bundle createOperationBundle(String operationName, String operationValue) {
        // The name is required: a null name gives a null bundle. A null value only leaves out the
        // value key.
        Bundle result = new Bundle();

        if (operationName != null) {
            result.putString("name", operationName);

            if (operationValue != null) {
                result.putString("value", operationValue);
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Determines whether the given operation data is a valid known operation
     * @param bundle The bundle with the operation name and value
     * @return True if it is one of the known operations, false otherwise
     */
    private boolean isKnownOperation(Bundle bundle) {
        // Only the name key is matched, against these full strings; the value is never checked.
        String[] knownOperations = {
            "de.d360.android.sdk.v2.sdk.ui.UiOperationsManager.OPERATION_EXECUTE_INTERNAL_DEEPLINK",
            "de.d360.android.sdk.v2.sdk.ui.UiOperationsManager.OPERATION_DISPLAY_IMAGE_OVERLAY",
            "de.d360.android.sdk.v2.sdk.ui.UiOperationsManager.OPERATION_DISPLAY_BANNER"
        };

        boolean isKnownOperation = false;
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            // Null or non-string entries are skipped.
            if (value != null) {
                if (key.equals("name")) {
                    for (String knownOperation : knownOperations) {
                        if (value.equals(knownOperation)) {
                            isKnownOperation = true;
                            break;
                        }
                    }
                }
            }
        }

        return isKnownOperation;
    }

    /**
     * Saves an operation which should be executed at app start
     * @param bundle The bundle with the operation name and value
     */
    public synchronized void saveAppStartOperation(Bundle bundle) {
        // Unknown operations are ignored without notice. Each save overwrites the previous one,
        // and apply writes asynchronously.
        if (isKnownOperation(bundle)) {
            String operationName = bundle.getString("name");
            String operationValue = bundle.getString("value");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("appStartOperationName", operationName)
                    .putString("appStartOperationValue", operationValue)
                    .apply();
        }
    }
}
