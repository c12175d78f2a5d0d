package com.zaldefen.ulifeplus.util;

import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.zaldefen.ulifeplus.entity.DevCap;

/**
 * Reads a device's capability bits: bit 0 mic, 1 speaker, 2 mic switch, 3 PTZ, 4 lullaby,
 * 5 temperature, 6 camera switch, 7 LED switch, 8 SD card, 9 SD recording, 10 motion detection,
 * 11 sound detection, 12 night vision, 13 PIR, 14 light, 15 doorbell LED, 16 doorbell ring,
 * 17 stream password, 18 time zone, 19 Alexa skills, 20 Echo, 21 Echo Show, 22 Google Home.
 */
public class DevCapabilityParser {

    public static DevCap parse(String deviceId, GetDevCapabilityResult result) {
        long c = result.deviceCap;
        DevCap cap = new DevCap();
        cap.deviceId = deviceId;
        cap.capability = c;
        cap.hasMic = bit(c, 0);
        cap.hasSpeaker = bit(c, 1);
        cap.isSupportMicSw = bit(c, 2);
        cap.hasPtz = bit(c, 3);
        cap.isSupportLullaby = bit(c, 4);
        cap.hasTemp = bit(c, 5);
        cap.isSupportCamSw = bit(c, 6);
        cap.isSupportLedSw = bit(c, 7);
        cap.hasSdCard = bit(c, 8);
        cap.isSupportRecord = bit(c, 9);
        cap.hasMotionDetection = bit(c, 10);
        cap.hasVoiceDetection = bit(c, 11);
        cap.hasNightVison = bit(c, 12);
        cap.hasPir = bit(c, 13);
        cap.hasLightFlag = bit(c, 14);
        cap.isSupportDoorbellLed = bit(c, 15);
        cap.isSupportDoorbellRing = bit(c, 16);
        cap.isSupportStreamPsw = bit(c, 17);
        cap.isSupportTimeZone = bit(c, 18);
        cap.isSupportAlexaSkills = bit(c, 19);
        cap.isSupportEhco = bit(c, 20);
        cap.isSupportShow = bit(c, 21);
        cap.isSupportGoogleHome = bit(c, 22);
        cap.talkType = result.talkType;
        cap.httpsSupport = result.httpsSupport;
        cap.stationBells = result.stationBells;
        return cap;
    }

    private static boolean bit(long bits, int n) {
        return (bits >> n & 1) == 1;
    }
}
