package com.ixsaren.jcstock.push;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.fenletro.pushserver.api.protobuf.TickResClass;
import com.fenletro.pushserver.api.protobuf.TickStockDetail;
import com.ixsaren.jcstock.event.NettyStatusEvent;
import com.ixsaren.jcstock.push.ConnTask.ConnectionStatusListener;
import com.ixsaren.jcstock.push.ConnTask.NettyConnectionTask;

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

/** A quote push frame read by the quote connection's pipeline and handed on as a decoded event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuotePushPipelineTest {

    @Test
    public void basicInfoFrameIsDecodedIntoPushEvent() throws Exception {
        List<NettyStatusEvent> events = new ArrayList<>();
        NettyConnectionTask task = new NettyConnectionTask(Looper.getMainLooper(), new ConnectionStatusListener() {
            @Override
            public void onPushEvent(NettyStatusEvent event) {
                events.add(event);
            }

            @Override
            public void onMarketMessage(NettyStatusEvent event) {
                events.add(event);
            }
        });
        EmbeddedChannel channel = new EmbeddedChannel(new ProtobufVarint32FrameDecoder(),
                new ProtobufDecoder(TickResClass.ResMsgStock.getDefaultInstance()), new NettyClientHandler(task));

        TickStockDetail.TPBasiInfo basi = TickStockDetail.TPBasiInfo.newBuilder()
                .setMarketInfo(TickStockDetail.TPMarketInfo.newBuilder().setCode("00700"))
                .setBasilastPx("388.2").setBasiext("0").build();
        TickResClass.ResMsgStock frame = TickResClass.ResMsgStock.newBuilder()
                .setInfoType("4").setContent(basi.toByteString()).build();
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        frame.writeDelimitedTo(wire);
        byte[] bytes = wire.toByteArray();
        // split across two reads, as TCP may deliver it
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 0, 3));
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 3, bytes.length - 3));

        NettyStatusEvent event = events.get(events.size() - 1);
        assertEquals(4, event.getStatusCode().intValue());
        TickStockDetail.TPBasiInfo decoded = (TickStockDetail.TPBasiInfo) event.getMessage();
        assertEquals("00700", decoded.getMarketInfo().getCode());
        assertEquals("388.2", decoded.getBasilastPx());
    }
}
