package mvp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * The view half of a presenter page: the activity or fragment builds it, shows its content view
 * and passes its lifecycle on.
 */
public interface PresenterView {
    void createView(FragmentActivity activity, Bundle savedInstanceState, ViewGroup container);

    View getContentView();

    void initView();

    void afterViewCreated();

    void onPause();

    void onResume();

    void destroy();
}
