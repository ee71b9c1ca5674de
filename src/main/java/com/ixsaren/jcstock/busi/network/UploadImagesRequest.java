/*
 * Posts a list of image items to the upload path, wrapped with the base-class header in a JSON
 * map; replies go to the UploadImageResponse listener.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.ImageItem;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class UploadImagesRequest extends GzipRequest{
    private static final String uploadPath = "/user/uploadimages";

    private ImageItem.ImageItemList imageList;

    public UploadImagesRequest(UploadImageResponse listener,
                               ImageItem.ImageItemList imageList,BaseRequestParams userInfo) {
        super(uploadPath, listener,  userInfo);
        this.userInfo =userInfo;
        this.imageList = imageList;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        Map<String, Object> payload = new HashMap<>();
        payload.put("header", header);
        // The image list goes under "request_data" as it was given; none of its fields are changed
        // here.
        payload.put("request_data", imageList);
        return toJson(payload);
    }
}
