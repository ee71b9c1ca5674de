package com.ixsaren.jcstock.view;

import com.ixsaren.jcstock.BaseFragment;

/**
 * Base of the pages that fill a screen of their own (web pages of the IPO calendar, the trade
 * account analysis, the level-2 page): a BaseFragment.
 */
public class BaseScreenView extends BaseFragment {
}
