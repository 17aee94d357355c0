// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): a failed Conversations call.
package com.bazaarvoice.bvandroidsdk;

import java.util.Collections;
import java.util.List;

public class ConversationsException extends Exception {
    private final List<Error> errors;

    ConversationsException(String message, Throwable cause) {
        super(message, cause);
        this.errors = Collections.emptyList();
    }

    private ConversationsException(String message, List<Error> errors) {
        super(message);
        this.errors = errors;
    }

    public static ConversationsException withRequestErrors(List<Error> errors) {
        StringBuilder message = new StringBuilder("Request errors:");
        for (Error error : errors) {
            message.append(' ').append(error.getCode()).append(": ").append(error.getMessage()).append(';');
        }
        return new ConversationsException(message.toString(), errors);
    }

    public List<Error> getErrors() {
        return errors;
    }
}
