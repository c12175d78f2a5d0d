/*
 * Stand-in for the maker's platform API (cannot be had): an IoT scene of a device.
 */
package iot.platform.scene.api.entity;

public class SceneTask {
    public int sceneId;
    /** 1 enabled, 0 disabled. */
    public int status;
}
