/*
 * Callback receiving the clicked row view, its data value and its position.
 */
package com.ixsaren.jcstock.trade.accountdetail;

import android.view.View;

/**
 * 用户自定义事件接口
 *
 * @param <T>
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
