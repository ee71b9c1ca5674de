package listener;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * Receives the reply of a request: the response handlers hand every reply, success or failure,
 * to onMessage (arg1 0 means success).
 */
public interface MessageListener {
    void onMessage(TMessage message);
}
