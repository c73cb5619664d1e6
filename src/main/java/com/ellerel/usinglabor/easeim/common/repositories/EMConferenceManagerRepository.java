package com.ellerel.usinglabor.easeim.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellerel.usinglabor.easeim.common.net.Resource;
import com.ellerel.usinglabor.easeim.section.chat.model.KV;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人会议
 */
public class EMConferenceManagerRepository {
    /**
     * 成员状态：未邀请
     */
    public static final int STATE_UNCHECKED = 0;

    /**
     * 会议的待邀请成员：每个成员与其状态（均为未邀请）
     *
     * @param conferenceId 会议ID
     * @param members      待邀请成员（环信ID）
     */
    public LiveData<Resource<List<KV<String, Integer>>>> getConferenceMembers(String conferenceId, String[] members) {
        List<KV<String, Integer>> list = new ArrayList<>();
        if (members != null) {
            for (String member : members) {
                list.add(new KV<>(member, STATE_UNCHECKED));
            }
        }
        return new MutableLiveData<>(Resource.success(list));
    }
}
