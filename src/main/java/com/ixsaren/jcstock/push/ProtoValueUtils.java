/*
 * Converts protobuf payload bytes into Java numbers and strings, parses numeric text, and decodes
 * stock push bodies into typed messages. The byte readers pick float or double, and int or long,
 * from the buffer size and read big-endian from the start. They return null for null input. The
 * string parsers return null instead of throwing. parseMessage maps a numeric info type to a
 * parser and returns null for unknown types or bad content.
 */
package com.ixsaren.jcstock.push;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.StringUtils;
import com.fenletro.pushserver.api.protobuf.TickResClass;
import com.fenletro.pushserver.api.protobuf.TickStockDetail;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * 协议内容数据转化工具
 */
public class ProtoValueUtils {

    /**
     * A 4-byte buffer is read as a float and widened, so bytes 3F 80 00 00 give 1.0. Any other
     * size is read as a double, which throws if it is shorter than 8 bytes.
     */
    public static Double toDouble(ByteString buf) {
        if (buf == null)
            return null;

        if (buf.size() == 4) {
            return (double) buf.asReadOnlyByteBuffer().getFloat();
        }
        return buf.asReadOnlyByteBuffer().getDouble();
    }

    public static Float toFloat(ByteString buf) {
        if (buf == null)
            return null;

        if (buf.size() == 8) {
            return (float) buf.asReadOnlyByteBuffer().getDouble();
        }
        return buf.asReadOnlyByteBuffer().getFloat();
    }

    public static Integer toInteger(ByteString buf) {
        if (buf == null)
            return null;

        // An 8-byte value is read as a long and cast, which keeps only its low 32 bits, so
        // 0x100000005 becomes 5.
        if (buf.size() == 8) {
            return (int) buf.asReadOnlyByteBuffer().getLong();
        }
        return buf.asReadOnlyByteBuffer().getInt();
    }

    public static Long toLong(ByteString buf) {
        if (buf == null)
            return null;

        // Four bytes are read as a sign-extended int, so FF FF FF FF gives -1L; any other size
        // reads 8 bytes.
        if (buf.size() == 4) {
            return (long) buf.asReadOnlyByteBuffer().getInt();
        }
        return buf.asReadOnlyByteBuffer().getLong();
    }

    public static String decodeUtf8(ByteString buf) {
        // buf must be non-null, since toByteArray is called on it directly.
        return decodeBytes(buf.toByteArray(),"UTF-8");
    }

    public static String decodeWithCharset(ByteString buf, String charset) {
        // Any charset name that StringUtils.isGbkCharset accepts is replaced by GBK before
        // decoding.
        if (StringUtils.isGbkCharset(charset))
            charset="GBK";
        return decodeBytes(buf.toByteArray(),charset);
    }

    public static String decodeBytes(byte[] bytes, String charsetName) {

        // An empty array gives null rather than an empty string.
        if (bytes.length == 0) {
            return null;
        }

        // The bytes are copied into a fresh buffer and flipped so decoding runs from position zero
        // to the end.
        ByteBuffer bb = ByteBuffer.allocate(bytes.length);
        bb.put(bytes);
        bb.flip();

        try {
            // A new decoder reports malformed input instead of replacing it. So invalid bytes,
            // like an unknown charset name, end in the catch and return null.
            CharsetDecoder cd = Charset.forName(charsetName).newDecoder();
            CharBuffer cb = cd.decode(bb.asReadOnlyBuffer());
            return cb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isFlagTwo(String flag) {
        if ("2".equals(flag)) {
            return false;
        } else if ("3".equals(flag)) {
            return false;
        } else {
            return false;
        }
    }


    /**
     * Returns null for null or unparseable text instead of throwing; for example, "1e3" gives
     * 1000.0 and "abc" gives null.
     */
    public static Double parseDouble(String number) {
        if (number == null)
            return null;
        try {
            return Double.valueOf(number);
        } catch (Exception ignored) {
            return null;
        }

    }

    public static Float parseFloat(String number) {
        if (number == null)
            return null;
        try {
            return Float.valueOf(number);
        } catch (Exception ignored) {
            return null;
        }

    }

    /**
     * Text outside int range, such as 3000000000, fails to parse and gives null.
     */
    public static Integer parseInteger(String number) {
        if (number == null)
            return null;
        try {
            return Integer.valueOf(number);
        } catch (Exception ignored) {
            return null;
        }
    }
    public static Long parseLong(String number) {
        if (number == null)
            return null;
        try {
            return Long.valueOf(number);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static MessageLite parseMessage(TickResClass.ResMsgStock body) {

        MessageLite msg = null;

        try {
            // The info type is read through its string form. A non-numeric value throws
            // NumberFormatException, which the general catch turns into a null result.
            int type = Integer.valueOf(body.getInfoType().toString());

            // Each known type chooses the parser for the content bytes, and some types share one
            // message class: 2 and 3, 10 and 14, and 5, 24 and 25. Any unlisted type leaves msg
            // null.
            if (type == 1) {
                msg = TickResClass.TPHeartInfo.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 2) {
                msg = TickResClass.TPReqRes.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 3) {
                msg = TickResClass.TPReqRes.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 4) {
                msg = TickStockDetail.TPBasiInfo.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 5) {
                msg = TickStockDetail.TPTimerInfo.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 6) {
                msg = TickStockDetail.TPHandicapInfo.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 7) {
                msg = TickStockDetail.TPTrustInfoLst.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 10) {
                msg = TickStockDetail.TPResOper.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 14) {
                msg = TickStockDetail.TPResOper.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            } else if (type == 15) {
                msg = TickStockDetail.TPTradeRtn.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            }else if (type == 24) {
                msg = TickStockDetail.TPTimerInfo.getDefaultInstance().getParserForType().parseFrom(body.getContent());

            }else if (type == 25) {
                msg = TickStockDetail.TPTimerInfo.getDefaultInstance().getParserForType().parseFrom(body.getContent());
            } else if (type == 99) {
                msg = TickResClass.TPLoginKickRtn.getDefaultInstance().getParserForType().parseFrom(body.getContent());
            }

            if (msg != null) {
                LogUtil.debug("nettyParse",type+" "+ msg.toString());
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null for an unknown type or a parse failure, so callers must check the result.
        return msg;
    }

    public static ByteString integerToBytes(Integer integer) {
        if (integer == null)
            return null;

        // Writes a 4-byte big-endian value of the kind toInteger reads back; for example, 258
        // becomes 00 00 01 02.
        ByteBuffer buf = ByteBuffer.allocate(4);

        buf.putInt(integer);

        return ByteString.copyFrom(buf.array());
    }
}
