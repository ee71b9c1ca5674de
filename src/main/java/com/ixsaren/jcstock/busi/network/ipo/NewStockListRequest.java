/*
 * Builds the encrypted JSON body for three IPO calls, and the constructor used decides which one:
 * the current new-stock list, the Hong Kong new-stock list, or a Hong Kong IPO subscription. Each
 * constructor fixes the endpoint path and stores either a broker account or an HK parameter
 * object. buildPayload later reads those fields to fill request_data next to the header from
 * buildHeader. The callback type accepted by each constructor ties the request to the handler that
 * parses its reply.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;

public class NewStockListRequest extends EncryptedRequest {
    private static final String NEW_STOCK_LIST_PATH ="/exchange/getNewStockList";
    private static final String HK_NEW_STOCK_LIST_PATH ="/exchange/getHKNewStockList";
    private static final String HK_IPO_REQUEST_PATH = "/exchange/HKIPORequest";
    /**
     * Set by both list constructors and left null by the HK subscription constructor, which is
     * what steers buildPayload towards hkRequestParam.
     */
    BrokerAccount account;
    private HKIPORequestParam hkRequestParam;

    //现在的IPO
    public NewStockListRequest(NowNewStockListResponse callback, BaseRequestParams userInfo, BrokerAccount account
    ) {
        super(NEW_STOCK_LIST_PATH, callback, userInfo);
        this.account = account;
    }

    @Override
    protected String buildPayload() {
        Header header = buildHeader();
        HashMap<String, Object> map = new HashMap<>();
        map.put("header", header);
        // HK parameters are sent only when no account is set and a parameter object exists. Every
        // other case, including both being null, wraps the account (null or not) in
        // BrokerLoginInfo.
        if(null == account && null !=hkRequestParam)
            map.put("request_data", hkRequestParam);
        else{
            BrokerLoginInfo brokerLoginInfo = new BrokerLoginInfo();
            brokerLoginInfo.setLogin(account);
            map.put("request_data", brokerLoginInfo);
        }

        return toJson(map);
    }

    /**
     * Same request as the first constructor, except that baseUrl is handed to the superclass along
     * with the path.
     */
    public NewStockListRequest(NowNewStockListResponse callback, BaseRequestParams userInfo, BrokerAccount account, String baseUrl
    ) {
        super(NEW_STOCK_LIST_PATH, callback, userInfo, baseUrl);
        this.account = account;
    }

    //港股申购
    public NewStockListRequest(HkPurchaseHandler callback, BaseRequestParams userInfo, HKIPORequestParam hkrequestParam, String baseUrl) {
        super(HK_IPO_REQUEST_PATH, callback, userInfo, baseUrl);
        this.hkRequestParam=hkrequestParam;
    }
    //港股列表
    public NewStockListRequest(HkNowNewStockListHandler callback, BaseRequestParams userInfo, BrokerAccount account, String baseUrl) {
        super(HK_NEW_STOCK_LIST_PATH, callback, userInfo, baseUrl);
        this.account=account;
    }
}
