package de.ralmetra.app.android.validation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ValidationUtils {


    /**
     * Builds the error message used for displaying.
     * This is the actual text shown to the user with every necessary information.
     *
     * @param errors containing errors with cause and argument.
     * @param args   the arguments, that will be inserted into the placeholders of the messages.
     * @return builds the error message as full text that is then shown to the user.
     */
    public static String buildErrorMessage(Context context, List<ValidationError> errors, Object... args) {
        // Returns "" when errors is null or nothing remains after filtering. The joined text goes
        // through String.format with args at the end, so a literal % in any message is read as a
        // format specifier.
        StringBuilder builder = new StringBuilder("");

        if (errors == null) {
            return builder.toString();
        }

        List<ValidationError> validationErrors = new ArrayList<>();

        for (ValidationError error : errors) {
            // Suppressed and cause-less errors are dropped. A null element in errors would throw
            // here.
            boolean isNotSuppressed = !error.isSuppressed();
            boolean isNotUseless = error.getCause() != null;
            if (isNotSuppressed && isNotUseless) {
                validationErrors.add(error);
            }
        }


        for (int i = 0; i < validationErrors.size(); i++) {
            ValidationError validationError = validationErrors.get(i);
            Cause cause = validationError.getCause();
            Objects.requireNonNull(cause); //guaranteed by code above
            if (validationError.getArgument() > -1) {
                builder.append(context.getString(cause.getMessageRes(), validationError.getArgument()));
            } else {
                builder.append(context.getString(cause.getMessageRes()));
            }

            // Add next cause message a newline.
            if (i < validationErrors.size() - 1) {
                // "<br>" is an HTML line break, so the text is meant for HTML rendering.
                builder.append("<br>");
            }
        }

        //inserts the given arguments into the placeholders
        return String.format(builder.toString(), args);
    }
}
