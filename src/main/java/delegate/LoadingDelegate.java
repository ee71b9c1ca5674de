package delegate;

import listener.OnDialogControl;

/**
 * Supplies the loading dialog of a presenter page.
 */
public interface LoadingDelegate {
    String getLogTagName();

    /**
     * Builds the page's loading dialog; null when the page has none.
     */
    default OnDialogControl initLoadDialog1(String tip) {
        return null;
    }
}
