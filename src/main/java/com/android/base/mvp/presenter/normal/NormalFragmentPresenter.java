/*
 * Base Fragment that pairs the fragment with a presenter of type T. It creates the presenter by
 * reflection from the subclass's generic argument, at construction. The presenter builds the
 * fragment's view in onCreateView and is initialised in onViewCreated. It is destroyed in
 * onDestroyView, so it goes through a create/destroy cycle each time the view is rebuilt. The
 * fragment also manages a child back stack. On recreation it re-shows the top child fragment, and
 * handleBackPress pops child entries before letting the host handle the press. Clicks are routed
 * to onViewClick by view id.
 */
package com.android.base.mvp.presenter.normal;

import mvp.PresenterView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.base.develop.utils.other.LogUtils;
import com.android.base.FragmentLogger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import callback.LinkMovementUtils;

public abstract class NormalFragmentPresenter<T extends PresenterView> extends Fragment implements View.OnClickListener, LinkMovementUtils {
    protected String tag = getClass().getSimpleName();
    protected LayoutInflater inflater;
    protected FragmentActivity activity;
    private FragmentLogger helper = null;

    // Instantiates the presenter from the subclass's generic type argument.
    private T createPresenter() {
        T presenter = null;
        try {
            Type superClass = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            Class<T> clazz = (Class<T>) type;
            presenter = clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            LogUtils.error(tag, e);
        } catch (IllegalAccessException e) {
            LogUtils.error(tag, e);

        }
        return presenter;
    }

    /**
     * Creates a Fragment by reflection. Any failure is logged and null is returned. A class that
     * is not a Fragment throws ClassCastException.
     */
    public static Fragment newFragment(Class clazz) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) clazz.newInstance();
        } catch (IllegalAccessException e) {
            LogUtils.error("newInstance", e);
        } catch (java.lang.InstantiationException e) {
            LogUtils.error("newInstance", e);
        }
        return fragment;
    }

    /**
     * The field initializer runs during construction. tag is declared earlier, so it is already
     * set if creation fails and is logged.
     */
    protected T presenter = createPresenter();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached. By onCreate it has been
        // attached.
        activity = requireActivity();
        inflater = LayoutInflater.from(activity);
        // Assigns the field from getPresenter. This changes it only if a subclass overrides
        // getPresenter.
        presenter = getPresenter();
        if (hasSavedState(savedInstanceState)) {
            // The lookup finds the top child by a tag equal to its back stack entry name. It
            // relies on child fragments being added with that same string as both tag and entry
            // name.
            if (findTopChildFragment() != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(findTopChildFragment());
                transaction.commit();
                LogUtils.verbose("Returning with savedInstanceState. ChildContainerFragment resurface fragment from backStack");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter builds its view against the container, and that view becomes this
        // fragment's root view.
        getPresenter().createView(activity, savedInstanceState, container);
        return getPresenter().getContentView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying here follows the view's lifetime, not the fragment's. A fragment coming back
        // from the back stack calls createView again on the same presenter.
        getPresenter().destroy();
    }

    public String getPageTitle() {
        // Returns null by default. Subclasses override it to supply a title.
        return null;
    }

    /**
     * Returns null when the child back stack is empty, when the top entry has no name, or when no
     * child has that tag.
     */
    protected Fragment findTopChildFragment() {
        FragmentManager nestedFragmentManager = getChildFragmentManager();
        String topBackStackName;

        if ((topBackStackName = getTopBackStackName()) != null) {
            return nestedFragmentManager.findFragmentByTag(topBackStackName);
        }
        return null;
    }

    protected String getTopBackStackName() {
        FragmentManager nestedFragmentManager = getChildFragmentManager();
        if (nestedFragmentManager.getBackStackEntryCount() == 0) {
            return null;
        }
        // The entry at the last index is the most recently added one, which is the top of the
        // stack.
        int index = nestedFragmentManager.getBackStackEntryCount() - 1;
        FragmentManager.BackStackEntry backEntry = nestedFragmentManager.getBackStackEntryAt(index);
        return backEntry.getName();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Writes nothing while LogUtils.DEBUG_ENABLED is false.
        LogUtils.debugTagged(tag, "hidden===" + hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }


    @Override
    public void onClick(View v) {
        onViewClick(v.getId(), v);
    }

    protected void onViewClick(int viewId, View v) {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter setup runs first, then the page's own initView and initData. afterViewCreated
        // runs last, once both have finished.
        getPresenter().initView();
        initView();
        initData(savedInstanceState);
        getPresenter().afterViewCreated();
    }


    protected T getPresenter() {
        return presenter;
    }

    /**
     * With two or more child entries, the top one is popped and the press is consumed. With exactly
     * one, it is popped at once but false is still returned, so the caller handles the press too. With none,
     * nothing happens.
     */
    public boolean handleBackPress() {
        int childCount = getChildFragmentManager().getBackStackEntryCount();
        if (childCount > 1) {
            // popBackStack is queued and runs later. In the single-entry branch,
            // popBackStackImmediate completes before it returns.
            getChildFragmentManager().popBackStack();
            return true;
        } else if (childCount == 1) {
            getChildFragmentManager().popBackStackImmediate();
        }
        return false;
    }

    protected boolean hasSavedState(Bundle savedInstanceState) {
        // Subclasses can override this to change what counts as restored state. By default any
        // non-null Bundle counts.
        return savedInstanceState != null;
    }

}
