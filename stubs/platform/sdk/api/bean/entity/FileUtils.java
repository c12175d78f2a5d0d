/*
 * Stand-in for the maker's platform API (cannot be had): one sub-device that a device reports,
 * as querySubDevReport answers it (the maker's SDK names the class so).
 */
package platform.sdk.api.bean.entity;

public class FileUtils {
    public String subDevId;
    public String name;
}
