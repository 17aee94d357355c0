/*
 * AirshipComponent subclass constructed with two null arguments, whose a() returns the constant 9.
 */
package com.urbanairship.channel;

import com.urbanairship.AirshipComponent;

public class Contact extends AirshipComponent {
    @Override // com.urbanairship.AirshipComponent
    public final int a() {
        return 9;
    }

    protected Contact() {
        super(null, null);
    }
}
