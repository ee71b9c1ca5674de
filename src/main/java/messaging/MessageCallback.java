package messaging;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * How a model hands a finished request back to its presenter: one success and one failure
 * callback. Models and presenters name the two variously; every name either side uses is declared
 * here, the other names of a callback passing it on to onSuccess or onFailure.
 */
public interface MessageCallback {
    default void onSuccess(TMessage message) {
    }

    default void onFailure(TMessage message) {
        onError(message);
    }

    default void onError(TMessage message) {
    }

    default void onMessageSuccess(TMessage message) {
        onSuccess(message);
    }

    default void onMessageFailure(TMessage message) {
        onFailure(message);
    }

    default void onSuccessMessage(TMessage message) {
    }

    default void onFailMessage(TMessage message) {
    }

    default void onKickOff(TMessage message) {
    }
}
