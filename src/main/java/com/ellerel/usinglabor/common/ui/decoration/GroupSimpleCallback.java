/*
 * Serves the title the decorations group by: each position's item title, or an empty string when
 * the list is null or the position is past its end. getGroupId always returns 0.
 */
package com.ellerel.usinglabor.common.ui.decoration;

import java.util.List;

/**
 * 固定的第一行头部显示类
 */
public class GroupSimpleCallback<T extends GroupSimpleCallback.ShowTile>{
    private List<ShowTile> data;
    public GroupSimpleCallback(List<ShowTile> data){
        this.data = data;
    }

    /***
     * 获取组ID
     */
    public  long getGroupId(int pos){
        return 0;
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
    public interface ShowTile{
        String getTilte();
    }

}
