/*
 * Holds a filter made of two date strings and a user list whose selection flags pick users. init
 * selects every user. getPickUserIdList returns the ids of the selected users. setAllPick sets or
 * clears every flag and also empties both dates. valid requires a non-null, non-empty user list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

public class CloudFilterBean {

    public String date2DIY;
    public String date1DIY;
    public List<UserBean> userList;

    public List<Long> getPickUserIdList() {
        List<Long> list = new ArrayList<>();
        if(userList != null){
            for (UserBean u: userList) {
                if(u.getSelected()){
                    list.add(u.id);
                }
            }
        }
        return list;
    }

    public CloudFilterBean init(){
        if(userList != null){
            for (UserBean u: userList) {
                u.setSelected(true);
            }
        }
        return this;
    }

    public boolean valid() {
        return userList != null && !userList.isEmpty();
    }

    /**
     * Returns false only when some user is unselected, so a null or empty list gives true even
     * though valid would say false.
     */
    public boolean allPick() {
        if(userList != null){
            for (UserBean u: userList) {
                if(!u.getSelected()){
                    return false;
                }
            }
        }
        return true;
    }

    public void setAllPick(boolean onOrOff) {
        if(userList != null){
            for (UserBean u: userList) {
                u.setSelected(onOrOff);
            }
        }

        // Both dates are cleared on every call, whether users are being selected or deselected.
        date1DIY = "";
        date2DIY = "";
    }
}
