// Stand-in for the echo-cancellation library's settings: full duplex on or off and the camera's
// firmware version they were made for.
package com.icare.echo;

public class EchoCancelConfig {
    public static boolean fullDuplexEnabled;
    public static String firmwareVersion;

    public static void configure(boolean fullDuplex, String deviceFirmwareVersion) {
        fullDuplexEnabled = fullDuplex;
        firmwareVersion = deviceFirmwareVersion;
    }
}
