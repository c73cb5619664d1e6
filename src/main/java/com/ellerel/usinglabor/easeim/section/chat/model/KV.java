/*
 * Pair of a first and a second value, set only in the constructor and read back through the two
 * getters.
 */
package com.ellerel.usinglabor.easeim.section.chat.model;

/**
 * 键值对
 */
public class KV<K, V> {
    private K first;
    private V second;

    public KV(K first, V second) {
        this.first = first;
        this.second = second;
    }

    public K getFirst() {
        return first;
    }

    public V getSecond() {
        return second;
    }
}
