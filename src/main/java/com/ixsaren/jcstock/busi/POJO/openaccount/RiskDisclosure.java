/*
 * Groups a list of TextInfo entries, one PeopleInfo and one VideoInfo into a single serializable
 * object. Each part is set and read on its own and may be null, and the text list is returned by
 * reference, not copied.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

public class RiskDisclosure implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<TextInfo> textInfo;
    private PeopleInfo peopleInfo;
    private VideoInfo videoInfo;

    public PeopleInfo getPeopleInfo() {
        return peopleInfo;
    }

    public List<TextInfo> getTextInfo() {
        return textInfo;
    }


    public void setPeopleInfo(PeopleInfo peopleInfo) {
        this.peopleInfo = peopleInfo;
    }

    public void setTextInfo(List<TextInfo> textInfo) {
        this.textInfo = textInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
