package com.obderia.config;

/**
 * Global feature toggle.
 */
public final class Toggles {

    /**
     * Toggle to enable or disable features.
     */
    public static final boolean enabled = true;
}
