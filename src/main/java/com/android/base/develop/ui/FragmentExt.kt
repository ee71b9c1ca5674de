package com.android.base.develop.ui

import androidx.fragment.app.FragmentManager

/** Adds a new [fragmentClass] fragment into the container; see FragmentUtils.addFragment. */
fun <T> FragmentManager.addFragment(containerViewId: Int, fragmentClass: Class<T>): T? =
    FragmentUtils.addFragment(this, containerViewId, fragmentClass)

/** Shows the [fragmentClass] fragment in the container, hiding the others; see FragmentUtils.replaceFragment. */
fun <T> FragmentManager.replaceFragment(containerViewId: Int, fragmentClass: Class<T>): T? =
    FragmentUtils.replaceFragment(this, containerViewId, fragmentClass)
