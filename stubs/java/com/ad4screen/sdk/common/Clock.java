package com.ad4screen.sdk.common;

import java.util.Date;

/** Stand-in: the SDK's clock. */
public class Clock {
    private static final Clock instance = new Clock();

    public static Clock getInstance() {
        return instance;
    }

    public Date getCurrentTime() {
        return new Date();
    }
}
