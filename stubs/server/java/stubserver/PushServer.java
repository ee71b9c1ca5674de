package stubserver;

import com.fenletro.pushserver.api.protobuf.TickResClass;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The quote and trade push: the app's own pipeline mirrored (varint32 frames of protobuf
 * ResMsgStock, whose infoType says what its content holds). infoType 2 authenticates the device
 * (TPAuthInfo) and is answered with TPReqRes "0"; 1 is the heartbeat (TPHeartInfo, answered with
 * the count of trade returns sent); 3 subscribes (reqType "0") or drops (reqType "1") stocks for
 * the listed quote types, each then sent at once and on every price move; 15 starts or
 * (reqType "2") stops the trade feed of the user's orders; 99 tells a device it was signed out.
 */
public final class PushServer {

    /** One connected app: its device, the stocks and quote types it follows, its trade feed. */
    static final class Client {
        final Channel channel;
        String device, imei;
        boolean authenticated;
        Integer tradeUser;
        int tradeReturns;
        final Map<String, List<String>> subscriptions = new LinkedHashMap<>();

        Client(Channel channel) {
            this.channel = channel;
        }
    }

    private final Store store;
    private final Map<Channel, Client> clients = new ConcurrentHashMap<>();
    private EventLoopGroup boss, workers;
    private Channel server;

    PushServer(Store store) {
        this.store = store;
    }

    void start(InetAddress host, int port) {
        boss = new NioEventLoopGroup(1, new DefaultThreadFactory("stub-push-boss", true));
        workers = new NioEventLoopGroup(2, new DefaultThreadFactory("stub-push", true));
        server = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new IdleStateHandler(120, 0, 0, TimeUnit.SECONDS));
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                        ch.pipeline().addLast(new MessageToMessageDecoder<ByteBuf>() {
                            @Override
                            protected void decode(ChannelHandlerContext ctx, ByteBuf buf, List<Object> out) throws Exception {
                                // Parsed here: Netty's ProtobufDecoder needs the full protobuf runtime.
                                out.add(TickResClass.ResMsgStock.parseFrom(ByteBufUtil.getBytes(buf)));
                            }
                        });
                        ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                        ch.pipeline().addLast(new ProtobufEncoder());
                        ch.pipeline().addLast(new Handler());
                    }
                }).bind(new InetSocketAddress(host, port)).syncUninterruptibly().channel();
    }

    int port() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    void stop() {
        if (server != null) {
            server.close();
        }
        boss.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        workers.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    private final class Handler extends SimpleChannelInboundHandler<TickResClass.ResMsgStock> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            clients.put(ctx.channel(), new Client(ctx.channel()));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            clients.remove(ctx.channel());
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
            if (evt instanceof IdleStateEvent) {
                ctx.close();
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TickResClass.ResMsgStock msg) throws Exception {
            Client client = clients.get(ctx.channel());
            if (client == null) {
                return;
            }
            synchronized (store) {
                received(client, msg);
            }
        }
    }

    private void received(Client client, TickResClass.ResMsgStock msg) throws Exception {
        switch (msg.getInfoType()) {
            case "2": {
                TickResClass.TPAuthInfo auth = TickResClass.TPAuthInfo.parseFrom(msg.getContent());
                client.imei = auth.getAuthIMei();
                client.device = auth.getAuthkeyCode().isEmpty() ? auth.getAuthIMei() : auth.getAuthkeyCode();
                client.authenticated = !client.device.isEmpty();
                send(client, "2", result(client.authenticated ? "0" : "1"));
                break;
            }
            case "1": {
                TickResClass.TPHeartInfo heart = TickResClass.TPHeartInfo.newBuilder()
                        .setHeartcontentType("1").setTradeRtnNum(client.tradeReturns).build();
                send(client, "1", heart);
                break;
            }
            case "3": {
                TickResClass.TPReqMarketMsg req = TickResClass.TPReqMarketMsg.parseFrom(msg.getContent());
                boolean drop = "1".equals(req.getReqType());
                for (TickResClass.TPStockInfo info : req.getStockLstList()) {
                    Store.Stock st = store.stock(info.getExchange(), info.getCode());
                    if (st == null) {
                        continue;
                    }
                    if (drop) {
                        client.subscriptions.remove(st.key());
                    } else {
                        client.subscriptions.put(st.key(), info.getReqinfoList());
                    }
                }
                send(client, "3", result(client.authenticated ? "0" : "1"));
                if (!drop && client.authenticated) {
                    for (TickResClass.TPStockInfo info : req.getStockLstList()) {
                        Store.Stock st = store.stock(info.getExchange(), info.getCode());
                        if (st != null) {
                            quotes(client, st, info.getReqinfoList());
                        }
                    }
                }
                break;
            }
            case "15": {
                TickResClass.TPReqMarketMsg req = TickResClass.TPReqMarketMsg.parseFrom(msg.getContent());
                if ("2".equals(req.getReqType())) {
                    client.tradeUser = null;
                } else {
                    Integer user = store.sessions.get(client.device);
                    if (user == null && client.imei != null) {
                        user = store.sessions.get(client.imei);
                    }
                    client.tradeUser = user;
                }
                send(client, "3", result(client.tradeUser != null ? "0" : "1"));
                break;
            }
            default:
                break;
        }
    }

    private static TickResClass.TPReqRes result(String code) {
        return TickResClass.TPReqRes.newBuilder().setResResult(code).build();
    }

    private void quotes(Client client, Store.Stock st, List<String> types) {
        Integer user = client.device == null ? null : store.sessions.get(client.device);
        if (user == null && client.imei != null) {
            user = store.sessions.get(client.imei);
        }
        for (String type : types) {
            com.google.protobuf.MessageLite content = QuotePush.message(store, st, type, user == null ? null : store.users.get(user));
            if (content != null) {
                send(client, type, content);
            }
        }
    }

    private static void send(Client client, String type, com.google.protobuf.MessageLite content) {
        if (client.channel.isActive()) {
            client.channel.writeAndFlush(TickResClass.ResMsgStock.newBuilder()
                    .setInfoType(type).setContent(content.toByteString()).build());
        }
    }

    /** Called by the ticker after a price move: every client following the stock gets its quotes. */
    void quoteChanged(Store.Stock st) {
        for (Client c : clients.values()) {
            List<String> types = c.subscriptions.get(st.key());
            if (types != null && c.authenticated) {
                quotes(c, st, types);
            }
        }
    }

    /** Sends an order's new state to the trade feed of its user. */
    void orderChanged(Store.User u, Store.Order o) {
        for (Client c : clients.values()) {
            if (c.tradeUser != null && c.tradeUser == u.id) {
                c.tradeReturns++;
                send(c, "15", QuotePush.tradeReturn(store, o));
            }
        }
    }

    /** Tells the devices of an ended session that the account signed in elsewhere (infoType 99). */
    void kick(String device, String reason) {
        for (Client c : clients.values()) {
            if (device.equals(c.device) || device.equals(c.imei)) {
                send(c, "99", TickResClass.TPLoginKickRtn.newBuilder().setResType("1").setResMsg(reason).build());
            }
        }
    }
}
