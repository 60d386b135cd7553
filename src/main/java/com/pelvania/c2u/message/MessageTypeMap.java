package com.pelvania.c2u.message;

import com.google.protobuf.Internal;
import com.pelvania.c2u.message.Protocol.MessageType;

class MessageTypeMap implements Internal.EnumLiteMap<MessageType> {
    @Override
    public MessageType findValueByNumber(int value) {
        // Delegates to findType so the number resolves to a MessageType.
        return findType(value);
    }

    public MessageType findType(int value) {
        return MessageType.forNumber(value);
    }
}
