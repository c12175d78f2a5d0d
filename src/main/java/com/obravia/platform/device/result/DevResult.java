/*
 * Defines the common result object that device command callbacks produce: a DevCmd tag, a channel,
 * an event type, a response code and the raw JSON reply. The constructor stores these values,
 * creates a Gson instance and then calls the parserJson hook, which does nothing here. Subclasses
 * override that hook to map the JSON into their own public fields. Callers read the shared values
 * through the getters and the decoded values through each subclass's fields.
 */
package com.obravia.platform.device.result;

import com.google.gson.Gson;

public class DevResult {
    /**
     * Command identifiers; each result subclass passes one fixed constant to the base constructor,
     * and toString prints the constant's name as written, e.g. getAutoUpgrade.
     */
    public enum DevCmd {
        connect,
        closeConnect,
        release,
        startVideo,
        startNvrVideo,
        stopVideo,
        stopNvrVideo,
        startAudio,
        stopAudio,
        startTalk,
        sendSpeakFile,  // 发送语音文件
        sendTalkData,   // 发送语音数据
        stopTalk,
        startRecPlay,
        getStreamQuailty,
        setStreamQuality,
        ptz,
        getDevCapability,
        getDevTemperature,
        setDevTemperature,
        modifyStreamPsw,
        setStreamPsw,
        getStreamPsw,
        setClientType,    //手机接入类型
        upload,
        download,
        cancelDownloadFile,
        getFileForMonth,
        getFileForDay,
        deleteFileFromDev,
        getDevParamInfo,
        setDevRecord,
        setVideoMode,
        getTimeInfo,
        resetDevTime,
        setWifiInfo,
        getWifiInfo,
        getDevSdInfo,
        formatDevSdCard,
        getMotionDetect,
        setMotionDetect,
        getPirDetect,
        setPirDetect,
        getAudioDetect,
        setAudioDetect,
        setUpdate,
        cancelUpdate,
        getDevSwitch,
        getAlarm,
        getDevInfo,
        setLightSwitch,
        startDevRing,
        stopDevRing,
        getDevRing,
        setDevRing,
        getLightTime,
        setLightTime,
        devReset,
        getLightState,
        setDevSwitch,
        setDevMicSwitch,
        setDevLedSwitch,
        setDevNightSwitch,
        getDevNightSwitch,
        setDevNtscPal,  // 设置制式
        getDevWifiList,
        //定时指令
        setLightTimeInfo,
        getLightTimeInfo,

        createDevChn,
        getDevChnNum,
        createRecPlayChn,
        closeRecPlayChn,
        recStreamCtrl,
        getNvrRecFile,
        getDevRecordDuration,
        setDevRecordDuration,
        getBatteryLevel,
        getNetlinkSignal,
        checkDoorCamStatus,
        setHumidity,
        getHumidity,
        setDevWbgt,
        getDevWbgt,
        getTempHumWbgt,
        setTempHumWbgt,

        getAllRecordList,   //获取所有的录像列表
        getAllAlarmList,    //获取所有报警录像列表
        getRefreshRecordList,   //刷新录像列表
        getRefreshAlarmRecordList,  //刷新报警录像列表
        setLocalStoreCfg,
        setLocalStoreStop,
        getRefreshOldestTime,

