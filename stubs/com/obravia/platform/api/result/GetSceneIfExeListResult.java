/*
 * Stand-in for the maker's platform API (cannot be had): the answer to getSceneIfExeList.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import iot.platform.scene.api.entity.SceneIfSensor;

public class GetSceneIfExeListResult extends PlatResult {
    public final List<SceneIfSensor> ifSensorList = new ArrayList<>();

    public GetSceneIfExeListResult(int responseCode) {
        super(PlatCmd.getSceneIfExeList, responseCode);
    }
}
