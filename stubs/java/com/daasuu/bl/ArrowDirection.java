package com.daasuu.bl;

/**
 * Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served here): the side the arrow points to.
 */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
