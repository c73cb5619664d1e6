/*
 * ViewModel bound to the Application that publishes a selected page position. setPageSelect pushes
 * the int into a SingleSourceLiveData, and observers read it through the read-only LiveData
 * returned by getPageSelect.
 */
package com.ellerel.usinglabor.common.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;

public class BaseAppVM extends AndroidViewModel {
    public BaseAppVM(Application application) {
        super(application);
    }

    private SingleSourceLiveData<Integer> pageObservable = new SingleSourceLiveData<>();

    public LiveData<Integer> getPageSelect(){
        return pageObservable;
    }

    public void setPageSelect(int position){
        // LiveData.setValue must be called on the main thread; active observers get the new
        // position right away.
        pageObservable.setValue(position);
    }
}
