package com.obderia.constants;

/**
 * Global feature toggle.
 */
public final class Features {

    /**
     * Toggle to enable or disable features.
     */
    public static final boolean enabled = true;
}
