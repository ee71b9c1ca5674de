package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): an activity or fragment that
 * implements this marker keeps the system density instead of the adapted one.
 */
public interface CancelAdapt {
}
