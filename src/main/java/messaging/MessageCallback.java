package messaging;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * How a model hands a finished request back to its presenter.
 */
public interface MessageCallback {
    void onSuccess(TMessage message);

    void onFailure(TMessage message);
}
