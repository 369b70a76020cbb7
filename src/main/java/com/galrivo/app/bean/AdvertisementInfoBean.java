/*
 * Serializable set of four string fields, one for each ad layout: video, group diagram, big
 * picture and small graph. The fields start with capital letters while the accessors use getX and
 * setX names. A mapper that binds by field name therefore sees Video rather than video.
 */
package com.galrivo.app.bean;

import java.io.Serializable;

public class AdvertisementInfoBean implements Serializable{

    /**
     * Each value is a plain string with no format checked here; null until set.
     */
    private String Video;
    private String GroupDiagram;
    private String BigPicture;
    private String SmallGraph;

    public String getVideo() {
        return Video;
    }

    public void setVideo(String Video) {
        this.Video = Video;
    }

    public String getGroupDiagram() {
        return GroupDiagram;
    }

    public void setGroupDiagram(String GroupDiagram) {
        this.GroupDiagram = GroupDiagram;
    }

    public String getBigPicture() {
        return BigPicture;
    }

    public void setBigPicture(String BigPicture) {
        this.BigPicture = BigPicture;
    }

    public String getSmallGraph() {
        return SmallGraph;
    }

    public void setSmallGraph(String SmallGraph) {
        this.SmallGraph = SmallGraph;
    }
}
