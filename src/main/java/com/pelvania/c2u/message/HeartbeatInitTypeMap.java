package com.pelvania.c2u.message;

import com.a.a.h;
import com.pelvania.c2u.message.Protocol.Envelope;

class HeartbeatInitTypeMap implements h.b_2 {
    @Override
    public h.a_2 b(int value) {
        // Delegates to findType so the number resolves to an Envelope.Action.
        return findType(value);
    }

    public Envelope.Action findType(int value) {
        return Envelope.Action.forNumber(value);
    }
}
