/*
 * Stateless result that rules return when the input passes; its status is always SUCCESS.
 */
package de.ralmetra.app.android.ui.validation;

public class ValidationSuccess implements ValidationResult {

    @Override
    public final Status getStatus() {
        return Status.SUCCESS;
    }
}
