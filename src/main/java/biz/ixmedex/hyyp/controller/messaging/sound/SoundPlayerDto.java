/*
 * Serializable holder for a sound's name, vibrate flag, volume and uri, with a getter and setter
 * for each field and a toString that prints all four.
 */
package biz.ixmedex.hyyp.controller.messaging.sound;

import java.io.Serializable;

public class SoundPlayerDto implements Serializable {

    /**
     * The fields use boxed types, so each stays null until its setter is called, and toString then
     * prints null for it.
     */
    private String name;
    private Boolean vibrate;
    private Float volume;
    private String uri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getVibrate() {
        return vibrate;
    }

    public void setVibrate(Boolean vibrate) {
        this.vibrate = vibrate;
    }

    public Float getVolume() {
        return volume;
    }

    public void setVolume(Float volume) {
        this.volume = volume;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "SoundPlayerDto{" +
                "name='" + name + '\'' +
                ", vibrate=" + vibrate +
                ", volume=" + volume +
                ", uri='" + uri + '\'' +
                '}';
    }
}
