/*
 * Base Activity that pairs the page with a presenter of type T. It creates the presenter by
 * reflection from the subclass's generic argument while the object is being constructed. In
 * onCreate the presenter builds the content view, and it then receives the pause, resume and
 * destroy callbacks as they arrive. Clicks are routed to onViewClick by view id. The static
 * helpers build or start Intents for another Activity with an optional Bundle.
 */
package com.android.base.mvp.presenter.normal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.base.develop.utils.other.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import callback.LinkMovementUtils;
import callback.PresenterCallbacks;
import mvp.PresenterView;

public abstract class NormalActivityPresenter<T extends PresenterView> extends FragmentActivity implements PresenterCallbacks, View.OnClickListener, LinkMovementUtils {
    protected String tag = getClass().getSimpleName();
    protected FragmentActivity activity;
    protected LayoutInflater inflater;
    protected FragmentManager fragmentManager;
    /**
     * This runs during construction, before onCreate. It depends on tag being declared above it,
     * so that createPresenter can log with it.
     */
    private T presenter = createPresenter();

    // Instantiates the presenter from the subclass's generic type argument.
    private T createPresenter() {
        T presenter = null;
        try {
            // This works only when the runtime class directly extends NormalActivityPresenter<X>
            // and X is a concrete class. Otherwise the casts throw ClassCastException, which is
            // not caught here.
            Type superClass = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            Class<T> clazz = (Class<T>) type;
            // newInstance needs an accessible no-argument constructor. If it fails, the error is
            // logged and null is returned, so presenter stays null.
            presenter = clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            // LogUtils.error takes (message, throwable), so tag appears as the message text under
            // the fixed TAG.
            LogUtils.error(tag, e);
        } catch (IllegalAccessException e) {
            LogUtils.error(tag, e);

        }
        return presenter;
    }

    protected T getPresenter() {
        return presenter;
    }


    /**
     * Order matters here. The presenter builds its view before setContentView asks for it, and
     * the presenter's initView, then the page's initView and initData, run only after the content is set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        inflater = LayoutInflater.from(this);
        fragmentManager = getSupportFragmentManager();
        register(this);
        // An Activity has no parent container, so null is passed where the fragment version passes
        // its container.
        presenter.createView(activity, savedInstanceState, null);
        setContentView(presenter.getContentView());
        presenter.initView();
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister(this);
        // The presenter is destroyed after the framework's onDestroy and after this page has been
        // unregistered.
        presenter.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onClick(View v) {
        // Receives clicks only from views that had this Activity set as their listener. The
        // default onViewClick does nothing.
        onViewClick(v.getId(), v);
    }

    protected void onViewClick(int viewId, View v) {
    }


    private static void putBundleValue(Bundle bundle, String key, Object value) {
    }

    public static void start3(Activity activity, Class clazz) {
        startWithBundle(activity, clazz, null);
    }

    /**
     * A null bundle just means no extras. The class must be an Activity declared in the manifest,
     * or startActivity throws.
     */
    public static void startWithBundle(Activity activity, Class clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Builds the same Intent as startWithBundle but does not start it. It accepts any Context.
     */
    public static Intent createIntent2(Context activity, Class clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
