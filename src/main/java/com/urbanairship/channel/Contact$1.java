/*
 * Subclass of AttributeEditor built with a null super argument; its c(ArrayList) override does
 * nothing.
 */
package com.urbanairship.channel;

import java.util.ArrayList;

class Contact$1 extends AttributeEditor {
    @Override // com.urbanairship.channel.AttributeEditor
    public final void c(ArrayList arrayList) {
    }

    protected Contact$1() {
        super(null);
    }
}
