/*
 * Loads the member list for a conference invite and exposes it as LiveData: getConferenceMembers
 * points a single observable at the repository's result, and the UI reads it through
 * getConferenceInvite.
 */
package com.ellerel.usinglabor.easeim.section.chat.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;
import com.ellerel.usinglabor.easeim.common.net.Resource;
import com.ellerel.usinglabor.easeim.common.repositories.EMConferenceManagerRepository;
import com.ellerel.usinglabor.easeim.section.chat.model.KV;

import java.util.List;

/**
 * Conference Invite List ViewModel
 *
 */
public class ConferenceInviteViewModel extends AndroidViewModel {
    /**
     * Created per ViewModel in the constructor; it is package-private, so code in the same package
     * can reach it.
     */
    EMConferenceManagerRepository repository;
    
    /**
     * One object for the ViewModel's lifetime, so observers attached through getConferenceInvite
     * keep receiving results across repeated loads.
     */
    private SingleSourceLiveData<Resource<List<KV<String, Integer>>>> conferenceInviteObservable;
    
    public ConferenceInviteViewModel(Application application) {
        super(application);
        repository = new EMConferenceManagerRepository();
        conferenceInviteObservable = new SingleSourceLiveData<>();
    }
    
    /**
     * Load conference members
     * 
     * @param conferenceId
     *            conference id
     * @param members
     *            invite members list
     */
    public void getConferenceMembers(String conferenceId, String[] members) {
        conferenceInviteObservable.setSource(repository.getConferenceMembers(conferenceId, members));
    }
    
    public LiveData<Resource<List<KV<String, Integer>>>> getConferenceInvite() {
        return conferenceInviteObservable;
    }
}
