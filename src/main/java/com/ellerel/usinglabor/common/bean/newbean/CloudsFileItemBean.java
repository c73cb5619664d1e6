/*
 * Models one form from a server-supplied list of field descriptors, each tied to a folder id and a
 * form id. getShowList returns the fields to display by dropping those typed "Hidden". ItemBean
 * classifies a field by its type string and, for Select fields, by its name. Its static finders
 * return the first matching field in a list, or null if none matches. toMap turns a field list
 * into name→defaultValue pairs. getImages and appendImage keep an image list whose last element is
 * always an "add" marker.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudsFileItemBean {

    public long folderId;//文件夹
    public long fileFormId;//文件类别
    /**
     * May be null when no content was supplied. getShowList treats null as an empty list.
     */
    public List<ItemBean> contentJsonList;

    /**
     * Builds a new list on each call but reuses the same ItemBean instances, so changes to a shown
     * item also change contentJsonList. The match is exact and case-sensitive, and an item with a
     * null type is kept. Example: types [TextInput, Hidden, Select] give [TextInput, Select].
     */
    public List<ItemBean> getShowList() {
        List<ItemBean> list = new ArrayList<>();
        if (contentJsonList != null) {
            for (ItemBean bean : contentJsonList) {
                if (!TextUtils.equals(bean.type, "Hidden")) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * One form field. The boolean checks below classify it by exact, case-sensitive string
     * comparison of type and, in some cases, name.
     */
    public static class ItemBean {
        public String type;
        public String label;

        public boolean isRemark() {
            return TextUtils.equals("Remark", type);
        }

        /**
         * Returns the first Remark item, or null when the list is null or holds no Remark.
         */
        public static ItemBean getRemark(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (bean.isRemark()) {
                        return bean;
                    }
                }
            }
            return null;
        }

        public boolean isInput() {
            return TextUtils.equals("TextInput", type);
            //"type": "TextInput", "DatePicker", "Progress", "Select",
        }

        public boolean required;
        public String name;
        public String placeholder;

        public String suffixLabel;
        public String suffixLabelOptions;

        //固定值 提交的时候
        public String defaultValue;

        public boolean readOnly;

        /**
         * Kept as parsed and never read by any method here.
         */
        public Map<String, Object> typeBindParamss;

        public String requestUrl;
        public int sort;
        //id 数据列表的id
        public long idDIY;
        public List<Long> idListDIY;


        public List<String> imageListDIY;

        /**
         * Not touched by getImages or appendImage, so it must be filled and kept in step
         * separately from imageListDIY.
         */
        public List<String> imageServerListDIY;//用于上传时保持的list

        /**
         * Returns a HashMap typed as Object. When names repeat, the later item wins: [{a,1},{a,2}]
         * gives {a=2}. A null name becomes the null key, and a null defaultValue is stored as
         * null.
         */
        public static Object toMap(List<ItemBean> list) {
            Map<String, Object> map = new HashMap<>();
            if (list != null) {
                for (ItemBean bean : list) {
                    map.put(bean.name, bean.defaultValue);
                }
            }
            return map;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either one means no suffix.
         */
        public boolean haveSuffix() {
            return !TextUtils.isEmpty(suffixLabel);
        }

        public boolean haveSuffixUnit() {
            return !TextUtils.isEmpty(suffixLabelOptions);
        }

        /**
         * Returns the first item whose suffixLabelOptions is non-empty, or null.
         */
        public static ItemBean getSuffixUnit(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (bean.haveSuffixUnit()) {
                        return bean;
                    }
                }
            }
            return null;
        }

        /**
         * True for DatePicker and for every Select item, including the Select cases matched by
         * name below.
         */
        public boolean pickAble() {
            return clickPickDate() || TextUtils.equals("Select",type);
        }
//        1.当 DatePicker 点击 日期选择
        public boolean clickPickDate() {
            return TextUtils.equals("DatePicker",type);
        }

        /**
         * Returns the first DatePicker item, or null if the list is null or has none.
         */
        public static ItemBean getPickDate(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (bean.clickPickDate()) {
                        return bean;
                    }
                }
            }
            return null;
        }

//        2.当 Progress点击 输入
        public boolean clickInput() {
            return TextUtils.equals("Progress",type);
        }
//        3.当 Select 且 name 为 realName 时 选择认定人
        public boolean clickPickPenaltyUser() {
            return TextUtils.equals("Select" , type) && TextUtils.equals("realName",name);
        }
        public static ItemBean getPenaltyUser(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (bean.clickPickPenaltyUser()) {
                        return bean;
                    }
                }
            }
            return null;
        }
        /**
         * Matches on name alone, whatever the type, whereas getPenaltyUser also requires Select.
         * The two lookups are independent, so either can return null by itself.
         */
        public static ItemBean getPenaltyUserId(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (TextUtils.equals("userId",bean.name)) {
                        return bean;
                    }
                }
            }
            return null;
        }

//        4.通知人：名字在 notifyUserName，id 在 notifyUserId
        public boolean clickPickNotifyUser() {
            return TextUtils.equals("Select",  type) && TextUtils.equals("notifyUserName",name);
        }
        public static ItemBean getNotifyUser(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (bean.clickPickNotifyUser()) {
                        return bean;
                    }
                }
            }
            return null;
        }
        /**
         * Returns a single ItemBean, the first one named notifyUserId, not a list.
         */
        public static ItemBean getNotifyUserIdList(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (TextUtils.equals("notifyUserId",bean.name)) {
                        return bean;
                    }
                }
            }
            return null;
        }
//      5.  流程，processName
        public boolean clickProcess() {
            return TextUtils.equals("Select",  type) && TextUtils.equals("processName",name);
        }
        public static ItemBean getProcess(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (bean.clickProcess()) {
                        return bean;
                    }
                }
            }
            return null;
        }
        /**
         * Like getPenaltyUserId, this matches on name only and returns the first hit or null.
         */
        public static ItemBean getProcessId(List<ItemBean> list) {
            if (list != null) {
                for (ItemBean bean : list) {
                    if (TextUtils.equals("processId",bean.name)) {
                        return bean;
                    }
                }
            }
            return null;
        }



        /**
         * Creates the list on first use with the "add" marker as its only element. A list that
         * already exists is returned as is, and the result is the live field, not a copy.
         */
        public List<String> getImages() {
            if (imageListDIY == null ) {
                imageListDIY  = new ArrayList<>();
                imageListDIY.add("add");
            }
            return imageListDIY;
        }

        /**
         * Inserts just before the last element so the marker stays last. ["add"] plus "a.jpg"
         * gives ["a.jpg","add"]. Does nothing before getImages has created the list or when s is
         * empty. Relies on the list being non-empty, which getImages ensures.
         */
        public void appendImage(String s) {
            if (imageListDIY != null && !TextUtils.isEmpty(s)) {
                imageListDIY.add(imageListDIY.size()-1,s);
            }
        }
    }
}
