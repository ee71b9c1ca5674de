/*
 * EditText that records each TextWatcher it passes to the base class, skipping one already
 * recorded, so clearTextChangedListeners can detach them all at once. Removing a watcher also
 * drops it from the record, which keeps the record matching what the base view holds.
 */
package com.ixsaren.jcstock.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

@SuppressLint("AppCompatCustomView")
public class TextChangeEditText extends EditText {

	/**
	 * Mirrors the watchers added through this view so clearTextChangedListeners can remove them; null until
	 * the first add and again after clearTextChangedListeners.
	 */
	private ArrayList<TextWatcher> watchers;

	/**
	 * Detaches every recorded watcher from the base view. Does nothing when no watcher has been
	 * added since the last clear.
	 */
	public void clearTextChangedListeners() {
		if (watchers != null) {
			for (TextWatcher watcher : watchers) {
				super.removeTextChangedListener(watcher);
			}
			watchers.clear();
			watchers = null;
		}
	}

	public TextChangeEditText(Context context) {
		super(context);
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		if (watchers == null) {
			watchers = new ArrayList<>();
		}
		// 防止同样的TextWatcher重复添加
		if (watchers.contains(watcher)) {
			return;
		}
		watchers.add(watcher);
		super.addTextChangedListener(watcher);
	}

	@Override
	public void removeTextChangedListener(TextWatcher watcher) {
		if (watchers != null) {
			// indexOf matches by equals, so an unknown watcher leaves the list unchanged but is
			// still passed to the base removal below.
			int i = watchers.indexOf(watcher);
			if (i >= 0) {
				watchers.remove(i);
			}
		}
		super.removeTextChangedListener(watcher);
	}

	public TextChangeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TextChangeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
