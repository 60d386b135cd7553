package com.pelvania.c2u.message;

import com.a.a.h;
import com.pelvania.c2u.message.Protocol.MessageType;

class MessageTypeMap implements h.b_2 {
    @Override
    public h.a_2 b(int value) {
        // Delegates to findType so the number resolves to a MessageType.
        return findType(value);
    }

    public MessageType findType(int value) {
        return MessageType.forNumber(value);
    }
}
