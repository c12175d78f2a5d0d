/*
 * Maps each device command to the event number the native session reports and back, and builds the
 * typed DevResult for an incoming event. DeviceConnection.sendCommand uses eventType(cmd) both
 * when sending and when raising a failure event. create() turns an event number back into its
 * command through devCmd() before it chooses a result class. Both directions rest on the same
 * switch, so a command with a special number is found only under that number.
 */
package app.device.connection.result;

import com.obravia.platform.device.result.*;
import com.obravia.platform.device.result.DevResult.DevCmd;

/**
 * Turns a session event into the DevResult of its command. Each command has one event type:
 * connect 1, startVideo 2, startTalk 9, sendSpeakFile 10, setLocalStoreCfg 135, every other
 * command 1000 + its ordinal.
 */
public class ResultFactory {

    /**
     * Every command gets a distinct number, because the special ones are below 1000 and the rest
     * are 1000 plus their ordinal; a command at ordinal 5 gets 1005. Reordering or inserting
     * DevCmd constants changes these numbers.
     */
    public static int eventType(DevCmd cmd) {
        switch (cmd) {
            case connect:
                return 1;
            case startVideo:
                return 2;
            case startTalk:
                return 9;
            case sendSpeakFile:
                return 10;
            case setLocalStoreCfg:
                return 135;
            default:
                return 1000 + cmd.ordinal();
        }
    }

    /**
     * Searches all commands through eventType, so it always agrees with that mapping. Example: 135
     * gives setLocalStoreCfg, but 1000 plus setLocalStoreCfg's ordinal gives null, because that
     * command is numbered 135 instead.
     */
    public static DevCmd devCmd(int eventType) {
        for (DevCmd cmd : DevCmd.values()) {
            if (eventType(cmd) == eventType) {
                return cmd;
            }
        }
        return null;
    }

    /**
     * Null for an event type that names no command. A connect event's status is 0 when the
     * response code is 0, else 1.
     */
    public static DevResult create(int deviceType, int eventType, int responseCode, int connType, String json) {
        DevCmd cmd = devCmd(eventType);
        if (cmd == null) {
            return null;
        }
        // Every result is built for channel 0, since create takes no channel.
        int ch = 0;
        switch (cmd) {
            case connect:
                // Only this case uses connType. Any nonzero response code, such as -1, becomes
                // status 1, so status 11 never comes from here.
                return new ConnectResult(ch, responseCode == 0 ? 0 : 1, responseCode, connType, json);
            case getAlarm:
                return new GetAlarmResult(ch, eventType, responseCode, json);
            case getDevCapability:
                return new GetDevCapabilityResult(ch, eventType, responseCode, json);
            case getDevInfo:
                return new GetDevInfoResult(ch, eventType, responseCode, json);
            case getDevParamInfo:
                return new GetDevParamInfoResult(ch, eventType, responseCode, json);
            case getDevChnNum:
                return new GetDevChnNumResult(ch, eventType, responseCode, json);
            case getDevNightSwitch:
                return new GetDevNightSwitchResult(ch, eventType, responseCode, json);
            case getDevRecordDuration:
                return new GetDevRecordDurationResult(ch, eventType, responseCode, json);
            case getAudioDetect:
                return new GetAudioDetectResult(ch, eventType, responseCode, json);
            case getMotionDetect:
                return new GetMotionDetectResult(ch, eventType, responseCode, json);
            case getDevTemperature:
                return new GetTempResult(ch, eventType, responseCode, json);
            case setDevTemperature:
                return new SetTemperatureResult(ch, eventType, responseCode, json);
            case getHumidity:
                return new GetHumidityResult(ch, eventType, responseCode, json);
            case getDevWbgt:
                return new GetDevWbgtResult(ch, eventType, responseCode, json);
            case getTempHumWbgt:
                return new GetTempHumWbgtResult(ch, eventType, responseCode, json);
            case getDevWifiList:
                return new GetDevWifiListResult(ch, eventType, responseCode, json);
            case getFileForMonth:
                return new GetFileForMonthResult(ch, eventType, responseCode, json);
            case getGatewayVolume:
                return new GetGatewayVolumeResult(ch, eventType, responseCode, json);
            case getTimeInfo:
                return new GetTimeInfoResult(ch, eventType, responseCode, json);
            case resetDevTime:
                return new ResetDevTimeResult(ch, eventType, responseCode, json);
            // an SD info reply carries the same card sizes, and is read as a format reply
            case getDevSdInfo:
            // Both cases give a result whose command is formatDevSdCard, because FormatDevSdResult
            // fixes that command; a listener cannot tell the two replies apart by the result's
            // command.
            case formatDevSdCard:
                return new FormatDevSdResult(ch, eventType, responseCode, json);
            case setUpdate:
                return new SetUpdateResult(ch, eventType, responseCode, json);
            case getUpgradeStatus:
                return new GetUpgradeStatusResult(ch, eventType, responseCode, json);
            case download:
                return new DownloadResult(ch, eventType, responseCode, json);
            case setLocalStoreCfg:
                return new SetLocalStoreCfgResult(ch, eventType, responseCode, json);
            case getSubDeviceInfo:
                return new GetSubDeviceInfoResult(ch, eventType, responseCode, json);
            case getAutoUpgrade:
                return new GetAutoUpgradeResult(ch, eventType, responseCode, json);
            case getDoorbellBellsParam:
                // These two result classes take no channel argument.
                return new GetDoorbellBellsParamResult(eventType, responseCode, json);
            case getStationBellsParam:
                return new GetStationBellsParamResult(eventType, responseCode, json);
            case getNvrRecFile:
                return new GetNvrRecFileResult(ch, eventType, responseCode, json);
            case getRecDayEventList:
                return new GetRecDayEventListResult(ch, eventType, responseCode, json);
            case getRecDayEventRefresh:
                return new GetRecDayEventRefreshResult(ch, eventType, responseCode, json);
            case keepAlive:
                return new KeepAliveResult(ch, eventType, responseCode, json);
            // Commands without a typed result still get a plain DevResult carrying their command,
            // response code and json.
            default:
                return new DevResult(ch, cmd, eventType, responseCode, json);
        }
    }
}
