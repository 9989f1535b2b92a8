/*
 * Holds static lookup arrays shared across the app: language codes, server base addresses and a
 * fallback list, map provider names, alarm kinds and drawable ids for support icons.
 */
package app.constants;

import uz.royaltaxi.driver.R;

public abstract class AppConstants {

    /**
     * Unlike the other entries, the first one, "sys", is not a two-letter code.
     */
    public static final String[] languageCodes = {"sys", "ru", "ca", "az", "en", "tr", "ka", "ro", "ky", "md", "pl", "kk", "uz"};
    public static final String[] apiUrls = new String[]{"https://server1.company.example:3443", "https://server2.company.example:3443", "https://client.company.example"};
    public static final String[] mapProviders = {"Google", "OSM"};
    public static final String[] alarmTypes = {"distance", "panic"};
    public static final String[] fallbackApiUrls = new String[]{"https://server1.company.example:3443", "https://server2.company.example:3443", "https://client.company.example"};
    public static final Integer[] supportIcons = {Integer.valueOf(R.drawable.support_app_sm), Integer.valueOf(R.drawable.youtube_icon), Integer.valueOf(R.drawable.telegram_icon), Integer.valueOf(R.drawable.support_gp)};
}
