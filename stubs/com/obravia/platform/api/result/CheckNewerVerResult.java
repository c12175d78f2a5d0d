/*
 * Stand-in for the maker's platform API (cannot be had): the answer to checkNewerVer.
 */
package com.obravia.platform.api.result;

public class CheckNewerVerResult extends PlatResult {
    public String version;
    public String url;
    /** MD5 and size of the firmware file when the url names a local file, else empty and 0. */
    public String MD5 = "";
    public long fileSize;

    public CheckNewerVerResult(int responseCode) {
        super(PlatCmd.checkNewerVer, responseCode);
    }
}
