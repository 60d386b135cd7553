package com.obderia.constants;

/**
 * Contains permission strings.
 */
public final class Permissions {


    /**
     * Contains providers permissions.
     */
    public static final class ProviderPermissions {
    	
        /**
         * Permission for write access to providers.
         */
        public static final String WRITE_PROVIDERS_PERMISSION = "io.vov.vitamio.permission.WRITE_PROVIDERS";

        /**
         * Permission for receiving messages.
         */
        public static final String RECEIVE_MESSAGES_PERMISSION = "io.vov.vitamio.permission.RECEIVE_MESSAGES";
    }

    /**
     * Contains permission groups.
     */
    public static final class PermissionGroups {

        /**
         * Tools permission group.
         */
        public static final String TOOLS_PERMISSION_GROUP = "io.vov.vitamio.permission-group.TOOLS";
    }
}
