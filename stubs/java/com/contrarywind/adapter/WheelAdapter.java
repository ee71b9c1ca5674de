package com.contrarywind.adapter;

/**
 * Stand-in for WheelView (com.contrarywind:wheelview, not served here): the items of one wheel.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
