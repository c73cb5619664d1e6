package com.ellerel.usinglabor.easeim.recruit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * ViewModel 获取：同一 owner（Activity、Fragment）同一类型得到同一个 ViewModel
 */
public class VMHelper {

    public static <T extends ViewModel> T getVM(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }
}
