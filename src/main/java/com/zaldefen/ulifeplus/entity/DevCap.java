package com.zaldefen.ulifeplus.entity;

/**
 * What a device can do, read from its capability bits by DevCapabilityParser.
 */
public class DevCap {
    public String deviceId;
    /** The bits as the device sent them. */
    public long capability;
    public boolean hasMic;
    public boolean hasSpeaker;
    public boolean isSupportMicSw;
    public boolean hasPtz;
    public boolean isSupportLullaby;
    public boolean hasTemp;
    public boolean isSupportCamSw;
    public boolean isSupportLedSw;
    public boolean hasSdCard;
    public boolean isSupportRecord;
    public boolean hasMotionDetection;
    public boolean hasVoiceDetection;
    public boolean hasNightVison;
    public boolean hasPir;
    public boolean hasLightFlag;
    public boolean isSupportDoorbellLed;
    public boolean isSupportDoorbellRing;
    public boolean isSupportStreamPsw;
    public boolean isSupportTimeZone;
    public boolean isSupportAlexaSkills;
    public boolean isSupportEhco;
    public boolean isSupportShow;
    public boolean isSupportGoogleHome;
    /** 2 full duplex, 1 half duplex, 0 none. */
    public int talkType;
    public int httpsSupport;
    public int stationBells;
}
