/*
 * Declares a package-private class whose only member is an empty constructor.
 */
package com.urbanairship.channel;

class ContactApiClient {

    ContactApiClient() {
    }
}
