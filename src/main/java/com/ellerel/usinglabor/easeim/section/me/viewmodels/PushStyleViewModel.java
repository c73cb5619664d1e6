/*
 * Thin view model that passes a chosen push display style to a repository created in its
 * constructor. It exposes no result, so callers get no success or error back.
 */
package com.ellerel.usinglabor.easeim.section.me.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.hyphenate.chat.EMPushManager;
import com.ellerel.usinglabor.easeim.common.repositories.EMPushManagerRepository;

/**
 * 推送显示样式
 */
public class PushStyleViewModel extends AndroidViewModel {
    private EMPushManagerRepository repository;

    public PushStyleViewModel(Application application) {
        super(application);
        repository = new EMPushManagerRepository();
    }

    public void updateStyle(EMPushManager.DisplayStyle style) {
        repository.updatePushStyle(style);
    }
}