        //喂食器
        setManualFeed,
        getManualFeed,
        getFeedRemain,
        setAutoFeedPlan,
        getAutoFeedPlan,
        setBowlSetting,
        getBowlSetting,
        setDeductWeight,
        setFeedCalibration,
        setBowlSwitch,
        addNewIotSensor,
        deleteIotSensor,
        setIotSensorState,
        getIotSensorState,
        setPrepareNewIotSensor,
        setCheckNewIotSensor,
        pairIotStrobeSiren,
        stopIotStrobeSiren,
        setIotStrobeSirenState,
        getIotStrobeSirenState,
        stopIotSensorAlarm,
        setTlightSwitch,
        getTlightSwitch,
        getTlightStatus,
        setVoiceOperatedSwitch,
        getVoiceOperatedSwitch,
        setTlightTime,
        getTlightTime,
        setProjectionLight,
        iotGetState,
        iotSetSwitch,
        iotSetTimeing,
        iotGetTimeing,
        iotSetCountDown,
        iotGetTimeingTotal,
        iotGetCountdown,
        iotSetReset,
        iotDelTimeing,
        iotValidTimeing,
        iotDelCountdown,
        setDeleteAllSensor,
        getStreamBitRateLevel,
        setStreamBitRateLevel,
        getCameraSigno,
        setCryAlarmInfo,
        getCryAlarmInfo,
        setStillCamTime,
        getStillCamTime,
        setSnapDistance,
        getSnapDistance,
        setSoundLightAlarm,
        getSoundLightAlarm,
        getSoundLightAlarmManual,
        setChannelPirdetect,
        getChannelPirdetect,
        setDoorbellRingRemind,
        setDoorbellLedRemind,
        getSubDeviceInfo,
        setGatewayVolume,
        getGatewayVolume,
        deleteDeviceRecordFileByTime,  //按时间删除设备端档录像
        addSubDeviceSuccessfulMsg,  // 添加门铃成功消息
        deleteSubDeviceSuccessfulMsg, // 删除门铃成功消息
        setStationBells,  // 设置来电铃声
        setDoorbellLed,
        setDoorbellDells,
        setDoorbellVolume,
        setDoorbellRemoveAlarm,
        setDoorbellLowPower,
        setDoorbellPir,
        setDoorbellPirSensitivity,
        setDoorbellPirRecderuration,
        setDoorbellPirRecblank,
        setDoorbellBandwidth,

        getUpgradeInfo,
        getUpgradeStatus,
        getSmdAlarm,
        setSmdAlarm,
        getSmdObjAlarm,
        setSmdObjAlarm,
        aiSetFaceBack,
        aiStoreFaceImage,
        aiGetRelationList,
        aiGetEveryBody,
        aiDeleteFace,
        setPushAlarmInterval,
        getPushAlarmInterval,
        getRecDayList,
        getRecDayEventList,
        getRecDayEventRefresh,
        openRecJpeg,    // 开启视频截图功能
        closeRecJpeg,   // 关闭视频截图功能
        getRecJpeg,     // 获取视频截图
        setAutoUpgrade,
        getAutoUpgrade,
        getStationBellsParam,
        getDoorbellBellsParam,
        keepAlive,
        localStorageLeave //本地录像时目前是否在其他界面的状态通知
    }

    /**
     * Set once in the constructor; the subclasses shown each pass a fixed constant.
     */
    protected DevCmd platCmd;
    protected int responseCode;// 错误返回码
    /**
     * Raw reply text, stored before parsing starts, so it is still available when a subclass
     * parser returns early or fails.
     */
    protected String mJson;
    protected int eventType;// 事件类型
    /**
     * Created per instance before parserJson runs, so subclass parsers can use it from inside the
     * constructor.
     */
    protected Gson gson;
    protected int channel;

    /**
     * Assigns every field first and parses last, because parserJson runs during construction and
     * needs gson and the base values already set, such as responseCode in KeepAliveResult.
     */
    public DevResult(int channel, DevCmd platCmd, int eventType, int responseCode, String json) {
        this.channel = channel;
        this.platCmd = platCmd;
        this.responseCode = responseCode;
        this.eventType = eventType;
        this.mJson = json;
        this.gson = new Gson();
        // This runs before the subclass constructor body and before subclass field initializers,
        // so any subclass field that parserJson fills must not carry an explicit initializer, or
        // that initializer would overwrite the parsed value after super returns.
        this.parserJson(json);
    }

    /**
     * Empty default for replies that need no decoding; a plain DevResult, or a subclass that does
     * not override this, keeps only the raw JSON and the header values.
     */
    protected void parserJson(String json) {

    }

    public int getChannel() {
        return channel;
    }

    public DevCmd getDevCmd() {
        return platCmd;
    }

    public int getEventType() {
        return eventType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        // Debug summary of the command, response code, raw JSON and event type; the channel and
        // any parsed subclass fields are not included.
        return "DevResult [platCmd=" + platCmd + ", responseCode="
                + responseCode + ", mJson=" + mJson
                + ", eventType=" + eventType
                + "]";
    }
}
