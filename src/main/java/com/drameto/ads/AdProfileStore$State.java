package com.drameto.ads;

/**
 * 快取狀態。
 */
public final class AdProfileStore$State {
    /**
     * Package-private, so only classes in com.drameto.ads touch these fields.
     */
    String content;
    String profileJson;
    long sentAtMs; // 上次送出的時刻
    int sentV; // 上次送出的版本
    int v;
}
