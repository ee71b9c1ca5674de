package callback;

import android.os.Bundle;

/**
 * The steps a presenter page runs once its view exists: set the views up, then load the data.
 */
public interface LinkMovementUtils {
    default void initView() {
    }

    default void initData(Bundle savedInstanceState) {
    }
}
