package com.pelvania.c2u.message;

import com.a.a.h;
import com.pelvania.c2u.message.Protocol.Format;

class InfoTypeMap implements h.b_2 {
    @Override
    public h.a_2 b(int value) {
        // Delegates to findType so the number resolves to a Format.
        return findType(value);
    }

    public Format findType(int value) {
        return Format.forNumber(value);
    }
}
