/*
 * Stand-in for the maker's platform API (cannot be had): a sensor that triggers an IoT scene.
 */
package iot.platform.scene.api.entity;

public class SceneIfSensor {
    public String subId;
}
