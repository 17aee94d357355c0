package de.ralmetra.app.android.business.persistence;

import java.util.Date;

/**
 * Provides the current time.
 */
public interface TimeProvider {

    /**
     * @return the current time in milliseconds.
     */
    long currentTimeMillis();

    /**
     * @return the current date and time.
     */
    Date currentDate();
}
