/*
 * Stand-in for the maker's platform API (cannot be had): the newer firmware the platform holds
 * for a device.
 */
package sdk.core.lib.platform.entity;

public class QueryVersionInfo {
    /** The device; uid and deviceUid are the same value. */
    public String uid;
    public String deviceUid;
    public String version;
    public String url;
    /** Whether the platform knows of an upgrade under way. */
    public boolean upgrading;
}
