/*
 * Builds a quote frame carrying basic info for code 00700 and writes it with a length prefix. It
 * then feeds the bytes in two pieces through an embedded channel holding the varint frame decoder,
 * the protobuf decoder and the quote handler. Last, it checks that the listener's parse by info
 * type gives back the same code and last price. The decoders must stay in that order: the frame
 * decoder holds bytes until a whole prefixed message has arrived, and only then does the protobuf
 * decoder see it.
 */
package com.ixsaren.jcstock.push;

import static org.junit.Assert.assertEquals;

import com.fenletro.pushserver.api.protobuf.TickResClass;
import com.fenletro.pushserver.api.protobuf.TickStockDetail;
import com.google.protobuf.MessageLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;

/** A quote push frame read through the quote connection's decoders and handler, and parsed by info type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuotePushPipelineTest {

    @Test
    public void basicInfoFrameIsDecodedByInfoType() throws Exception {
        List<MessageLite> parsed = new ArrayList<>();
        NettyClientListener listener = new NettyClientListener() {
            @Override
            public void onConnectionChanged(boolean connect) {
            }

            @Override
            public void onStatusChanged(int state) {
            }

            @Override
            public void onMessageReceived(Object msg) {
                // The cast assumes the handler passes on the ResMsgStock that the protobuf decoder
                // produced.
                parsed.add(ProtoValueUtils.parseMessage((TickResClass.ResMsgStock) msg));
            }
        };
        EmbeddedChannel channel = new EmbeddedChannel(new ProtobufVarint32FrameDecoder(),
                new ProtobufDecoder(TickResClass.ResMsgStock.getDefaultInstance()), new NettyClientHandler(listener));

        TickStockDetail.TPBasiInfo basi = TickStockDetail.TPBasiInfo.newBuilder()
                .setMarketInfo(TickStockDetail.TPMarketInfo.newBuilder().setCode("00700"))
                .setBasilastPx("388.2").setBasiext("0").build();
        // Info type "4" is expected to select the basic-info parse, so the content must be a
        // serialized TPBasiInfo.
        TickResClass.ResMsgStock frame = TickResClass.ResMsgStock.newBuilder()
                .setInfoType("4").setContent(basi.toByteString()).build();
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // writeDelimitedTo puts the message's length as a varint in front of it, the framing
        // ProtobufVarint32FrameDecoder reads.
        frame.writeDelimitedTo(wire);
        byte[] bytes = wire.toByteArray();
        // split across two reads, as TCP may deliver it
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 0, 3));
        // The first three bytes leave the frame incomplete, so nothing reaches the listener until
        // this write completes it.
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 3, bytes.length - 3));

        // get(0) throws if the split frame was never reassembled and passed on.
        TickStockDetail.TPBasiInfo decoded = (TickStockDetail.TPBasiInfo) parsed.get(0);
        assertEquals("00700", decoded.getMarketInfo().getCode());
        assertEquals("388.2", decoded.getBasilastPx());
    }
}
