package callback;

/**
 * A module view that reports its clicks and actions to the page hosting it.
 */
public interface CallbackHost<T> {
    void setCallback(T callback);
}
