package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 风险披露的视频
 */
public class VideoInfo implements Serializable {
}
