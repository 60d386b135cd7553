package com.sdk.util;

import java.util.UUID;

/**
 * Ids for play sessions and device keys.
 */
public class SessionIdGenerator {

    /** A new random id of 32 hex digits. */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
