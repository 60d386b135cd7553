/*
 * Holds one compile-time boolean constant, set to true.
 */
package com.selvezo.cpcnet;

public final class FeatureFlags {
    public static final boolean ENABLED = true;
}
