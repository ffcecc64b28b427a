/*
 * Generic mutable pair; either part may be null, and with no equals or hashCode, two pairs are
 * compared by identity.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 键值对
 */
public class OilBenefit_CommonModule_KeyValue<K, V> {
    private K key;
    private V value;

    public OilBenefit_CommonModule_KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
