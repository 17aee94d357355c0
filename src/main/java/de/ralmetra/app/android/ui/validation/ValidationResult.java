/*
 * Result of a rule; getStatus tells success from error without type checks.
 */
package de.ralmetra.app.android.ui.validation;

public interface ValidationResult {

    enum Status {
        SUCCESS,
        ERROR
    }

    Status getStatus();

}
