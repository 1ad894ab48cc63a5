// Stand-in for Cosmic.
package kd.bos.entity;

public class AppMetadataCache {
    public static AppInfo getAppInfo(String number) { return new AppInfo(number); }
}
