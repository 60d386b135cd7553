/*
 * Constant key names for tracker values kept in preferences: the played count, a cookie id,
 * geography and a geography time value.
 */
package com.sdk.prefs;

public class TrackerKeys {

    /**
     * 播放次数 Key
     */
    public static final String PLAYED_COUNT_KEY = "_GVD_TRACKER_PlayedCountKey";

    /**
     * CookieIDKey
     */
    public static final String COOKIE_ID_KEY = "_GVD_TRACKER_CookieIDKey";

    /**
     * GeographyKey
     */
    public static final String GEOGRAPHY_KEY = "_GVD_TRACKER_GeographyKey";

    /**
     * GeoGraphyTimeKey
     */
    public static final String GEO_GRAPHY_TIME_KEY = "_GVD_TRACKER_GeoGraphyTimeKey";

}
