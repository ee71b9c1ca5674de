package com.ixsaren.gallery;

import com.ixsaren.jcstock.busi.POJO.ImageItem;

/**
 * A picture entry. A path of "addmore" marks the add-picture placeholder.
 */
public class PictureItem {

    public String uriPrefix = "file://";
    public String path;
    public ImageItem imageItem;
}
