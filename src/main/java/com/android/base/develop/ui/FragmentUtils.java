package com.android.base.develop.ui;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.base.develop.utils.other.LogUtils;

import java.util.List;

/**
 * Fragment切换工具类
 *
 * @see androidx.fragment.app.FragmentTransaction
 */
public class FragmentUtils {
    private static final String TAG = "h";


    private FragmentUtils() {
    }


    /**
     * 创建Fragment并放入容器
     *
     * @param fragmentManager    FragmentManager
     * @param containerViewId    Fragment容器 View Id
     * @param fragmentClass      Fragment Class Fragment类型
     */
    public static <T> T addFragment(FragmentManager fragmentManager, int containerViewId, Class<T> fragmentClass) {
        // A null bundle leaves the new fragment's arguments unset.
        return addFragmentWithArgs(fragmentManager, containerViewId, fragmentClass, null);
    }


    /**
     * 创建Fragment，向Fragment传递参数并放入容器
     *
     * @param fragmentManager    FragmentManager
     * @param containerViewId    Fragment容器 View Id
     * @param fragmentClass      Fragment Class Fragment类型
     * @param bundle             Fragment argument
     */
    public static <T> T addFragmentWithArgs(FragmentManager fragmentManager, int containerViewId, Class<T> fragmentClass, Bundle bundle) {
        return addFragmentToStack(fragmentManager, containerViewId, fragmentClass, bundle, false);
    }


    /**
     * 创建Fragment并放入容器，
     * 可选择压入回退栈
     *
     * @param fragmentManager    FragmentManager
     * @param containerViewId    Fragment容器 View Id
     * @param fragmentClass      Fragment Class
     * @param bundle             Fragment 传递数据
     * @param isBack             true：压入回退栈，false：不压入回退栈
     * @param <T>                Fragment类型
     * @return                   Fragment
     */
    public static <T> T addFragmentToStack(
        FragmentManager fragmentManager,
        int containerViewId,
        Class<T> fragmentClass,
        Bundle bundle,
        boolean isBack) {
        // -1 for both enter and exit means no animation is applied.
        return addFragmentWithAnim(fragmentManager, containerViewId, fragmentClass, bundle, isBack, -1, -1);
    }


    /**
     * 创建具有指定动画的Fragment并放入容器，
     * 可选择压入回退栈
     *
     * @param fragmentManager    FragmentManager
     * @param containerViewId    Fragment容器 View Id
     * @param fragmentClass      Fragment Class
     * @param bundle             Fragment 传递数据
     * @param isBack             true：压入回退栈，false：不压入回退栈
     * @param enter              入场动画
     * @param exit               出场动画
     * @param <T>                Fragment类型
     * @return                   Fragment，创建失败或不是Fragment时为 null
     */
    public static <T> T addFragmentWithAnim(
        FragmentManager fragmentManager, int containerViewId,
        Class<T> fragmentClass,
        Bundle bundle, boolean isBack, @AnimRes @AnimatorRes int enter,
        @AnimRes @AnimatorRes int exit) {
        T fragment;

        // newInstance needs an accessible no-argument constructor; otherwise the exception is
        // logged and null is returned, with no transaction created.
        try {
            fragment = fragmentClass.newInstance();

            // A class that is not a Fragment returns null before any transaction exists, so
            // nothing is committed.
            if (null == fragment || !(fragment instanceof Fragment)) {
                return null;
            }

            // 将参数传递给 Fragment
            if (null != bundle) {
                ((Fragment) fragment).setArguments(bundle);
            }

            // 创建 FragmentTransaction, 以便进行管理
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // 添加过渡动画
            if (-1 != enter && -1 != exit) {
                // Applied only when both values differ from -1; a single -1 drops both animations.
                fragmentTransaction.setCustomAnimations(enter, exit);
            }

            // 添加 Fragment
            fragmentTransaction.add(containerViewId, (Fragment) fragment, fragmentClass.getSimpleName());

            // The class's simple name is used both as the tag and here, so classes with equal
            // simple names in different packages share it.
            if (isBack) {
                // 压入回退栈
                fragmentTransaction.addToBackStack(fragmentClass.getSimpleName());
            }

            // FragmentTransaction 必须提交才能生效
            fragmentTransaction.commit();

            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            // 处理异常
            LogUtils.error("Test", e);
        }

        // Reached only when instantiation throws.
        return null;
    }


