package listener;

/**
 * Shows and hides a page's loading dialog.
 */
public interface OnDialogControl {
    void showDefaultLoadDialog();

    void showLoadDialog(String tip);

    void dismissLoadDialog();

    /** The same three under the names some pages give them. */
    default void onRequestStart() {
        showDefaultLoadDialog();
    }

    default void showLoading(String tip) {
        showLoadDialog(tip);
    }

    default void hideLoading() {
        dismissLoadDialog();
    }
}
