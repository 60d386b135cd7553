package com.selvezo.cpcnet;

/**
 * Holds the permission string that guards C2D messages.
 */
public final class CloudMessageConstants {
	/**
	 * Permission names
	 */
	public static final class Permission {
		/**
		 * C2D message permission name
		 */
		public static final String name = "com.pelvania.c2u.permission.C2D_MESSAGE";
	}
}