    /**
     * 替换Fragment，
     * 如果没有该类型的 Fragment，则新增 Fragment，
     * 如果集合中有，则改变 Fragment 的可见性
     *
     * @param fragmentManager    FragmentManager
     * @param containerViewId    Fragment容器 View Id
     * @param fragmentClass      Fragment Class
     * @param <T>                Fragment 类型
     * @return                   Fragment
     */
    public static <T> T replaceFragment(
        FragmentManager fragmentManager,
        int containerViewId,
        Class<T> fragmentClass) {
        return replaceFragmentWithArgs(fragmentManager, containerViewId, fragmentClass, null);
    }


    /**
     * 替换Fragment并向显示的Fragment传递参数
     *
     * @param fragmentManager    FragmentManager
     * @param containerViewId    Fragment容器 View Id
     * @param fragmentClass      Fragment Class
     * @param argument           传递的数据
     * @return                   Fragment
     */
    public static <T> T replaceFragmentWithArgs(
        FragmentManager fragmentManager,
        int containerViewId,
        Class<T> fragmentClass,
        Bundle argument) {
        // -1 for both animation values means none is applied.
        return replaceFragmentWithAnim(fragmentManager, containerViewId, fragmentClass, argument, -1, -1);
    }


    /**
     * 替换Fragment并向显示的Fragment传递参数
     *
     * @param fragmentManager    FragmentManager
     * @param containerViewId    Fragment容器 ViewId
     * @param fragmentClass      需要替换的Fragment Class
     * @param argument           Fragment参数
     * @param enter              入场动画
     * @param exit               出场动画
     * @param <T>                Fragment类型
     * @return                   Fragment
     */
    public static <T> T replaceFragmentWithAnim(FragmentManager fragmentManager,
        int containerViewId,
        Class<T> fragmentClass,
        Bundle argument,
        @AnimRes @AnimatorRes int enter,
        @AnimRes @AnimatorRes int exit) {
        // 查找已经提交的 Fragment
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Matching is by exact class, so subclasses never match; if several fragments match, the
        // last one in the list wins.
        Fragment fragment = null;
        for (Fragment existing : fragmentList) {
            if (existing.getClass() == fragmentClass) {
                fragment = existing;
            }
        }

        // 创建 FragmentTransaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 添加过渡动画
        if (-1 != enter && -1 != exit) {
            fragmentTransaction.setCustomAnimations(enter, exit);
        }
        // 如果没有想要显示的 Fragment
        if (null == fragment) {
            // 隐藏所有的 Fragment
            for (Fragment f : fragmentList) {
                // Every fragment found above goes through this call, whatever container it sits
                // in.
                fragmentTransaction.hide(f);
            }

            try {
                // A class that is not a Fragment throws ClassCastException here, which is not
                // caught. If instantiation throws, the transaction is not committed and null is
                // returned.
                fragment = (Fragment) fragmentClass.newInstance();
                fragmentTransaction.add(containerViewId, fragment, fragmentClass.getSimpleName());
            } catch (IllegalAccessException | InstantiationException e) {
                LogUtils.error(TAG, e);
                return null;
            }
        } else {
            // 如果有想要显示的 Fragment
            for (Fragment f : fragmentList) {
                // 显示指定的 Fragment
                if (f == fragment) {
                    fragmentTransaction.show(f);
                } else {
                    // 隐藏其他 Fragment
                    fragmentTransaction.hide(f);
                }
            }
        }

        // 传入参数
        if (null != argument && null != fragment) {
            // A reused fragment gets its arguments replaced by the new bundle.
            fragment.setArguments(argument);
        }

        // 压入回退栈，并提交事务
        fragmentTransaction.addToBackStack(fragmentClass.getSimpleName());
        // Runs both when a fragment is reused and when a new one is created.
        fragmentTransaction.commit();

        // Unchecked cast.
        return (T) fragment;
    }
}
