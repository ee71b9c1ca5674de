package com.ixsaren.jcstock;

import com.ixsaren.jcstock.busi.POJO.TMessage;

/**
 * What a screen (JCFragmentActivity, BaseFragment) is told about its requests and how it names
 * itself for the page logs. Every callback does nothing unless the screen overrides it.
 */
public interface ActionRouter {

    /** A reply with arg1 0. */
    default void onSuccessMessage(TMessage message) {
    }

    /** A reply with any other code. */
    default void onFailMessage(TMessage message) {
    }

    /** The session was ended elsewhere (codes 10332/10333 and the kick-off push). */
    default void onKickOff(TMessage message) {
    }

    default void onMessageReceived(TMessage message) {
    }

    default void onRequestStart() {
    }

    default void showLoading(String text) {
    }

    default void hideLoading() {
    }

    /** Page id for the page logs; null logs nothing. */
    default String getPageId() {
        return null;
    }

    default String getPageTitle2() {
        return null;
    }

    default String getLogKey() {
        return null;
    }
}
