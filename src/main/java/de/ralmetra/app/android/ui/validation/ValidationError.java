/*
 * Represents a failed validation: either a real error with a Cause and an optional length limit,
 * or a suppressed error with no cause that still reports ERROR status. Instances compare by value
 * over cause, suppressed flag and length.
 */
package de.ralmetra.app.android.ui.validation;

public class ValidationError implements ValidationResult {

    public static ValidationError createSuppressed() {
        // A length of -1 marks that no length limit applies to the error.
        return new ValidationError(null, true, -1);
    }

    public static ValidationError createError(Cause cause) {
        return new ValidationError(cause, false, -1);
    }

    public static ValidationError createErrorWithLength(Cause cause, int length) {
        return new ValidationError(cause, false, length);
    }

    public final Cause cause;
    public final boolean suppressed;
    public final int length;

    public ValidationError(Cause cause, boolean suppressed, int length) {
        // Only suppressed errors may lack a cause; any other null cause is rejected here.
        if (cause == null && !suppressed) {
            throw new IllegalStateException("A validation error that is not suppressed requires a" +
                    " cause. The passed cause was null");
        }

        this.cause = cause;
        this.suppressed = suppressed;
        this.length = length;
    }

    @Override
    public final Status getStatus() {
        return Status.ERROR;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ValidationError that = (ValidationError) obj;
        return length == that.length &&
                suppressed == that.suppressed &&
                cause == that.cause;
    }

    @Override
    public final int hashCode() {
        // For example, a suppressed error hashes to (31 * -1 + 0) * 31 + 1 = -960.
        int result = cause != null ? cause.hashCode() : 0;
        return (31 * length + result) * 31 + (suppressed ? 1 : 0);
    }
}
