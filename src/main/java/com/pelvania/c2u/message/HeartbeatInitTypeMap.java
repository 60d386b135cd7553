/*
 * Protobuf enum lookup that maps a wire number to an Envelope.Action through forNumber, giving
 * null for numbers with no constant.
 */
package com.pelvania.c2u.message;

import com.google.protobuf.Internal;
import com.pelvania.c2u.message.Protocol.Envelope;

class HeartbeatInitTypeMap implements Internal.EnumLiteMap<Envelope.Action> {
    @Override
    public Envelope.Action findValueByNumber(int value) {
        return findType(value);
    }

    public Envelope.Action findType(int value) {
        return Envelope.Action.forNumber(value);
    }
}
