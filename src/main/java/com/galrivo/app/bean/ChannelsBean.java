/*
 * Holds an id, a name and a video flag. The flag's accessors are isVideo and setVideo, so its bean
 * property is named video.
 */
package com.galrivo.app.bean;

public class ChannelsBean {
    private int id;
    private String name;
    private boolean isVideo; //视频频道

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
