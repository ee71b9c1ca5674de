package com.ixsaren.jcstock.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.android.jcvolley.NetworkResponse;
import com.fasterxml.jackson.databind.JsonNode;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.GenericRequest;
import com.ixsaren.jcstock.busi.network.GenericResponse;
import com.ixsaren.jcstock.common.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import listener.MessageListener;

import static org.robolectric.Shadows.shadowOf;

/** A request as RequestService builds it: the body it sends and the reply's code reaching the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestEnvelopeTest {

    @Test
    public void bodyIsDeflatedEnvelopeAndReplyCodeReachesListener() throws Exception {
        AtomicReference<TMessage> received = new AtomicReference<>();
        MessageListener listener = received::set;
        BaseRequestParams params = new BaseRequestParams("imei-1", "key-1", "user-1", "pw-1");
        StockInfo payload = new StockInfo();
        payload.setCode("00700");
        GenericResponse<Object> handler = new GenericResponse<>(listener, Object.class);
        GenericRequest<StockInfo> request = new GenericRequest<>(payload, "/stock/getStockBasicInfo", handler, params);

        assertEquals("application/x-gzip", request.getBodyContentType());
        JsonNode body = JsonUtil.getMapper().readTree(inflate(request.getBody()));
        assertEquals("00700", body.get("request_data").get("code").asText());
        assertEquals("imei-1", body.get("header").get("imei").asText());
        assertEquals("key-1", body.get("header").get("key_code").asText());
        assertEquals("user-1", body.get("header").get("user_name").asText());
        assertTrue(request.getHeaders().get("jcstock_xcode").matches(".+_\\d{5}"));

        String reply = "{\"header\":{\"response_code\":10005,\"error_message\":\"session expired\"}}";
        String inflated = request.parseNetworkResponse(new NetworkResponse(deflate(reply))).result;
        request.deliver(inflated);
        for (int i = 0; i < 500 && received.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(10005, received.get().arg1);
        assertEquals("session expired", received.get().errMsg);
    }

    @Test
    public void networkFailureReachesListenerAsCode10026() {
        AtomicReference<TMessage> received = new AtomicReference<>();
        ErrorMappingListener handler = new ErrorMappingListener(received::set, 31);
        handler.onErrorResponse(new com.android.jcvolley.TimeoutError());
        assertEquals(31, received.get().what);
        assertEquals(10026, received.get().arg1);
    }

    private static byte[] deflate(String s) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(out)) {
            d.write(s.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static String inflate(byte[] b) throws Exception {
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(b))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
