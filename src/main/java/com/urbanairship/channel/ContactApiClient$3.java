/*
 * Same body as ContactApiClient$2: null when UAHttpStatusUtil.b(i) is false, otherwise JsonValue
 * calls keyed by "contact_id", then a new, stateless ContactIdentity.
 */
package com.urbanairship.channel;

import com.urbanairship.http.ResponseParser;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import com.urbanairship.util.UAHttpStatusUtil;

import java.util.Map;

class ContactApiClient$3 implements ResponseParser<ContactIdentity> {
    ContactApiClient$3() {
    }

    @Override
    public final Object a(Map map, String str, int i) throws JsonException {
        if (!UAHttpStatusUtil.b(i)) {
            return null;
        }
        JsonValue.o(str).n().f("contact_id").j();
        return new ContactIdentity();
    }
}
