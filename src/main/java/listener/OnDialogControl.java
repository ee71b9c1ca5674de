package listener;

/**
 * Shows and hides a page's loading dialog.
 */
public interface OnDialogControl {
    void showDefaultLoadDialog();

    void showLoadDialog(String tip);

    void dismissLoadDialog();
}
