/*
 * Holds no state; instances come from its empty public constructor.
 */
package com.urbanairship.channel;

class ContactIdentity {
    public ContactIdentity() {
    }
}
