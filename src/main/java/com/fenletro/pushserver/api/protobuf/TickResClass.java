package com.fenletro.pushserver.api.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TickResClass {

   private TickResClass() {}


    public static void registerAllExtensions( ExtensionRegistryLite r) {
    }

    public static final class TPAuthInfo extends

            GeneratedMessageLite< TPAuthInfo, TPAuthInfo.Builder> implements

            TPAuthInfoOrBuilder {

        private TPAuthInfo() {

            authIMei_ = "";

            authkeyCode_ = "";

        }

        public static final int AUTHIMEI_FIELD_NUMBER = 1;

        private String authIMei_;

        /**
         * <code>string authIMei = 1;</code>
         */

        public String getAuthIMei() {

            return authIMei_;

        }

        /**
         * <code>string authIMei = 1;</code>
         */

        public ByteString

        getAuthIMeiBytes() {

            return ByteString.copyFromUtf8(authIMei_);

        }

        /**
         * <code>string authIMei = 1;</code>
         */

        private void setAuthIMei(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            authIMei_ = value;

        }

        /**
         * <code>string authIMei = 1;</code>
         */

        private void clearAuthIMei() {

            authIMei_ = getDefaultInstance().getAuthIMei();

        }

        /**
         * <code>string authIMei = 1;</code>
         */

        private void setAuthIMeiBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            authIMei_ = value.toStringUtf8();

        }

        public static final int AUTHKEYCODE_FIELD_NUMBER = 2;

        private String authkeyCode_;

        /**
         * <code>string authkeyCode = 2;</code>
         */

        public String getAuthkeyCode() {

            return authkeyCode_;

        }

        /**
         * <code>string authkeyCode = 2;</code>
         */

        public ByteString

        getAuthkeyCodeBytes() {

            return ByteString.copyFromUtf8(authkeyCode_);

        }

        /**
         * <code>string authkeyCode = 2;</code>
         */

        private void

        setAuthkeyCode(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            authkeyCode_ = value;

        }

        /**
         * <code>string authkeyCode = 2;</code>
         */

        private void clearAuthkeyCode() {

            authkeyCode_ = getDefaultInstance().getAuthkeyCode();

        }

        /**
         * <code>string authkeyCode = 2;</code>
         */

        private void setAuthkeyCodeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            authkeyCode_ = value.toStringUtf8();

        }

        public static TPAuthInfo parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPAuthInfo parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPAuthInfo parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPAuthInfo parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPAuthInfo parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPAuthInfo parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPAuthInfo parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPAuthInfo parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPAuthInfo parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static TPAuthInfo parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPAuthInfo parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPAuthInfo parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(TPAuthInfo prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code TPAuthInfo}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        TPAuthInfo, Builder> implements

                TPAuthInfoOrBuilder {

            // Construct using TPAuthInfo.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <code>string authIMei = 1;</code>
             */

            @Override

            public String getAuthIMei() {

                return instance.getAuthIMei();

            }

            /**
             * <code>string authIMei = 1;</code>
             */

            @Override

            public ByteString

            getAuthIMeiBytes() {

                return instance.getAuthIMeiBytes();

            }

            /**
             * <code>string authIMei = 1;</code>
             *设置客户端标示
             */

            public Builder

            setAuthIMei(

                    String value) {

                copyOnWrite();

                instance.setAuthIMei(value);

                return this;

            }

            /**
             * <code>string authIMei = 1;</code>
             */

            public Builder clearAuthIMei() {

                copyOnWrite();

                instance.clearAuthIMei();

                return this;

            }

            /**
             * <code>string authIMei = 1;</code>
             */

            public Builder

            setAuthIMeiBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setAuthIMeiBytes(value);

                return this;

            }

            /**
             * <code>string authkeyCode = 2;</code>
             */

            @Override

            public String getAuthkeyCode() {

                return instance.getAuthkeyCode();

            }

            /**
             * <code>string authkeyCode = 2;</code>
             */

            @Override

            public ByteString

            getAuthkeyCodeBytes() {

                return instance.getAuthkeyCodeBytes();

            }

            /**
             * <code>string authkeyCode = 2;</code>
             *设置客户端key
             */

            public Builder

            setAuthkeyCode(

                    String value) {

                copyOnWrite();

                instance.setAuthkeyCode(value);

                return this;

            }

            /**
             * <code>string authkeyCode = 2;</code>
             */

            public Builder clearAuthkeyCode() {

                copyOnWrite();

                instance.clearAuthkeyCode();

                return this;

            }

            /**
             * <code>string authkeyCode = 2;</code>
             */

            public Builder

            setAuthkeyCodeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setAuthkeyCodeBytes(value);

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new TPAuthInfo();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "authIMei_",

                            "authkeyCode_",

                    };

                    String info =

                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +

                                    "\u0208";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< TPAuthInfo> parser = PARSER;

                    if (parser == null) {

                        synchronized ( TPAuthInfo.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< TPAuthInfo>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  TPAuthInfo DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new TPAuthInfo();

            GeneratedMessageLite.registerDefaultInstance(

                    TPAuthInfo.class, DEFAULT_INSTANCE);

        }

        public static  TPAuthInfo getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                TPAuthInfo> PARSER;

        public static com.google.protobuf.Parser< TPAuthInfo> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface TPAuthInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string authIMei = 1;</code>
         */

        String getAuthIMei();

        /**
         * <code>string authIMei = 1;</code>
         */

        ByteString

        getAuthIMeiBytes();

        /**
         * <code>string authkeyCode = 2;</code>
         */

        String getAuthkeyCode();

        /**
         * <code>string authkeyCode = 2;</code>
         */

        ByteString

        getAuthkeyCodeBytes();

    }

    /**
     * 客户端登录行情推送服务器返回结果
     */

    public static final class TPLoginKickRtn extends

            GeneratedMessageLite< TPLoginKickRtn, TPLoginKickRtn.Builder> implements

            TPLoginKickRtnOrBuilder {

        private TPLoginKickRtn() {

            resType_ = "";

            resMsg_ = "";

        }

        /**
         * <pre>
         *返回的命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        public static final int RESTYPE_FIELD_NUMBER = 1;

        private String resType_;

        /**
         * <pre>
         *返回命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        public String getResType() {

            return resType_;

        }

        /**
         * <pre>
         *返回的命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        public ByteString

        getResTypeBytes() {

            return ByteString.copyFromUtf8(resType_);

        }

        /**
         * <pre>
         *返回的命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        private void

        setResType(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            resType_ = value;

        }

        /**
         * <pre>
         *返回的命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        private void clearResType() {

            resType_ = getDefaultInstance().getResType();

        }

        /**
         * <pre>
         *返回命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        private void setResTypeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            resType_ = value.toStringUtf8();

        }

        public static final int RESMSG_FIELD_NUMBER = 2;

        private String resMsg_;

        /**
         * <pre>
         *返回的提醒消息
         * </pre>
         * <code>string resMsg = 2;</code>
         */

        public String getResMsg() {

            return resMsg_;

        }

        /**
         * <pre>
         *返回的提醒消息
         * </pre>
         * <code>string resMsg = 2;</code>
         */

        public ByteString

        getResMsgBytes() {

            return ByteString.copyFromUtf8(resMsg_);

        }

        /**
         * <pre>
         *返回的提醒消息
         * </pre>
         * <code>string resMsg = 2;</code>
         */

        private void

        setResMsg(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            resMsg_ = value;

        }

        /**
         * <pre>
         *返回的提醒消息
         * </pre>
         * <code>string resMsg = 2;</code>
         */

        private void clearResMsg() {

            resMsg_ = getDefaultInstance().getResMsg();

        }

        /**
         * <pre>
         *返回的提醒消息
         * </pre>
         * <code>string resMsg = 2;</code>
         */

        private void setResMsgBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            resMsg_ = value.toStringUtf8();

        }

        public static TPLoginKickRtn parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPLoginKickRtn parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPLoginKickRtn parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPLoginKickRtn parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPLoginKickRtn parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPLoginKickRtn parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPLoginKickRtn parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPLoginKickRtn parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPLoginKickRtn parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static TPLoginKickRtn parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPLoginKickRtn parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPLoginKickRtn parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(TPLoginKickRtn prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code TPLoginKickRtn}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        TPLoginKickRtn, Builder> implements

                TPLoginKickRtnOrBuilder {

            // Construct using TPLoginKickRtn.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <pre>
             *返回的命令
             * </pre>
             * <code>string resType = 1;</code>
             */

            @Override

            public String getResType() {

                return instance.getResType();

            }

            /**
             * <pre>
             *返回命令
             * </pre>
             * <code>string resType = 1;</code>
             */

            @Override

            public ByteString

            getResTypeBytes() {

                return instance.getResTypeBytes();

            }

            /**
             * <pre>
             *返回的命令
             * </pre>
             * <code>string resType = 1;</code>
             */

            public Builder

            setResType(

                    String value) {

                copyOnWrite();

                instance.setResType(value);

                return this;

            }

            /**
             * <pre>
             *返回的命令
             * </pre>
             * <code>string resType = 1;</code>
             */

            public Builder clearResType() {

                copyOnWrite();

                instance.clearResType();

                return this;

            }

            /**
             * <pre>
             *返回命令
             * </pre>
             * <code>string resType = 1;</code>
             */

            public Builder

            setResTypeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setResTypeBytes(value);

                return this;

            }

            /**
             * <pre>
             *返回的提醒消息
             * </pre>
             * <code>string resMsg = 2;</code>
             */

            @Override

            public String getResMsg() {

                return instance.getResMsg();

            }

            /**
             * <pre>
             *返回的提醒消息
             * </pre>
             * <code>string resMsg = 2;</code>
             */

            @Override

            public ByteString

            getResMsgBytes() {

                return instance.getResMsgBytes();

            }

            /**
             * <pre>
             *返回的提醒消息
             * </pre>
             * <code>string resMsg = 2;</code>
             */

            public Builder

            setResMsg(

                    String value) {

                copyOnWrite();

                instance.setResMsg(value);

                return this;

            }

            /**
             * <pre>
             *返回的提醒消息
             * </pre>
             * <code>string resMsg = 2;</code>
             */

            public Builder clearResMsg() {

                copyOnWrite();

                instance.clearResMsg();

                return this;

            }

            /**
             * <pre>
             *返回的提醒消息
             * </pre>
             * <code>string resMsg = 2;</code>
             */

            public Builder

            setResMsgBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setResMsgBytes(value);

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new TPLoginKickRtn();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "resType_",

                            "resMsg_",

                    };

                    String info =

                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +

                                    "\u0208";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< TPLoginKickRtn> parser = PARSER;

                    if (parser == null) {

                        synchronized ( TPLoginKickRtn.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< TPLoginKickRtn>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  TPLoginKickRtn DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new TPLoginKickRtn();

            GeneratedMessageLite.registerDefaultInstance(

                    TPLoginKickRtn.class, DEFAULT_INSTANCE);

        }

        public static  TPLoginKickRtn getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                TPLoginKickRtn> PARSER;

        public static com.google.protobuf.Parser< TPLoginKickRtn> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface TPLoginKickRtnOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *返回的命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        String getResType();

        /**
         * <pre>
         *返回命令
         * </pre>
         * <code>string resType = 1;</code>
         */

        ByteString

        getResTypeBytes();

        /**
         * <pre>
         *返回的提醒消息
         * </pre>
         * <code>string resMsg = 2;</code>
         */

        String getResMsg();

        /**
         * <pre>
         *返回的提醒消息
         * </pre>
         * <code>string resMsg = 2;</code>
         */

        ByteString

        getResMsgBytes();

    }

    public static final class TPStockInfo extends

            GeneratedMessageLite< TPStockInfo, TPStockInfo.Builder> implements

            TPStockInfoOrBuilder {

        private TPStockInfo() {

            reqinfo_ = emptyProtobufList();

            exchange_ = "";

            code_ = "";

            lastTime_ = "";

            stockcode_ = "";

            stockex_ = "";

            tradeNum_ = "";

        }

        public static final int REQINFO_FIELD_NUMBER = 1;

        private Internal.ProtobufList<String> reqinfo_;

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        public List<String>

        getReqinfoList() {

            return reqinfo_;

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        public int getReqinfoCount() {

            return reqinfo_.size();

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        public String getReqinfo(int index) {

            return reqinfo_.get(index);

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        public ByteString

        getReqinfoBytes(int index) {

            return ByteString.copyFromUtf8(reqinfo_.get(index));

        }

        private void ensureReqinfoIsMutable() {

            Internal.ProtobufList<String> tmp = reqinfo_;

            if (!tmp.isModifiable()) {

                reqinfo_ =

                        GeneratedMessageLite.mutableCopy(tmp);

            }

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        private void

        setReqinfo(

                int index, String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            ensureReqinfoIsMutable();

            reqinfo_.set(index, value);

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        private void

        addReqinfo(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            ensureReqinfoIsMutable();

            reqinfo_.add(value);

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        private void

        addAllReqinfo(

                Iterable<String> values) {

            ensureReqinfoIsMutable();

            com.google.protobuf.AbstractMessageLite.addAll(

                    values, reqinfo_);

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        private void clearReqinfo() {

            reqinfo_ = emptyProtobufList();

        }

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        private void addReqinfoBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            ensureReqinfoIsMutable();

            reqinfo_.add(value.toStringUtf8());

        }

        public static final int EXCHANGE_FIELD_NUMBER = 2;

        private String exchange_;

        /**
         * <pre>
         *查询的交易所
         * </pre>
         * <code>string exchange = 2;</code>
         */

        public String getExchange() {

            return exchange_;

        }

        /**
         * <pre>
         *查询的交易所
         * </pre>
         * <code>string exchange = 2;</code>
         */

        public ByteString

        getExchangeBytes() {

            return ByteString.copyFromUtf8(exchange_);

        }

        /**
         * <pre>
         *查询的交易所
         * </pre>
         * <code>string exchange = 2;</code>
         */

        private void

        setExchange(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            exchange_ = value;

        }

        /**
         * <pre>
         *查询的交易所
         * </pre>
         * <code>string exchange = 2;</code>
         */

        private void clearExchange() {

            exchange_ = getDefaultInstance().getExchange();

        }

        /**
         * <pre>
         *查询的交易所
         * </pre>
         * <code>string exchange = 2;</code>
         */

        private void setExchangeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            exchange_ = value.toStringUtf8();

        }

        public static final int CODE_FIELD_NUMBER = 3;

        private String code_;

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string code = 3;</code>
         */

        public String getCode() {

            return code_;

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string code = 3;</code>
         */

        public ByteString

        getCodeBytes() {

            return ByteString.copyFromUtf8(code_);

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string code = 3;</code>
         */

        private void

        setCode(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            code_ = value;

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string code = 3;</code>
         */

        private void clearCode() {

            code_ = getDefaultInstance().getCode();

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string code = 3;</code>
         */

        private void setCodeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            code_ = value.toStringUtf8();

        }

        public static final int LASTTIME_FIELD_NUMBER = 4;

        private String lastTime_;

        /**
         * <pre>
         *最后报单时间
         * </pre>
         * <code>string lastTime = 4;</code>
         */

        public String getLastTime() {

            return lastTime_;

        }

        /**
         * <pre>
         *最后报单时间
         * </pre>
         * <code>string lastTime = 4;</code>
         */

        public ByteString

        getLastTimeBytes() {

            return ByteString.copyFromUtf8(lastTime_);

        }

        /**
         * <pre>
         *最后报单时间
         * </pre>
         * <code>string lastTime = 4;</code>
         */

        private void

        setLastTime(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            lastTime_ = value;

        }

        /**
         * <pre>
         *最后报单时间
         * </pre>
         * <code>string lastTime = 4;</code>
         */

        private void clearLastTime() {

            lastTime_ = getDefaultInstance().getLastTime();

        }

        /**
         * <pre>
         *最后报单时间
         * </pre>
         * <code>string lastTime = 4;</code>
         */

        private void setLastTimeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            lastTime_ = value.toStringUtf8();

        }

        public static final int STOCKCODE_FIELD_NUMBER = 5;

        private String stockcode_;

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string stockcode = 5;</code>
         */

        public String getStockcode() {

            return stockcode_;

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string stockcode = 5;</code>
         */

        public ByteString

        getStockcodeBytes() {

            return ByteString.copyFromUtf8(stockcode_);

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string stockcode = 5;</code>
         */

        private void

        setStockcode(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            stockcode_ = value;

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string stockcode = 5;</code>
         */

        private void clearStockcode() {

            stockcode_ = getDefaultInstance().getStockcode();

        }

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string stockcode = 5;</code>
         */

        private void setStockcodeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            stockcode_ = value.toStringUtf8();

        }

        public static final int STOCKEX_FIELD_NUMBER = 6;

        private String stockex_;

        /**
         * <code>string stockex = 6;</code>
         */

        public String getStockex() {

            return stockex_;

        }

        /**
         * <code>string stockex = 6;</code>
         */

        public ByteString

        getStockexBytes() {

            return ByteString.copyFromUtf8(stockex_);

        }

        /**
         * <code>string stockex = 6;</code>
         */

        private void

        setStockex(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            stockex_ = value;

        }

        /**
         * <code>string stockex = 6;</code>
         */

        private void clearStockex() {

            stockex_ = getDefaultInstance().getStockex();

        }

        /**
         * <code>string stockex = 6;</code>
         */

        private void setStockexBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            stockex_ = value.toStringUtf8();

        }

        public static final int TRADENUM_FIELD_NUMBER = 7;

        private String tradeNum_;

        /**
         * <code>string tradeNum = 7;</code>
         */

        public String getTradeNum() {

            return tradeNum_;

        }

        /**
         * <code>string tradeNum = 7;</code>
         */

        public ByteString

        getTradeNumBytes() {

            return ByteString.copyFromUtf8(tradeNum_);

        }

        /**
         * <code>string tradeNum = 7;</code>
         */

        private void

        setTradeNum(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            tradeNum_ = value;

        }

        /**
         * <code>string tradeNum = 7;</code>
         */

        private void clearTradeNum() {

            tradeNum_ = getDefaultInstance().getTradeNum();

        }

        /**
         * <code>string tradeNum = 7;</code>
         */

        private void setTradeNumBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            tradeNum_ = value.toStringUtf8();

        }

        public static TPStockInfo parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPStockInfo parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPStockInfo parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPStockInfo parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPStockInfo parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPStockInfo parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPStockInfo parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPStockInfo parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPStockInfo parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static TPStockInfo parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPStockInfo parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPStockInfo parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(TPStockInfo prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code TPStockInfo}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        TPStockInfo, Builder> implements

                TPStockInfoOrBuilder {

            // Construct using TPStockInfo.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            @Override

            public List<String>

            getReqinfoList() {

                return Collections.unmodifiableList(

                        instance.getReqinfoList());

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            @Override

            public int getReqinfoCount() {

                return instance.getReqinfoCount();

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            @Override

            public String getReqinfo(int index) {

                return instance.getReqinfo(index);

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            @Override

            public ByteString

            getReqinfoBytes(int index) {

                return instance.getReqinfoBytes(index);

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            public Builder

            setReqinfo(

                    int index, String value) {

                copyOnWrite();

                instance.setReqinfo(index, value);

                return this;

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            public Builder

            addReqinfo(

                    String value) {

                copyOnWrite();

                instance.addReqinfo(value);

                return this;

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            public Builder

            addAllReqinfo(

                    Iterable<String> values) {

                copyOnWrite();

                instance.addAllReqinfo(values);

                return this;

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            public Builder clearReqinfo() {

                copyOnWrite();

                instance.clearReqinfo();

                return this;

            }

            /**
             * <code>repeated string reqinfo = 1;</code>
             */

            public Builder

            addReqinfoBytes(

                    ByteString value) {

                copyOnWrite();

                instance.addReqinfoBytes(value);

                return this;

            }

            /**
             * <pre>
             *查询的交易所
             * </pre>
             * <code>string exchange = 2;</code>
             */

            @Override

            public String getExchange() {

                return instance.getExchange();

            }

            /**
             * <pre>
             *查询的交易所
             * </pre>
             * <code>string exchange = 2;</code>
             */

            @Override

            public ByteString

            getExchangeBytes() {

                return instance.getExchangeBytes();

            }

            /**
             * <pre>
             *查询的交易所
             * </pre>
             * <code>string exchange = 2;</code>
             */

            public Builder

            setExchange(

                    String value) {

                copyOnWrite();

                instance.setExchange(value);

                return this;

            }

            /**
             * <pre>
             *查询的交易所
             * </pre>
             * <code>string exchange = 2;</code>
             */

            public Builder clearExchange() {

                copyOnWrite();

                instance.clearExchange();

                return this;

            }

            /**
             * <pre>
             *查询的交易所
             * </pre>
             * <code>string exchange = 2;</code>
             */

            public Builder

            setExchangeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setExchangeBytes(value);

                return this;

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string code = 3;</code>
             */

            @Override

            public String getCode() {

                return instance.getCode();

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string code = 3;</code>
             */

            @Override

            public ByteString

            getCodeBytes() {

                return instance.getCodeBytes();

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string code = 3;</code>
             */

            public Builder

            setCode(

                    String value) {

                copyOnWrite();

                instance.setCode(value);

                return this;

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string code = 3;</code>
             */

            public Builder clearCode() {

                copyOnWrite();

                instance.clearCode();

                return this;

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string code = 3;</code>
             */

            public Builder

            setCodeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setCodeBytes(value);

                return this;

            }

            /**
             * <pre>
             *最后报单时间
             * </pre>
             * <code>string lastTime = 4;</code>
             */

            @Override

            public String getLastTime() {

                return instance.getLastTime();

            }

            /**
             * <pre>
             *最后报单时间
             * </pre>
             * <code>string lastTime = 4;</code>
             */

            @Override

            public ByteString

            getLastTimeBytes() {

                return instance.getLastTimeBytes();

            }

            /**
             * <pre>
             *最后报单时间
             * </pre>
             * <code>string lastTime = 4;</code>
             */

            public Builder

            setLastTime(

                    String value) {

                copyOnWrite();

                instance.setLastTime(value);

                return this;

            }

            /**
             * <pre>
             *最后报单时间
             * </pre>
             * <code>string lastTime = 4;</code>
             */

            public Builder clearLastTime() {

                copyOnWrite();

                instance.clearLastTime();

                return this;

            }

            /**
             * <pre>
             *最后报单时间
             * </pre>
             * <code>string lastTime = 4;</code>
             */

            public Builder

            setLastTimeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setLastTimeBytes(value);

                return this;

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string stockcode = 5;</code>
             */

            @Override

            public String getStockcode() {

                return instance.getStockcode();

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string stockcode = 5;</code>
             */

            @Override

            public ByteString

            getStockcodeBytes() {

                return instance.getStockcodeBytes();

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string stockcode = 5;</code>
             */

            public Builder

            setStockcode(

                    String value) {

                copyOnWrite();

                instance.setStockcode(value);

                return this;

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string stockcode = 5;</code>
             */

            public Builder clearStockcode() {

                copyOnWrite();

                instance.clearStockcode();

                return this;

            }

            /**
             * <pre>
             *股票代码
             * </pre>
             * <code>string stockcode = 5;</code>
             */

            public Builder

            setStockcodeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setStockcodeBytes(value);

                return this;

            }

            /**
             * <code>string stockex = 6;</code>
             */

            @Override

            public String getStockex() {

                return instance.getStockex();

            }

            /**
             * <code>string stockex = 6;</code>
             */

            @Override

            public ByteString

            getStockexBytes() {

                return instance.getStockexBytes();

            }

            /**
             * <code>string stockex = 6;</code>
             */

            public Builder

            setStockex(

                    String value) {

                copyOnWrite();

                instance.setStockex(value);

                return this;

            }

            /**
             * <code>string stockex = 6;</code>
             */

            public Builder clearStockex() {

                copyOnWrite();

                instance.clearStockex();

                return this;

            }

            /**
             * <code>string stockex = 6;</code>
             */

            public Builder

            setStockexBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setStockexBytes(value);

                return this;

            }

            /**
             * <code>string tradeNum = 7;</code>
             */

            @Override

            public String getTradeNum() {

                return instance.getTradeNum();

            }

            /**
             * <code>string tradeNum = 7;</code>
             */

            @Override

            public ByteString

            getTradeNumBytes() {

                return instance.getTradeNumBytes();

            }

            /**
             * <code>string tradeNum = 7;</code>
             */

            public Builder

            setTradeNum(

                    String value) {

                copyOnWrite();

                instance.setTradeNum(value);

                return this;

            }

            /**
             * <code>string tradeNum = 7;</code>
             */

            public Builder clearTradeNum() {

                copyOnWrite();

                instance.clearTradeNum();

                return this;

            }

            /**
             * <code>string tradeNum = 7;</code>
             */

            public Builder

            setTradeNumBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setTradeNumBytes(value);

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new TPStockInfo();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "reqinfo_",

                            "exchange_",

                            "code_",

                            "lastTime_",

                            "stockcode_",

                            "stockex_",

                            "tradeNum_",

                    };

                    String info =

                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u021a\u0002" +

                                    "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< TPStockInfo> parser = PARSER;

                    if (parser == null) {

                        synchronized ( TPStockInfo.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< TPStockInfo>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  TPStockInfo DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new TPStockInfo();

            GeneratedMessageLite.registerDefaultInstance(

                    TPStockInfo.class, DEFAULT_INSTANCE);

        }

        public static  TPStockInfo getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                TPStockInfo> PARSER;

        public static com.google.protobuf.Parser< TPStockInfo> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface TPStockInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        List<String>

        getReqinfoList();

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        int getReqinfoCount();

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        String getReqinfo(int index);

        /**
         * <code>repeated string reqinfo = 1;</code>
         */

        ByteString

        getReqinfoBytes(int index);

        /**
         * <pre>
         *查询的交易所
         * </pre>
         * <code>string exchange = 2;</code>
         */

        String getExchange();

        /**
         * <pre>
         *查询的交易所
         * </pre>
         * <code>string exchange = 2;</code>
         */

        ByteString

        getExchangeBytes();

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string code = 3;</code>
         */

        String getCode();

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string code = 3;</code>
         */

        ByteString

        getCodeBytes();

        /**
         * <pre>
         *最后报单时间
         * </pre>
         * <code>string lastTime = 4;</code>
         */

        String getLastTime();

        /**
         * <pre>
         *最后报单时间
         * </pre>
         * <code>string lastTime = 4;</code>
         */

        ByteString

        getLastTimeBytes();

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string stockcode = 5;</code>
         */

        String getStockcode();

        /**
         * <pre>
         *股票代码
         * </pre>
         * <code>string stockcode = 5;</code>
         */

        ByteString

        getStockcodeBytes();

        /**
         * <code>string stockex = 6;</code>
         */

        String getStockex();

        /**
         * <code>string stockex = 6;</code>
         */

        ByteString

        getStockexBytes();

        /**
         * <code>string tradeNum = 7;</code>
         */

        String getTradeNum();

        /**
         * <code>string tradeNum = 7;</code>
         */

        ByteString

        getTradeNumBytes();

    }

    /**
     * Push处理结果返回客户端
     */

    public static final class TPReqRes extends

            GeneratedMessageLite< TPReqRes, TPReqRes.Builder> implements

            TPReqResOrBuilder {

        private TPReqRes() {

            resResult_ = "";

        }

        public static final int RESRESULT_FIELD_NUMBER = 1;

        private String resResult_;

        /**
         * <code>string resResult = 1;</code>
         */

        public String getResResult() {

            return resResult_;

        }

        /**
         * <code>string resResult = 1;</code>
         */

        public ByteString

        getResResultBytes() {

            return ByteString.copyFromUtf8(resResult_);

        }

        /**
         * <code>string resResult = 1;</code>
         */

        private void

        setResResult(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            resResult_ = value;

        }

        /**
         * <code>string resResult = 1;</code>
         */

        private void clearResResult() {

            resResult_ = getDefaultInstance().getResResult();

        }

        /**
         * <code>string resResult = 1;</code>
         */

        private void setResResultBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            resResult_ = value.toStringUtf8();

        }

        public static TPReqRes parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPReqRes parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPReqRes parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPReqRes parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPReqRes parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPReqRes parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPReqRes parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPReqRes parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPReqRes parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static TPReqRes parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPReqRes parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPReqRes parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(TPReqRes prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code TPReqRes}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        TPReqRes, Builder> implements

                TPReqResOrBuilder {

            // Construct using TPReqRes.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <code>string resResult = 1;</code>
             */

            @Override

            public String getResResult() {

                return instance.getResResult();

            }

            /**
             * <code>string resResult = 1;</code>
             */

            @Override

            public ByteString

            getResResultBytes() {

                return instance.getResResultBytes();

            }

            /**
             * <code>string resResult = 1;</code>
             */

            public Builder

            setResResult(

                    String value) {

                copyOnWrite();

                instance.setResResult(value);

                return this;

            }

            /**
             * <code>string resResult = 1;</code>
             */

            public Builder clearResResult() {

                copyOnWrite();

                instance.clearResResult();

                return this;

            }

            /**
             * <code>string resResult = 1;</code>
             */

            public Builder

            setResResultBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setResResultBytes(value);

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new TPReqRes();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "resResult_",

                    };

                    String info =

                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< TPReqRes> parser = PARSER;

                    if (parser == null) {

                        synchronized ( TPReqRes.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< TPReqRes>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  TPReqRes DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new TPReqRes();

            GeneratedMessageLite.registerDefaultInstance(

                    TPReqRes.class, DEFAULT_INSTANCE);

        }

        public static  TPReqRes getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                TPReqRes> PARSER;

        public static com.google.protobuf.Parser< TPReqRes> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface TPReqResOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string resResult = 1;</code>
         */

        String getResResult();

        /**
         * <code>string resResult = 1;</code>
         */

        ByteString

        getResResultBytes();

    }

    public static final class TPUserInfo extends

            GeneratedMessageLite< TPUserInfo, TPUserInfo.Builder> implements

            TPUserInfoOrBuilder {

        private TPUserInfo() {

            userId_ = "";

            imei_ = "";

            platform_ = "";

        }

        /**
         * <code>string userId = 1;</code>
         */

        public static final int USERID_FIELD_NUMBER = 1;

        private String userId_;

        /**
         * <code>string userId = 1;</code>
         */

        public String getUserId() {

            return userId_;

        }

        /**
         * <code>string userId = 1;</code>
         */

        public ByteString

        getUserIdBytes() {

            return ByteString.copyFromUtf8(userId_);

        }

        /**
         * <code>string userId = 1;</code>
         */

        private void

        setUserId(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            userId_ = value;

        }

        /**
         * <code>string userId = 1;</code>
         */

        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();

        }

        /**
         * <code>string userId = 1;</code>
         */

        private void setUserIdBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            userId_ = value.toStringUtf8();

        }

        public static final int IMEI_FIELD_NUMBER = 2;

        private String imei_;

        /**
         * <code>string imei = 2;</code>
         */

        public String getImei() {

            return imei_;

        }

        /**
         * <code>string imei = 2;</code>
         */

        public ByteString

        getImeiBytes() {

            return ByteString.copyFromUtf8(imei_);

        }

        /**
         * <code>string imei = 2;</code>
         */

        private void

        setImei(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            imei_ = value;

        }

        /**
         * <code>string imei = 2;</code>
         */

        private void clearImei() {

            imei_ = getDefaultInstance().getImei();

        }

        /**
         * <code>string imei = 2;</code>
         */

        private void setImeiBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            imei_ = value.toStringUtf8();

        }

        public static final int PLATFORM_FIELD_NUMBER = 3;

        private String platform_;

        /**
         * <code>string platform = 3;</code>
         */

        public String getPlatform() {

            return platform_;

        }

        /**
         * <code>string platform = 3;</code>
         */

        public ByteString

        getPlatformBytes() {

            return ByteString.copyFromUtf8(platform_);

        }

        /**
         * <code>string platform = 3;</code>
         */

        private void

        setPlatform(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            platform_ = value;

        }

        /**
         * <code>string platform = 3;</code>
         */

        private void clearPlatform() {

            platform_ = getDefaultInstance().getPlatform();

        }

        /**
         * <code>string platform = 3;</code>
         */

        private void setPlatformBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            platform_ = value.toStringUtf8();

        }

        public static TPUserInfo parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPUserInfo parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPUserInfo parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPUserInfo parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPUserInfo parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPUserInfo parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPUserInfo parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPUserInfo parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPUserInfo parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static TPUserInfo parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPUserInfo parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPUserInfo parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(TPUserInfo prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code TPUserInfo}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        TPUserInfo, Builder> implements

                TPUserInfoOrBuilder {

            // Construct using TPUserInfo.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <code>string userId = 1;</code>
             */

            @Override

            public String getUserId() {

                return instance.getUserId();

            }

            /**
             * <code>string userId = 1;</code>
             */

            @Override

            public ByteString

            getUserIdBytes() {

                return instance.getUserIdBytes();

            }

            /**
             * <code>string userId = 1;</code>
             */

            public Builder

            setUserId(

                    String value) {

                copyOnWrite();

                instance.setUserId(value);

                return this;

            }

            /**
             * <code>string userId = 1;</code>
             */

            public Builder clearUserId() {

                copyOnWrite();

                instance.clearUserId();

                return this;

            }

            /**
             * <code>string userId = 1;</code>
             */

            public Builder

            setUserIdBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setUserIdBytes(value);

                return this;

            }

            /**
             * <code>string imei = 2;</code>
             */

            @Override

            public String getImei() {

                return instance.getImei();

            }

            /**
             * <code>string imei = 2;</code>
             */

            @Override

            public ByteString

            getImeiBytes() {

                return instance.getImeiBytes();

            }

            /**
             * <code>string imei = 2;</code>
             */

            public Builder

            setImei(

                    String value) {

                copyOnWrite();

                instance.setImei(value);

                return this;

            }

            /**
             * <code>string imei = 2;</code>
             */

            public Builder clearImei() {

                copyOnWrite();

                instance.clearImei();

                return this;

            }

            /**
             * <code>string imei = 2;</code>
             */

            public Builder

            setImeiBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setImeiBytes(value);

                return this;

            }

            /**
             * <code>string platform = 3;</code>
             */

            @Override

            public String getPlatform() {

                return instance.getPlatform();

            }

            /**
             * <code>string platform = 3;</code>
             */

            @Override

            public ByteString

            getPlatformBytes() {

                return instance.getPlatformBytes();

            }

            /**
             * <code>string platform = 3;</code>
             */

            public Builder

            setPlatform(

                    String value) {

                copyOnWrite();

                instance.setPlatform(value);

                return this;

            }

            /**
             * <code>string platform = 3;</code>
             */

            public Builder clearPlatform() {

                copyOnWrite();

                instance.clearPlatform();

                return this;

            }

            /**
             * <code>string platform = 3;</code>
             */

            public Builder

            setPlatformBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setPlatformBytes(value);

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new TPUserInfo();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "userId_",

                            "imei_",

                            "platform_",

                    };

                    String info =

                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +

                                    "\u0208\u0003\u0208";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< TPUserInfo> parser = PARSER;

                    if (parser == null) {

                        synchronized ( TPUserInfo.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< TPUserInfo>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  TPUserInfo DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new TPUserInfo();

            GeneratedMessageLite.registerDefaultInstance(

                    TPUserInfo.class, DEFAULT_INSTANCE);

        }

        public static  TPUserInfo getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                TPUserInfo> PARSER;

        public static com.google.protobuf.Parser< TPUserInfo> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface TPUserInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         */

        String getUserId();

        /**
         * <code>string userId = 1;</code>
         */

        ByteString

        getUserIdBytes();

        /**
         * <code>string imei = 2;</code>
         */

        String getImei();

        /**
         * <code>string imei = 2;</code>
         */

        ByteString

        getImeiBytes();

        /**
         * <code>string platform = 3;</code>
         */

        String getPlatform();

        /**
         * <code>string platform = 3;</code>
         */

        ByteString

        getPlatformBytes();

    }

    public static final class TPReqMarketMsg extends

            GeneratedMessageLite< TPReqMarketMsg, TPReqMarketMsg.Builder> implements

            TPReqMarketMsgOrBuilder {

        private TPReqMarketMsg() {

            reqType_ = "";

            stockLst_ = emptyProtobufList();

            cacheData_ = "";

        }

        private int bitField0_;

        //请求的命令

        public static final int REQTYPE_FIELD_NUMBER = 1;

        private String reqType_;

        /**
         * <code>string reqType = 1;</code>
         */

        public String getReqType() {

            return reqType_;

        }

        /**
         * <code>string reqType = 1;</code>
         */

        public ByteString

        getReqTypeBytes() {

            return ByteString.copyFromUtf8(reqType_);

        }

        /**
         * <code>string reqType = 1;</code>
         */

        private void

        setReqType(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            reqType_ = value;

        }

        /**
         * <code>string reqType = 1;</code>
         *请求的命令
         */

        private void clearReqType() {

            reqType_ = getDefaultInstance().getReqType();

        }

        /**
         * <code>string reqType = 1;</code>
         */

        private void setReqTypeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            reqType_ = value.toStringUtf8();

        }

        public static final int STOCKLST_FIELD_NUMBER = 2;

        private Internal.ProtobufList< TPStockInfo> stockLst_;

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        public List< TPStockInfo> getStockLstList() {

            return stockLst_;

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        public List<? extends  TPStockInfoOrBuilder>

        getStockLstOrBuilderList() {

            return stockLst_;

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        public int getStockLstCount() {

            return stockLst_.size();

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        public  TPStockInfo getStockLst(int index) {

            return stockLst_.get(index);

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         *股票行情基础信息
         */

        public  TPStockInfoOrBuilder getStockLstOrBuilder(

                int index) {

            return stockLst_.get(index);

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        private void ensureStockLstIsMutable() {

            Internal.ProtobufList< TPStockInfo> tmp = stockLst_;

            if (!tmp.isModifiable()) {

                stockLst_ =

                        GeneratedMessageLite.mutableCopy(tmp);

            }

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        private void

        setStockLst(

                int index,  TPStockInfo value) {

            if (value == null) {

                throw new NullPointerException();

            }

            ensureStockLstIsMutable();

            stockLst_.set(index, value);

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        private void

        addStockLst(

                 TPStockInfo value) {

            if (value == null) {

                throw new NullPointerException();

            }

            ensureStockLstIsMutable();

            stockLst_.add(value);

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        private void

        addStockLst(

                int index,  TPStockInfo value) {

            if (value == null) {

                throw new NullPointerException();

            }

            ensureStockLstIsMutable();

            stockLst_.add(index, value);

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        private void

        addAllStockLst(

                Iterable<? extends  TPStockInfo> values) {

            ensureStockLstIsMutable();

            com.google.protobuf.AbstractMessageLite.addAll(

                    values, stockLst_);

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        private void clearStockLst() {

            stockLst_ = emptyProtobufList();

        }

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        private void removeStockLst(int index) {

            ensureStockLstIsMutable();

            stockLst_.remove(index);

        }

        public static final int REQUSERINFO_FIELD_NUMBER = 3;

        private TPUserInfo requserInfo_;

        /**
         * <code>.TPUserInfo requserInfo = 3;</code>
         */

        @Override

        public boolean hasRequserInfo() {

            return ((bitField0_ & 0x00000001) != 0);

        }

        /**
         * <code>.TPUserInfo requserInfo = 3;</code>
         */

        @Override

        public TPUserInfo getRequserInfo() {

            return requserInfo_ == null ? TPUserInfo.getDefaultInstance() : requserInfo_;

        }

        /**
         * <code>.TPUserInfo requserInfo = 3;</code>
         */

        private void setRequserInfo(TPUserInfo value) {

            value.getClass();

            requserInfo_ = value;

            bitField0_ |= 0x00000001;

        }

        /**
         * <code>.TPUserInfo requserInfo = 3;</code>
         *请求用户信息
         */

        private void mergeRequserInfo(TPUserInfo value) {

            value.getClass();

            if (requserInfo_ != null &&

                    requserInfo_ != TPUserInfo.getDefaultInstance()) {

                requserInfo_ =

                        TPUserInfo.newBuilder(requserInfo_).mergeFrom(value).buildPartial();

            } else {

                requserInfo_ = value;

            }

            bitField0_ |= 0x00000001;

        }

        /**
         * <code>.TPUserInfo requserInfo = 3;</code>
         */

        private void clearRequserInfo() {

            requserInfo_ = null;

            bitField0_ = (bitField0_ & ~0x00000001);

        }

        public static final int CACHEDATA_FIELD_NUMBER = 4;

        private String cacheData_;

        /**
         * <pre>
         *缓存的数据
         * </pre>
         * <code>string cacheData = 4;</code>
         */

        public String getCacheData() {

            return cacheData_;

        }

        /**
         * <pre>
         *缓存的数据
         * </pre>
         * <code>string cacheData = 4;</code>
         */

        public ByteString

        getCacheDataBytes() {

            return ByteString.copyFromUtf8(cacheData_);

        }

        /**
         * <pre>
         *缓存的数据
         * </pre>
         * <code>string cacheData = 4;</code>
         */

        private void

        setCacheData(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            cacheData_ = value;

        }

        /**
         * <pre>
         *缓存的数据
         * </pre>
         * <code>string cacheData = 4;</code>
         */

        private void clearCacheData() {

            cacheData_ = getDefaultInstance().getCacheData();

        }

        /**
         * <pre>
         *缓存的数据
         * </pre>
         * <code>string cacheData = 4;</code>
         */

        private void setCacheDataBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            cacheData_ = value.toStringUtf8();

        }

        public static TPReqMarketMsg parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPReqMarketMsg parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPReqMarketMsg parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPReqMarketMsg parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPReqMarketMsg parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPReqMarketMsg parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPReqMarketMsg parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPReqMarketMsg parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPReqMarketMsg parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static TPReqMarketMsg parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPReqMarketMsg parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPReqMarketMsg parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(TPReqMarketMsg prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code TPReqMarketMsg}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        TPReqMarketMsg, Builder> implements

                TPReqMarketMsgOrBuilder {

            // Construct using TPReqMarketMsg.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <code>string reqType = 1;</code>
             */

            @Override

            public String getReqType() {

                return instance.getReqType();

            }

            /**
             * <code>string reqType = 1;</code>
             */

            @Override

            public ByteString

            getReqTypeBytes() {

                return instance.getReqTypeBytes();

            }

            /**
             * <code>string reqType = 1;</code>
             */

            public Builder

            setReqType(

                    String value) {

                copyOnWrite();

                instance.setReqType(value);

                return this;

            }

            /**
             * <code>string reqType = 1;</code>
             *请求的命令
             */

            public Builder clearReqType() {

                copyOnWrite();

                instance.clearReqType();

                return this;

            }

            /**
             * <code>string reqType = 1;</code>
             */

            public Builder

            setReqTypeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setReqTypeBytes(value);

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            @Override

            public List< TPStockInfo> getStockLstList() {

                return Collections.unmodifiableList(

                        instance.getStockLstList());

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            @Override

            public int getStockLstCount() {

                return instance.getStockLstCount();

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            @Override

            public  TPStockInfo getStockLst(int index) {

                return instance.getStockLst(index);

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             *股票行情基础信息
             */

            public Builder setStockLst(
                    int index,  TPStockInfo value) {

                copyOnWrite();

                instance.setStockLst(index, value);

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder setStockLst(

                    int index,  TPStockInfo.Builder builderForValue) {

                copyOnWrite();

                instance.setStockLst(index, builderForValue.build());

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder addStockLst(

                     TPStockInfo value) {

                copyOnWrite();

                instance.addStockLst(value);

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder addStockLst(
                    int index,  TPStockInfo value) {

                copyOnWrite();

                instance.addStockLst(index, value);

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder addStockLst(

                     TPStockInfo.Builder builderForValue) {

                copyOnWrite();

                instance.addStockLst(builderForValue.build());

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder addStockLst(
                    int index,  TPStockInfo.Builder builderForValue) {

                copyOnWrite();

                instance.addStockLst(index, builderForValue.build());

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder addAllStockLst(

                    Iterable<? extends  TPStockInfo> values) {

                copyOnWrite();

                instance.addAllStockLst(values);

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder clearStockLst() {

                copyOnWrite();

                instance.clearStockLst();

                return this;

            }

            /**
             * <code>repeated .TPStockInfo stockLst = 2;</code>
             */

            public Builder removeStockLst(int index) {

                copyOnWrite();

                instance.removeStockLst(index);

                return this;

            }

            /**
             * <code>.TPUserInfo requserInfo = 3;</code>
             */

            @Override

            public boolean hasRequserInfo() {

                return instance.hasRequserInfo();

            }

            /**
             * <code>.TPUserInfo requserInfo = 3;</code>
             */

            @Override

            public TPUserInfo getRequserInfo() {

                return instance.getRequserInfo();

            }

            /**
             * <code>.TPUserInfo requserInfo = 3;</code>
             */

            public Builder setRequserInfo(TPUserInfo value) {

                copyOnWrite();

                instance.setRequserInfo(value);

                return this;

            }

            /**
             * <code>.TPUserInfo requserInfo = 3;</code>
             */

            public Builder setRequserInfo(

                    TPUserInfo.Builder builderForValue) {

                copyOnWrite();

                instance.setRequserInfo(builderForValue.build());

                return this;

            }

            /**
             * <code>.TPUserInfo requserInfo = 3;</code>
             *请求用户信息
             */

            public Builder mergeRequserInfo(TPUserInfo value) {

                copyOnWrite();

                instance.mergeRequserInfo(value);

                return this;

            }

            /**
             * <code>.TPUserInfo requserInfo = 3;</code>
             */

            public Builder clearRequserInfo() {

                copyOnWrite();

                instance.clearRequserInfo();

                return this;

            }

            /**
             * <pre>
             *缓存的数据
             * </pre>
             * <code>string cacheData = 4;</code>
             */

            @Override

            public String getCacheData() {

                return instance.getCacheData();

            }

            /**
             * <pre>
             *缓存的数据
             * </pre>
             * <code>string cacheData = 4;</code>
             */

            @Override

            public ByteString

            getCacheDataBytes() {

                return instance.getCacheDataBytes();

            }

            /**
             * <pre>
             *缓存的数据
             * </pre>
             * <code>string cacheData = 4;</code>
             */

            public Builder

            setCacheData(

                    String value) {

                copyOnWrite();

                instance.setCacheData(value);

                return this;

            }

            /**
             * <pre>
             *缓存的数据
             * </pre>
             * <code>string cacheData = 4;</code>
             */

            public Builder clearCacheData() {

                copyOnWrite();

                instance.clearCacheData();

                return this;

            }

            /**
             * <pre>
             *缓存的数据
             * </pre>
             * <code>string cacheData = 4;</code>
             */

            public Builder

            setCacheDataBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setCacheDataBytes(value);

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new TPReqMarketMsg();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "bitField0_",

                            "reqType_",

                            "stockLst_",

                             TPStockInfo.class,

                            "requserInfo_",

                            "cacheData_",

                    };

                    String info =

                            "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002" +

                                    "\u001b\u0003\u1009\u0000\u0004\u0208";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< TPReqMarketMsg> parser = PARSER;

                    if (parser == null) {

                        synchronized ( TPReqMarketMsg.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< TPReqMarketMsg>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  TPReqMarketMsg DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new TPReqMarketMsg();

            GeneratedMessageLite.registerDefaultInstance(

                    TPReqMarketMsg.class, DEFAULT_INSTANCE);

        }

        public static  TPReqMarketMsg getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                TPReqMarketMsg> PARSER;

        public static com.google.protobuf.Parser< TPReqMarketMsg> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface TPReqMarketMsgOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string reqType = 1;</code>
         */

        String getReqType();

        /**
         * <code>string reqType = 1;</code>
         */

        ByteString

        getReqTypeBytes();

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        List< TPStockInfo>

        getStockLstList();

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

         TPStockInfo getStockLst(int index);

        /**
         * <code>repeated .TPStockInfo stockLst = 2;</code>
         */

        int getStockLstCount();

        /**
         * <code>.TPUserInfo requserInfo = 3;</code>
         */

        boolean hasRequserInfo();

        /**
         * <code>.TPUserInfo requserInfo = 3;</code>
         */

        TPUserInfo getRequserInfo();

        /**
         * <pre>
         *缓存的数据
         * </pre>
         * <code>string cacheData = 4;</code>
         */

        String getCacheData();

        /**
         * <pre>
         *缓存的数据
         * </pre>
         * <code>string cacheData = 4;</code>
         */

        ByteString

        getCacheDataBytes();

    }

    public static final class TPHeartInfo extends

            GeneratedMessageLite< TPHeartInfo, TPHeartInfo.Builder> implements

            TPHeartInfoOrBuilder {

        private TPHeartInfo() {

            heartcontentType_ = "";

        }

        public static final int HEARTCONTENTTYPE_FIELD_NUMBER = 1;

        private String heartcontentType_;

        /**
         * <pre>
         *心跳的传递值的类型
         * </pre>
         * <code>string heartcontentType = 1;</code>
         */

        public String getHeartcontentType() {

            return heartcontentType_;

        }

        /**
         * <pre>
         *心跳的传递值的类型
         * </pre>
         * <code>string heartcontentType = 1;</code>
         */

        public ByteString

        getHeartcontentTypeBytes() {

            return ByteString.copyFromUtf8(heartcontentType_);

        }

        /**
         * <pre>
         *心跳的传递值的类型
         * </pre>
         * <code>string heartcontentType = 1;</code>
         */

        private void

        setHeartcontentType(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            heartcontentType_ = value;

        }

        /**
         * <pre>
         *心跳的传递值的类型
         * </pre>
         * <code>string heartcontentType = 1;</code>
         */

        private void clearHeartcontentType() {

            heartcontentType_ = getDefaultInstance().getHeartcontentType();

        }

        /**
         * <pre>
         *心跳的传递值的类型
         * </pre>
         * <code>string heartcontentType = 1;</code>
         */

        private void setHeartcontentTypeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            heartcontentType_ = value.toStringUtf8();

        }

        public static final int TRADERTNNUM_FIELD_NUMBER = 2;

        private int tradeRtnNum_;

        /**
         * <code>int32 tradeRtnNum = 2;</code>
         */

        public int getTradeRtnNum() {

            return tradeRtnNum_;

        }

        /**
         * <code>int32 tradeRtnNum = 2;</code>
         */

        private void setTradeRtnNum(int value) {

            tradeRtnNum_ = value;

        }

        /**
         * <code>int32 tradeRtnNum = 2;</code>
         */

        private void clearTradeRtnNum() {

            tradeRtnNum_ = 0;

        }

        public static TPHeartInfo parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPHeartInfo parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPHeartInfo parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPHeartInfo parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPHeartInfo parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static TPHeartInfo parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static TPHeartInfo parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPHeartInfo parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPHeartInfo parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static TPHeartInfo parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static TPHeartInfo parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static TPHeartInfo parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(TPHeartInfo prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code TPHeartInfo}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        TPHeartInfo, Builder> implements

                TPHeartInfoOrBuilder {

            // Construct using TPHeartInfo.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <pre>
             *心跳的传递值的类型
             * </pre>
             * <code>string heartcontentType = 1;</code>
             */

            @Override

            public String getHeartcontentType() {

                return instance.getHeartcontentType();

            }

            /**
             * <pre>
             *心跳的传递值的类型
             * </pre>
             * <code>string heartcontentType = 1;</code>
             */

            @Override

            public ByteString

            getHeartcontentTypeBytes() {

                return instance.getHeartcontentTypeBytes();

            }

            /**
             * <pre>
             *心跳的传递值的类型
             * </pre>
             * <code>string heartcontentType = 1;</code>
             */

            public Builder

            setHeartcontentType(

                    String value) {

                copyOnWrite();

                instance.setHeartcontentType(value);

                return this;

            }

            /**
             * <pre>
             *心跳的传递值的类型
             * </pre>
             * <code>string heartcontentType = 1;</code>
             */

            public Builder clearHeartcontentType() {

                copyOnWrite();

                instance.clearHeartcontentType();

                return this;

            }

            /**
             * <pre>
             *心跳的传递值的类型
             * </pre>
             * <code>string heartcontentType = 1;</code>
             */

            public Builder

            setHeartcontentTypeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setHeartcontentTypeBytes(value);

                return this;

            }

            /**
             * <code>int32 tradeRtnNum = 2;</code>
             */

            @Override

            public int getTradeRtnNum() {

                return instance.getTradeRtnNum();

            }

            /**
             * <code>int32 tradeRtnNum = 2;</code>
             */

            public Builder setTradeRtnNum(int value) {

                copyOnWrite();

                instance.setTradeRtnNum(value);

                return this;

            }

            /**
             * <code>int32 tradeRtnNum = 2;</code>
             */

            public Builder clearTradeRtnNum() {

                copyOnWrite();

                instance.clearTradeRtnNum();

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new TPHeartInfo();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "heartcontentType_",

                            "tradeRtnNum_",

                    };

                    String info =

                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +

                                    "\u0004";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< TPHeartInfo> parser = PARSER;

                    if (parser == null) {

                        synchronized ( TPHeartInfo.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< TPHeartInfo>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  TPHeartInfo DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new TPHeartInfo();

            GeneratedMessageLite.registerDefaultInstance(

                    TPHeartInfo.class, DEFAULT_INSTANCE);

        }

        public static  TPHeartInfo getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                TPHeartInfo> PARSER;

        public static com.google.protobuf.Parser< TPHeartInfo> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface TPHeartInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *心跳的传递值的类型
         * </pre>
         * <code>string heartcontentType = 1;</code>
         */

        String getHeartcontentType();

        /**
         * <pre>
         *心跳的传递值的类型
         * </pre>
         * <code>string heartcontentType = 1;</code>
         */

        ByteString

        getHeartcontentTypeBytes();

        /**
         * <code>int32 tradeRtnNum = 2;</code>
         */

        int getTradeRtnNum();

    }

    public static final class ResMsgStock extends

            GeneratedMessageLite< ResMsgStock, ResMsgStock.Builder> implements

            ResMsgStockOrBuilder {

        private ResMsgStock() {

            infoType_ = "";

            content_ = ByteString.EMPTY;

        }

        public static final int INFOTYPE_FIELD_NUMBER = 1;

        private String infoType_;

        /**
         * <pre>
         *infoType_的类型
         * </pre>
         * <code>string infoType = 1;</code>
         */

        public String getInfoType() {

            return infoType_;

        }

        /**
         * <pre>
         *infoType_的类型
         * </pre>
         * <code>string infoType = 1;</code>
         */

        public ByteString

        getInfoTypeBytes() {

            return ByteString.copyFromUtf8(infoType_);

        }

        /**
         * <pre>
         *infoType_的类型
         * </pre>
         * <code>string infoType = 1;</code>
         */

        private void

        setInfoType(

                String value) {

            if (value == null) {

                throw new NullPointerException();

            }

            infoType_ = value;

        }

        /**
         * <pre>
         *infoType_的类型
         * </pre>
         * <code>string infoType = 1;</code>
         */

        private void clearInfoType() {

            infoType_ = getDefaultInstance().getInfoType();

        }

        /**
         * <pre>
         *infoType_的类型
         * </pre>
         * <code>string infoType = 1;</code>
         */

        private void setInfoTypeBytes(

                ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            checkByteStringIsUtf8(value);

            infoType_ = value.toStringUtf8();

        }

        public static final int CONTENT_FIELD_NUMBER = 2;

        private ByteString content_;

        /**
         * <pre>
         *具体的内容(和上面对应)
         * </pre>
         * <code>bytes content = 2;</code>
         */

        public ByteString getContent() {

            return content_;

        }

        /**
         * <pre>
         *具体的内容(和上面对应)
         * </pre>
         * <code>bytes content = 2;</code>
         */

        private void setContent(ByteString value) {

            if (value == null) {

                throw new NullPointerException();

            }

            content_ = value;

        }

        /**
         * <pre>
         *具体的内容(和上面对应)
         * </pre>
         * <code>bytes content = 2;</code>
         */

        private void clearContent() {

            content_ = getDefaultInstance().getContent();

        }

        public static ResMsgStock parseFrom(

                ByteBuffer data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static ResMsgStock parseFrom(

                ByteBuffer data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static ResMsgStock parseFrom(

                ByteString data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static ResMsgStock parseFrom(

                ByteString data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static ResMsgStock parseFrom(byte[] data)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data);

        }

        public static ResMsgStock parseFrom(

                byte[] data,

                ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {

            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

        }

        public static ResMsgStock parseFrom(InputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static ResMsgStock parseFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static ResMsgStock parseDelimitedFrom(InputStream input)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input);

        }

        public static ResMsgStock parseDelimitedFrom(

                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static ResMsgStock parseFrom(

                CodedInputStream input)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input);

        }

        public static ResMsgStock parseFrom(

                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {

            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static Builder newBuilder() {

            return DEFAULT_INSTANCE.createBuilder();

        }

        public static Builder newBuilder(ResMsgStock prototype) {

            return DEFAULT_INSTANCE.createBuilder(prototype);

        }

        /**

            * Protobuf type {@code ResMsgStock}

         */

        @SuppressWarnings("ProtoFieldNameDetector")
        public static final class Builder extends

                GeneratedMessageLite.Builder<

                        ResMsgStock, Builder> implements

                ResMsgStockOrBuilder {

            // Construct using ResMsgStock.newBuilder()

            private Builder() {

                super(DEFAULT_INSTANCE);

            }

            /**
             * <pre>
             *infoType_的类型
             * </pre>
             * <code>string infoType = 1;</code>
             */

            @Override

            public String getInfoType() {

                return instance.getInfoType();

            }

            /**
             * <pre>
             *infoType_的类型
             * </pre>
             * <code>string infoType = 1;</code>
             */

            @Override

            public ByteString

            getInfoTypeBytes() {

                return instance.getInfoTypeBytes();

            }

            /**
             * <pre>
             *infoType_的类型
             * </pre>
             * <code>string infoType = 1;</code>
             */

            public Builder

            setInfoType(

                    String value) {

                copyOnWrite();

                instance.setInfoType(value);

                return this;

            }

            /**
             * <pre>
             *infoType_的类型
             * </pre>
             * <code>string infoType = 1;</code>
             */

            public Builder clearInfoType() {

                copyOnWrite();

                instance.clearInfoType();

                return this;

            }

            /**
             * <pre>
             *infoType_的类型
             * </pre>
             * <code>string infoType = 1;</code>
             */

            public Builder

            setInfoTypeBytes(

                    ByteString value) {

                copyOnWrite();

                instance.setInfoTypeBytes(value);

                return this;

            }

            /**
             * <pre>
             *具体的内容(和上面对应)
             * </pre>
             * <code>bytes content = 2;</code>
             */

            @Override

            public ByteString getContent() {

                return instance.getContent();

            }

            /**
             * <pre>
             *具体的内容(和上面对应)
             * </pre>
             * <code>bytes content = 2;</code>
             */

            public Builder setContent(ByteString value) {

                copyOnWrite();

                instance.setContent(value);

                return this;

            }

            /**
             * <pre>
             *具体的内容(和上面对应)
             * </pre>
             * <code>bytes content = 2;</code>
             */

            public Builder clearContent() {

                copyOnWrite();

                instance.clearContent();

                return this;

            }

        }

        @Override

        @SuppressWarnings({"unchecked", "fallthrough"})

        protected final Object dynamicMethod(

                MethodToInvoke method,

                Object arg0, Object arg1) {

            switch (method) {

                case NEW_MUTABLE_INSTANCE: {

                    return new ResMsgStock();

                }

                case NEW_BUILDER: {

                    return new Builder();

                }

                case BUILD_MESSAGE_INFO: {

                    Object[] objects = new Object[] {

                            "infoType_",

                            "content_",

                    };

                    String info =

                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +

                                    "\n";

                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);

                }

                case GET_DEFAULT_INSTANCE: {

                    return DEFAULT_INSTANCE;

                }

                case GET_PARSER: {

                    com.google.protobuf.Parser< ResMsgStock> parser = PARSER;

                    if (parser == null) {

                        synchronized ( ResMsgStock.class) {

                            parser = PARSER;

                            if (parser == null) {

                                parser =

                                        new DefaultInstanceBasedParser< ResMsgStock>(

                                                DEFAULT_INSTANCE);

                                PARSER = parser;

                            }

                        }

                    }

                    return parser;

                }

                case GET_MEMOIZED_IS_INITIALIZED: {

                    return (byte) 1;

                }

                case SET_MEMOIZED_IS_INITIALIZED: {

                    return null;

                }

            }

            throw new UnsupportedOperationException();

        }

        private static final  ResMsgStock DEFAULT_INSTANCE;

        static {

            // New instances are implicitly immutable so no need to make

            // immutable.

            DEFAULT_INSTANCE = new ResMsgStock();

            GeneratedMessageLite.registerDefaultInstance(

                    ResMsgStock.class, DEFAULT_INSTANCE);

        }

        public static  ResMsgStock getDefaultInstance() {

            return DEFAULT_INSTANCE;

        }

        private static volatile com.google.protobuf.Parser<

                ResMsgStock> PARSER;

        public static com.google.protobuf.Parser< ResMsgStock> parser() {

            return DEFAULT_INSTANCE.getParserForType();

        }

    }

    public interface ResMsgStockOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *infoType_的类型
         * </pre>
         * <code>string infoType = 1;</code>
         */

        String getInfoType();

        /**
         * <pre>
         *infoType_的类型
         * </pre>
         * <code>string infoType = 1;</code>
         */

        ByteString

        getInfoTypeBytes();

        /**
         * <pre>
         *具体的内容(和上面对应)
         * </pre>
         * <code>bytes content = 2;</code>
         */

        ByteString getContent();

    }

}
