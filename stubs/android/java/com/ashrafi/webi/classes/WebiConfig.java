// Stand-in for the Webi HTTP library (com.ashrafi.webi), which no registry serves: own code
// written from this app's calls.
package com.ashrafi.webi.classes;

/** Process-wide settings: the URL that each new Webi starts with. */
public class WebiConfig {
    private static final WebiConfig INSTANCE = new WebiConfig();

    private volatile String defaultUrl;

    public static WebiConfig init() {
        return INSTANCE;
    }

    public void setDefaultUrl(String url) {
        defaultUrl = url;
    }

    String getDefaultUrl() {
        return defaultUrl;
    }
}
