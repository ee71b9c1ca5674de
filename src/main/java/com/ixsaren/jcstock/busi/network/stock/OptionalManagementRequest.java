/*
 * Builds one of four requests on the label and account management endpoints. The constructor
 * overload, picked by the listener type, fixes the path and which body object, if any, is stored.
 * buildPayload always puts the header from buildHeader under header. It adds request_data only
 * when a label order or holding object was given.
 */
package com.ixsaren.jcstock.busi.network.stock;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalComponetInfo;
import com.ixsaren.jcstock.busi.POJO.SaveLabelsOrderParam;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class OptionalManagementRequest extends GzipRequest {

    private static final String labelPath = "/stock/getOptionalLabel";
    private static final String accountPath = "/stock/getOptionalAccount";
    private static final String labelOrderPath = "/stock/optionalLabelOrder";
    private static final String holdingUpdatePath = "/stock/optionalUpdateHoding";
    /**
     * Set only by the label order constructor; stays null for the other three.
     */
    private SaveLabelsOrderParam labelOrderParam;
    /**
     * Set only by the holding update constructor. No constructor sets both fields, so at most one
     * request_data value is ever written.
     */
    private OptionalComponetInfo holdingInfo;

    public OptionalManagementRequest(OptionalLabelResponse listener, BaseRequestParams params) {
        super(labelPath, listener, params);
        this.userInfo = params;
    }

    public OptionalManagementRequest(OptionalAccountResponse listener, BaseRequestParams params) {
        super(accountPath, listener, params);
        this.userInfo = params;
    }

    public OptionalManagementRequest(OptionalHoldingAckResponseHandler listener,
                                     BaseRequestParams params, SaveLabelsOrderParam orderParam) {
        super(labelOrderPath, listener, params);
        this.userInfo = params;
        this.labelOrderParam = orderParam;
    }

    public OptionalManagementRequest(OptionalHoldingUpdateResponseHandler listener,
                                     BaseRequestParams params, OptionalComponetInfo holdingParam) {
        super(holdingUpdatePath, listener, params);
        this.userInfo = params;
        this.holdingInfo = holdingParam;
    }

    @Override
    protected String buildPayload() {
          Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("header", header);
        // For the label and account constructors both fields stay null, so the body holds just the
        // header.
        if (this.labelOrderParam != null) {
            map.put("request_data", this.labelOrderParam);
        }
        if (this.holdingInfo != null) {
            map.put("request_data", this.holdingInfo);
        }
          return toJson(map);
    }
}
