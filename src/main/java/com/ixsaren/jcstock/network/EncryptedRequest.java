/*
 * Changes only how the body text is made: toJson serializes the map, then encrypts it and
 * Base64-encodes it, and the inherited GzipRequest code deflates and sends that text. Without an
 * explicit base URL, the trade server is used.
 */
package com.ixsaren.jcstock.network;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.ServerUrls2;

import java.util.Map;

/**
 * 交易类请求：发往交易服务器，请求体JSON先经AES加密，再同GzipRequest一样deflate压缩发送
 */
public class EncryptedRequest extends GzipRequest {

    private String tag = "EncryptedRequest";

    /**
     * @param url 相对路径，会拼接在交易服务器地址之后
     */
    protected EncryptedRequest(String url, ErrorMappingListener listener, BaseRequestParams userInfo) {
        super(url, listener, userInfo, ServerUrls2.getTradeBaseUrl());
    }

    protected EncryptedRequest(String url, ErrorMappingListener listener, BaseRequestParams userInfo, String baseUrl) {
        super(url, listener, userInfo, baseUrl);
    }

    @Override
    protected String toJson(Map<String, Object> map) {
        ObjectMapper mapper = createMapper();
        try {
            String json = mapper.writeValueAsString(map);
            LogUtil.info(tag, json);
            // The padded string is passed as both the key and the IV argument.
            String aesKey = AesCryptoUtil.padKey16("placeholder_key");
            return AesCryptoUtil.encryptAesCbcBase64(json, aesKey, aesKey);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // A serialization failure returns null instead of throwing.
        return null;
    }
}
