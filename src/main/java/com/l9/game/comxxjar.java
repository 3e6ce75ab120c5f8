/*
 * Provides a clock running SPEEDUP times faster than real time; for example, 10 s after the first
 * call it returns startTime plus 20 s.
 */
package com.l9.game;

public class comxxjar {


static private String[] platformNames = {  "microedition.platform"};
    static private String[] deviceModels = {"Nokia6300/06.82"};
/**
 * 获取一个时间戳，并且保持和原始时间的线性关系
 */
public static long scaledTime() {
    // The first call fixes startTime, so that call returns the current time unchanged.
    if (startTime == 0)
        startTime = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    return startTime + ((now - startTime) * SPEEDUP);
}

static private long startTime = 0L;

static private final long SPEEDUP = 2; // 时间加快一倍

}
