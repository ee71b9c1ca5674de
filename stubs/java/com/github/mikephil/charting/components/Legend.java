package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here): the legend; the charts here draw none, so only whether it is on is kept.
 */
public class Legend extends ComponentBase {
}
