/*
 * Logs each Fragment lifecycle callback through LogUtils.d with the fragment's simple class name
 * and hashCode, once registered with a FragmentManager. Every override calls super first and then
 * logs. The resume and save-state callbacks also log the class's package, and resume also reports
 * the host activity as fully drawn.
 */
package com.android.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.base.develop.utils.other.LogUtils;

import java.util.Objects;

/**
 *
 * Fragment生命周期记录类
 *
 **/
public class FragmentLogger extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        // The hashCode after " =++" tells apart instances of the same fragment class in the log.
        LogUtils.d("==onFragmentActivityCreated==" + f.getClass().getSimpleName() +" =++"+ f.hashCode());
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);

        LogUtils.d("==onFragmentAttached==" +f.getClass().getSimpleName()+" =++"+f.hashCode());


    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        LogUtils.d("==onFragmentCreated==" +f.getClass().getSimpleName()+" =++"+f.hashCode());
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        LogUtils.d("==onFragmentDestroyed==" +f.getClass().getSimpleName()+" =++"+f.hashCode());
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        LogUtils.d("==onFragmentDetached==" +f.getClass().getSimpleName()+" =++"+f.hashCode());
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        LogUtils.d("==onFragmentPaused==" +f.getClass().getSimpleName()+" =++"+f.hashCode());
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentPreAttached(fm, f, context);
        // Pre-attach fires before onFragmentAttached, so for one fragment this line comes before
        // the attached one.
        LogUtils.d("==onFragmentPreAttached==" +f.getClass().getSimpleName()+" =++"+f.hashCode());

    }
    @SuppressLint({"ObsoleteSdkInt", "UseRequireInsteadOfGet"})
    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        // getPackage may return null, which the concatenation logs as the text null.
        LogUtils.d("==onFragmentResumed==" +f.getClass().getSimpleName()+" =++"+f.hashCode()+"\n"+ f.getClass().getPackage());
        // requireNonNull throws NullPointerException if the fragment has no host activity at this
        // point; otherwise the fully-drawn report is sent on every fragment resume.
        Objects.requireNonNull(f.getActivity()).reportFullyDrawn();
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
        // Here the package is logged before the hashCode, the reverse of the order in the resume
        // line.
        LogUtils.d("==onFragmentSaveInstanceState==" +f.getClass().getSimpleName()+ "\n"+f.getClass().getPackage() +" =++"+f.hashCode());

    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);
        LogUtils.d("==onFragmentStarted==" +f.getClass().getSimpleName()+" =++"+f.hashCode());
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);
        LogUtils.d("==onFragmentStopped==" +f.getClass().getSimpleName()+" =++"+f.hashCode());
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // Fires after the fragment's view has been created; the view itself is not logged.
        LogUtils.d("==onFragmentViewCreated==" +f.getClass().getSimpleName()+" =++"+f.hashCode());
    }

}
