/*
 * ResponseParser for contact responses: it returns null when UAHttpStatusUtil.b(i) is false.
 * Otherwise it runs the body string through JsonValue calls keyed by "contact_id" and
 * "is_anonymous" and returns a new ContactIdentity that carries none of those values. A
 * JsonException from those calls propagates to the caller.
 */
package com.urbanairship.channel;

import com.urbanairship.http.ResponseParser;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import com.urbanairship.util.UAHttpStatusUtil;

import java.util.Map;

class ContactApiClient$1 implements ResponseParser<ContactIdentity> {
    ContactApiClient$1() {
    }

    @Override
    public final Object a(Map map, String str, int i) throws JsonException {
        Boolean bool = null;
        if (!UAHttpStatusUtil.b(i)) {
            return null;
        }
        JsonValue.o(str).n().f("contact_id").j();
        Object value = JsonValue.o(str).n().f("is_anonymous").a;
        if (value != null && (value instanceof Boolean)) {
            bool = (Boolean) value;
        }
        bool.booleanValue();
        return new ContactIdentity();
    }
}
