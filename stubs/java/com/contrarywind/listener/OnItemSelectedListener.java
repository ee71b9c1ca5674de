package com.contrarywind.listener;

/**
 * Stand-in for WheelView (com.contrarywind:wheelview, not served here): told the index a wheel stops at.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
