/*
 * Answers each position's title and group id from a list of ShowTile items, giving an empty title
 * and id -1 when the list is null or the position is past its end. getDataSize gives 0 for a null
 * list.
 */
package com.ellerel.usinglabor.common.ui.decoration;

import java.util.List;

/**
 * 动态获取头部类，如果是相同的类，需要查分组ID和头部标题
 */
public class GroupCallback<T extends GroupCallback.ShowTile>{
    private List<ShowTile> data;
    public GroupCallback(List<ShowTile> data){
        this.data = data;
    }

    /***
     * 获取组ID
     */
    public long getGroupId(int pos){
        if(data != null && data.size() >  pos){
            return data.get(pos).getGroupIDDIY();
        }
        return -1;
    }


    /***
     * 获取第一行标题
     */
    public String getGroupFirstLine(int pos){
        if(data != null && data.size() >  pos){
            return data.get(pos).getTilte();
        }
        return "";
    }

    public int getDataSize() {
        return data!=null?data.size():0;
    }

    /**
     * 需要显示的对象
     */
    public interface ShowTile extends GroupSimpleCallback.ShowTile {
        /**
         * Group id read per item by getGroupId, alongside the inherited title.
         */
        long getGroupIDDIY();
    }

}
