/*
 * Protobuf enum lookup that converts a wire number to a Format constant through forNumber, giving
 * null when the number is unknown.
 */
package com.pelvania.c2u.message;

import com.google.protobuf.Internal;
import com.pelvania.c2u.message.Protocol.Format;

class InfoTypeMap implements Internal.EnumLiteMap<Format> {
    @Override
    public Format findValueByNumber(int value) {
        return findType(value);
    }

    public Format findType(int value) {
        return Format.forNumber(value);
    }
}
