package com.ad4screen.sdk.common;

/** Stand-in: a key/value replaced in SDK message templates. */
public class TemplateParam {
    public final String key;
    public final String value;

    public TemplateParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
