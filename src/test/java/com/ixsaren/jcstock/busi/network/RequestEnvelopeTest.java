/*
 * Checks the request wire format in both directions without any network. The body of a
 * CachedDataRequest is inflated and parsed as JSON, and the payload is found under request_data. A
 * deflated reply is passed through parseNetworkResponse and deliver, and the ParsedRequest's
 * listener receives a TMessage. The other tests call the error or response callbacks of
 * ParsedRequest, VerifyCodeResponse and PlaceOrderResponse directly and check the what and arg1 of
 * the message. deflate and inflate are zlib helpers over UTF-8.
 */
package com.ixsaren.jcstock.busi.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.TimeoutError;
import com.fasterxml.jackson.databind.JsonNode;
import com.ixsaren.jcstock.busi.POJO.MarketIndexInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.network.exchange.PlaceOrderResponse;
import com.ixsaren.jcstock.busi.network.openaccount.VerifyCodeResponse;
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

/** A request as UserService.sendRequest builds it: the body it sends, and the reply's code reaching the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestEnvelopeTest {

    @Test
    public void bodyIsDeflatedEnvelopeAndReplyCodeReachesListener() throws Exception {
        // Held in an AtomicReference because the listener may run on another thread while the test
        // polls it.
        AtomicReference<TMessage> received = new AtomicReference<>();
        MarketIndexInfo payload = new MarketIndexInfo();
        payload.setCode("00700");
        // 31 is the what value the request hands back on every message it delivers.
        ParsedRequest<Object, Object> handler = new ParsedRequest<>(received::set, 31, Object.class, Object.class);
        // The URL is never contacted: the test only builds the body and then calls
        // parseNetworkResponse and deliver itself.
        CachedDataRequest<MarketIndexInfo, Object> request = new CachedDataRequest<>(payload, null,
                "http://127.0.0.1:1/stock/isStockTime", handler, new BaseRequestParams());

        assertEquals("application/x-gzip", request.getBodyContentType());
        // The body is read back with InflaterInputStream, that is, as a zlib stream.
        JsonNode body = JsonUtil.getMapper().readTree(inflate(request.getBody()));
        assertEquals("00700", body.get("request_data").get("code").asText());
        // The header value must end with an underscore followed by exactly five digits.
        assertTrue(request.getHeaders().get("jcstock_xcode").matches(".+_\\d{5}"));

        // A reply with a header only, carrying an error code and message and no response_data.
        String reply = "{\"header\":{\"response_code\":10005,\"error_message\":\"session expired\"}}";
        request.deliver(request.parseNetworkResponse(new NetworkResponse(deflate(reply))).result);
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
        // time because delivery may be posted to it.
        for (int i = 0; i < 500 && received.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(31, received.get().what);
        // arg1 carries the header's response_code and errMsg carries its error_message.
        assertEquals(10005, received.get().arg1);
        assertEquals("session expired", received.get().errMsg);
    }

    @Test
    public void timeoutReachesListenerAsCode10026() {
        AtomicReference<TMessage> received = new AtomicReference<>();
        // Asserted right away with no polling, so the listener must be called before
        // onErrorResponse returns; a timeout maps to arg1 10026.
        new ParsedRequest<>(received::set, 31, Object.class, Object.class).onErrorResponse(new TimeoutError());
        assertEquals(31, received.get().what);
        assertEquals(10026, received.get().arg1);
    }

    @Test
    public void verifyCodeTimeoutReachesListenerUnderCode125() {
        AtomicReference<TMessage> received = new AtomicReference<>();
        // No what is passed in here: VerifyCodeResponse supplies 125 itself, with the same timeout
        // code.
        new VerifyCodeResponse(received::set).onErrorResponse(new TimeoutError());
        assertEquals(125, received.get().what);
        assertEquals(10026, received.get().arg1);
    }

    @Test
    public void orderReplyWithoutHeaderReachesListenerAsFailure() throws Exception {
        AtomicReference<TMessage> received = new AtomicReference<>();
        // A reply with no header must still reach the listener, with 48 as what and a non-zero
        // arg1.
        new PlaceOrderResponse(received::set).onResponse("{\"response_data\":{}}");
        for (int i = 0; i < 500 && received.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(48, received.get().what);
        assertTrue(received.get().arg1 != 0);
    }

    private static byte[] deflate(String s) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is closed before toByteArray, so the deflater has written its final block and
        // checksum.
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
