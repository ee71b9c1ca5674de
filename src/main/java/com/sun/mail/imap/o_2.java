/*
 * Turns an array of messages into compact number ranges, either by sequence number with an
 * optional filter or by UID. Both methods walk the array once, open a range at each kept message
 * and extend it while the next kept message's number is exactly one higher. An empty result comes
 * back as null, not as an empty array.
 */
package com.sun.mail.imap;

import com.sun.mail.imap.protocol.MessageSet;
import com.sun.mail.imap.protocol.UIDSet;

import java.util.Vector;

import javax.mail.Message;

// 用于生成邮件区间的Utility类
public final class o_2 {

    // 用于过滤区间所含邮件项
    public interface a_2 {
        /**
         * Returns true to include m in the ranges that a() builds.
         */
        public boolean a(IMAPMessage m);
    }


    // 按邮件序号生成区间集
    public static MessageSet[] a(Message msgs[], a_2 filter) {
        // Merges runs of consecutive w() values into one range: 1,2,3,5 gives 1–3 and 5–5. Only
        // ascending neighbours merge. Expunged or filtered-out messages are skipped without ending
        // a run. Every element must be a IMAPMessage, otherwise ClassCastException.
        Vector v = new Vector(1);
        for (int i = 0; i < msgs.length; i++) {
            IMAPMessage msg = (IMAPMessage)msgs[i];
            if (!msg.isExpunged()) {    // 邮件未被删除
                int start = msg.getSequenceNumber(); // 得到邮件序号
                // A null filter includes every unexpunged message.
                if (filter == null || filter.a(msg)) { // 该邮件要被包含进去
                    int end = start;
                    MessageSet set = new MessageSet();
                    set.start = start;
                    // search for consecutive seqnums, 查找连续的邮件序号
                    for (++i; i < msgs.length; i++) {
                        IMAPMessage m = (IMAPMessage)msgs[i]; // 得到邮件项
                        if (m.isExpunged()) // 忽略已删除项
                            continue;
                        int n = m.getSequenceNumber();  // 得到邮件序号
                        if (filter != null && !filter.a(m))
                            continue;
                        if (n != end + 1) { // 结束连续状态
                            // Stepping back makes the outer loop's i++ land on this same message,
                            // so it opens the next range; with 1,2,3,5 the 5 starts the range 5–5.
                            i--;
                            break;
                        } else
                            end = n;    // 继续连续状态
                    }
                    set.end = end;
                    v.addElement(set);
                }
            }
        }

        // Empty input, or every message expunged or filtered out, gives null.
        if (v.isEmpty())
            return null;

        MessageSet[] sets = new MessageSet[v.size()];
        v.copyInto(sets);
        return sets;
    }


    // 按邮件UID生成区间集
    public static UIDSet[] b(Message msgs[]) {
        Vector v = new Vector(1);
        for (int i = 0; i < msgs.length; i++) {
            IMAPMessage msg = (IMAPMessage)msgs[i];
            // Same merging as a(), but on getUID() values and with no filter, so every unexpunged
            // message is included.
            if (!msg.isExpunged()) {
                long start = msg.getUID();
                long end = start;
                UIDSet set = new UIDSet();
                set.start = start;
                // search for consecutive UIDs
                for (++i; i < msgs.length; i++) {
                    IMAPMessage m = (IMAPMessage)msgs[i];
                    if (m.isExpunged())
                        continue;
                    long n = m.getUID();
                    if (n != end + 1) {
                        // Steps back so the outer loop restarts at the UID that broke the run.
                        i--;
                        break;
                    } else
                        end = n;
                }
                set.end = end;
                v.addElement(set);

            }
        }
        if (v.isEmpty())
            return null;

        UIDSet[] sets = new UIDSet[v.size()];
        v.copyInto(sets);
        return sets;
    }

    /**
     * Private constructor, so callers use only the static methods.
     */
    private o_2() { }

}
