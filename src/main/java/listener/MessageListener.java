package listener;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * Receives the reply of a request: the response handlers hand every reply, success or failure,
 * to onMessage (arg1 0 means success).
 *
 * An implementer's onMessage splits the reply into its own success and failure hooks; the
 * implementers name those hooks variously, and each name they override is declared here, doing
 * nothing until overridden.
 */
public interface MessageListener {
    void onMessage(TMessage message);

    default void onSuccessMessage(TMessage message) {
    }

    default void onKickOff(TMessage message) {
    }

    default void onFailMessage(TMessage message) {
    }

    default void onFailureMessage(TMessage message) {
    }

    default void onSuccess(TMessage message) {
    }

    default void onFailure(TMessage message) {
    }

    default void onError(TMessage message) {
    }

    default void onMessageReceived(TMessage message) {
    }

    default void onMessageSuccess(TMessage message) {
    }

    default void onMessageError(TMessage message) {
    }

    default void onMessageFailure(TMessage message) {
    }

    default void onOtherMessage(TMessage message) {
    }

    default void handleMessage(TMessage message) {
    }

    default void handleSuccess(TMessage message) {
    }

    default void handleError(TMessage message) {
    }

    default void handleFailure(TMessage message) {
    }

    default void onBindSuccess(TMessage message) {
    }

    default void onBindError(TMessage message) {
    }

    default void onOrderSucceeded(TMessage message) {
    }

    default void onOrderFailed(TMessage message) {
    }

    default void onQuerySuccess(TMessage message) {
    }

    default void onQueryError(TMessage message) {
    }

    default void onLoadSuccess(TMessage message) {
    }

    default void onLoadFailed(TMessage message) {
    }

    default void onRequestSuccess(TMessage message) {
    }

    default void onRequestFailure(TMessage message) {
    }

    default void onNewsResponse(TMessage message) {
    }

    default void onNewsResult(TMessage message) {
    }

    default void onNewsError(TMessage message) {
    }

    default void onMessageUpdated(TMessage message) {
    }

    default void onMessageFailed(TMessage message) {
    }

    default void onMessageCleared(TMessage message) {
    }

    default void onRequestFail(TMessage message) {
    }

    default void onStockTimeUpdate(TMessage message) {
    }

    default void onNoStockTime(TMessage message) {
    }
}
