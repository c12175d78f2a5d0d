/*
 * Stand-in for the maker's platform API (cannot be had): the answer to getSceneTaskList.
 */
package com.obravia.platform.api.result;

import java.util.ArrayList;
import java.util.List;

import iot.platform.scene.api.entity.SceneTask;

public class GetSceneTaskListResult extends PlatResult {
    public final List<SceneTask> sceneTaskList = new ArrayList<>();

    public GetSceneTaskListResult(int responseCode) {
        super(PlatCmd.getSceneTaskList, responseCode);
    }
}
