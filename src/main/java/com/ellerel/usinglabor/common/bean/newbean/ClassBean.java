/*
 * Represents a project work group with its member list, leader and counts. It extends
 * Level2MemberBean, which supplies getSubItems and the getCompare hook. Static helpers find a
 * group by projectGroupId and gather distinct member or group ids across several groups. Instance
 * methods add members without repeating an id, search and check members, and build display
 * strings. getCount prefers the memberCount from the server and falls back to the size of the
 * member list.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.api.helper.BookHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassBean extends Level2MemberBean implements Cloneable{

    /**
     * contractStatus : 0
     * groupMemberList : [{"avatar":"string","confirmType":"string","confirm":"string","id":0,"realNameAuthStatus":0,"userName":"string"}]
     * groupName : string
     * id : 0
     * leaderMember : {"avatar":"string","confirmType":"string","confirm":"string","id":0,"realNameAuthStatus":0,"userName":"string"}
     * projectId : 0
     * projectName : string
     * supportGroupId : 0
     *
     * {
     *     "projectGroupId": 0,
     *     "leaderId": 0,
     *     "projectId": 0,
     *     "name": "A班组",
     *     "memberCount": 0,
     *     "contractId": 0,
     *     "contractStatus": 0,
     *     "leaderMember": {
     *         "id": 0,
     *         "name": "string",
     *         "avatar": "string"
     *     },
     *     "groupManagerSelfTaskFlag": true,
     *     "timePeriod": 0
     *
     * }
     */


    public int contractStatus;
    /**
     * Gson fills this from either the "groupName" or the "name" key.
     */
    @SerializedName(value = "groupName", alternate = {"name"})
    public String name;
    public long projectId;

    public boolean groupManagerSelfTaskFlag;
    public int timePeriodDIY;


    /*工作人员列表  */
    @SerializedName(value = "groupMemberList", alternate = {"userList", "memberList", "projectGroupMemberList"})
    public List<UserBean> userList;

    /**
     * Acts as the group's key in existClass and extractClassId.
     */
    public long projectGroupId;

    public String contractId;
    public int memberCount;
    /*班长/工长 */
    public UserBean leaderMember;


    /**
     * The copy carries only the project id, group id and name; leader, counts and contract fields
     * stay at their defaults. With needWorker the copy shares this bean's member list object;
     * without it, the copy gets a new empty list.
     */
    public ClassBean getBaseInfo(boolean needWorker){
        ClassBean b = new ClassBean();
        b.projectId = this.projectId;
        b.projectGroupId = this.projectGroupId;
        b.name = this.name;
        if(needWorker){
            b.userList = this.userList;
        }
        else{
            b.userList = new ArrayList<>();
        }
        return b;
    }

    /**
     * Starts with an empty member list, so code that reads userList on the new group finds a list
     * rather than null.
     */
    public static ClassBean newInstance(long projectGroupId, String name){

        ClassBean classBean = new ClassBean();
        classBean.projectGroupId = projectGroupId;
        classBean.name = name;
        classBean.userList = new ArrayList<>();
        return classBean;
    }

    /**
     * Builds a group for members who have left. It has no ids set, so its projectGroupId is 0.
     */
    public static ClassBean createOffjobClass(){

        ClassBean c = new ClassBean();

        c.name = "离场人员";
        c.userList = new ArrayList<>();

        return c;
    }

    /**
     * Scans in order and returns the first group whose projectGroupId equals key. It returns null
     * when the list is null or nothing matches.
     */
    public static ClassBean existClass(List<ClassBean> list, long key){

        if(list != null){
            for (ClassBean b : list) {
                if(b.projectGroupId == key){
                    return b;
                }
            }
        }

        return null;
    }

    /**
     * The HashSet merges ids shared by several groups, and the result order is not fixed. Groups
     * holding [1, 2] and [2, 3] give three ids. A null list gives an empty list.
     */
    public static List<Long> extractWorkerId(List<ClassBean> list){

        Set<Long> set = new HashSet<>();

        if(list != null){
            for (ClassBean b: list){
                set.addAll(b.getAllWorkerIds());
            }
        }

        return new ArrayList<>(set);
    }

    /**
     * Collects distinct projectGroupIds in no fixed order; a null list gives an empty list.
     */
    public static List<Long> extractClassId(List<ClassBean> list){

        Set<Long> set = new HashSet<>();

        if(list != null){
            for (ClassBean b: list){
                set.add(b.projectGroupId);
            }
        }

        return new ArrayList<>(set);
    }

    /**
     * A null user is ignored. The list is created on first use. A user whose id is already present
     * is not added again, so the list keeps at most one entry per id.
     */
    public void addWorker(UserBean user){
        if(user != null){
            if(this.userList == null){
                this.userList = new ArrayList<>();
            }
            boolean exist = false;
            for (UserBean u : this.userList) {
                if(u.id == user.id){
                    exist = true;
                    break;
                }
            }

            if(!exist){
                this.userList.add(user);
            }

        }
    }

    /*合并姓名到班组*/
    public String getTotalStr(){

        // For a group named A with a count of 5, the result is "A(5)".
        return name + "(" + getCount() + ")";
    }

    /**
     * Sorts userList in place through BookHelper before joining the names, each followed by a
     * space. For group A with members x and y the result is "A(x y ) 共2人 \n". The count comes from
     * getCount, so it may differ from the number of names listed.
     */
    public String getTotalWorkerDetailsStr(){
        String s = "";
        if(userList != null && userList.size() != 0){
            BookHelper.sortClassMember(userList);
            for (UserBean worker:userList) {
                s += worker.getName() + " ";
            }
        }

        return name + "(" + s + ") 共" + getCount() + "人 \n";
    }


    public int getCount(){
        // A memberCount of 0 counts as not set. With memberCount 0 and three users in the list the
        // result is 3; with memberCount 5 the result is 5 whatever the list size.
        if(memberCount == 0){
            return (userList == null || userList.size() == 0) ? 0 : userList.size();
        }
        return memberCount;
    }
    private List<Long> getAllWorkerIds(){

        return UserBean.extractId(userList);
    }

    /**
     * Each leader getter returns an empty string or 0 when there is no leader.
     */
    public String getLeaderAvatar() {
        if(leaderMember != null){
            return leaderMember.avatar;
        }
        return "";
    }

    public String getLeaderName() {

        if(leaderMember != null){
            return leaderMember.getName();
        }
        return "";
    }

    public long getLeaderId() {

        if(leaderMember != null){
            return leaderMember.id;
        }
        return 0;
    }

    /**
     * An id of 0 never matches and gives null, as does a null list.
     */
    public UserBean findUser(long id) {

        if(userList != null && id != 0){

            for (UserBean item: userList) {
                if(id == item.id){
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * True as soon as one member passes UserBean.query. A null list or an empty search string
     * gives false.
     */
    public boolean query(String str, boolean exactly) {

        if(userList != null && !TextUtils.isEmpty(str)){

            for (UserBean item: userList) {
                if(item.query(str, exactly)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same filter as query but collects every match. It returns an empty list, never
     * null, when nothing matches.
     */
    public List<UserBean> queryUsers(String str, boolean exactly) {
        List<UserBean> list = new ArrayList<>();
        if(userList != null && !TextUtils.isEmpty(str)){


            for (UserBean item: userList) {
                if(item.query(str, exactly)){
                    list.add(item);
                }
            }
        }
        return list;
    }

    /* 检查是否全选 */
    public boolean checkAllPick() {
        // A group with no members does not count as fully picked.
        if(userList == null || userList.isEmpty()){
            return false;
        }

        for (UserBean item: userList) {
            if(item.getSelected() == false){
                return false;
            }
        }

        return true;
    }

    /**
     * 适配于有局部展示 但是所有成员都在的情况
     */
    public boolean checkAllPickShow() {
        // Reads the sub-items from Level2MemberBean instead of userList. A null or empty result
        // gives false.
        List<Level2MemberBean> items = getSubItems();
        if(items == null || items.isEmpty()){
            return false;
        }

        for (Level2MemberBean item: items) {
            if(item.getSelected() == false){
                return false;
            }
        }

        return true;
    }

    /*比较name*/
    @Override
    protected String getCompare() {
        return name;
    }

    /*用于做展示用 不支持深度clone*/
    @Override
    public ClassBean clone(){
        // Shallow copy: the member list and leader are the same objects as in the original. If
        // cloning throws, the stack trace is printed and null is returned.
        ClassBean b = null;
        try {
            b = (ClassBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return b;
    }

}
