/*
 * Carries the content, introduction and protocol list for one target crypto message, plus a list
 * of TargetCryptoSecMsgs entries; it nests inside TargetCrypto.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;
import java.util.List;

public class TargetCryptoMessage implements Serializable{
    /**
     * These fields have package access, so code in this package can set them directly without the
     * setters.
     */
    String content;
    String introduction;
    String[] protocol;
    List<TargetCryptoSecMsgs> target_crypto_sec_msgs;

    public String getContent() {
        return content;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Returns the stored array itself, so changes made to it change this object.
     */
    public String[] getProtocol() {
        return protocol;
    }

    public List<TargetCryptoSecMsgs> getTarget_crypto_sec_msgs() {
        return target_crypto_sec_msgs;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setProtocol(String[] protocol) {
        this.protocol = protocol;
    }

    public void setTarget_crypto_sec_msgs(List<TargetCryptoSecMsgs> target_crypto_sec_msgs) {
        this.target_crypto_sec_msgs = target_crypto_sec_msgs;
    }
}
