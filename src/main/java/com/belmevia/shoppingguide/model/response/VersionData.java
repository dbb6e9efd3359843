/*
 * Payload of app/version with two Version entries, old and pro. Each entry gives a version name,
 * an integer version code and a url.
 */
package com.belmevia.shoppingguide.model.response;

public class VersionData {
    private Version old, pro;

    public Version getOld() { return old; }
    public Version getPro() { return pro; }

    public static class Version {
        private String version_name, url;
        private int version_code;

        public String getVersion_name() { return version_name; }
        public int getVersion_code() { return version_code; }
        public String getUrl() { return url; }
    }
}
