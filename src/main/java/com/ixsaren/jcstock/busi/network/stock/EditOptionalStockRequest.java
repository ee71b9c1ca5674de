/*
 * Sends an EditStockListInfo to the optional stock edit path, wrapped under request_data with the
 * header from buildHeader. Replies go to a DefaultResponse, which reports only the header's code
 * and error text.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.EditStockListInfo;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class EditOptionalStockRequest extends GzipRequest {

    private EditStockListInfo editParam;

    private static final String PATH = "/stock/editOptionalStock";

    public EditOptionalStockRequest(DefaultResponse responseListener, BaseRequestParams userInfo, EditStockListInfo param) {
        super(PATH, responseListener, userInfo);
        this.userInfo = userInfo;
        this.editParam = param;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        // The param object goes under request_data as it is, and none of its fields are checked
        // here.
        map.put("request_data", editParam);

        return toJson(map);
    }
}
