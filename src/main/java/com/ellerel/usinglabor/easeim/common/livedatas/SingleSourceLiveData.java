package com.ellerel.usinglabor.easeim.common.livedatas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * 只跟随一个数据源的 LiveData：setSource 换源时移除上一个源，观察者始终是同一个对象；
 * 也可直接 setValue / postValue
 */
public class SingleSourceLiveData<T> extends MediatorLiveData<T> {
    private LiveData<T> lastSource;

    public void setSource(LiveData<T> source) {
        if (lastSource == source) {
            return;
        }
        if (lastSource != null) {
            removeSource(lastSource);
        }
        lastSource = source;
        if (source != null) {
            addSource(source, this::setValue);
        }
    }
}
