/*
 * Holds a watermark template: its size as percentages of Constants.Width, its opacity, its
 * position and its list of text items. Resizing starts from the first width and height, which
 * initSize saves as the DIY base, so repeated setSize calls scale from that base and do not
 * compound. items is the full item list. itemsShowDIY is the subset being shown: deleting an item
 * only clears its rowItem flag, while adding puts the new item in both lists. Items whose id
 * starts with ITEM_NEW_ID can be blanked and later given a fresh id.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.live.floating.TouchHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水印模板bean
 */
public class WatermarkTemplateBean {

    /**
     * Width and height are percentages of Constants.Width; getWidth and getHeight convert them to
     * pixels.
     */
    public int width;
    public int height;
    public long templateId;

    /**
     * DIY base values, filled once by initSize; a widthDIY of 0 means they have not been captured
     * yet.
     */
    public int widthDIY;
    public int heightDIY;
    public int widthMinDIY;
    public int heightMaxDIY;
    /**
     * Set by setSize to the slider value divided by 100, so a slider value of 50 is stored as 0.5.
     */
    public float sizeRate;

    public float opacity;
    public PositionBean position;
    public List<WatermarkItemsBean> items;

    /**
     * Scales the 0..1 opacity to 0..255 and truncates, so an opacity of 0.5 gives 127.
     */
    public int getAlpha() {
        return (int) (opacity * 255f);
    }

    /**
     * The argument is stored unchanged as the 0..1 opacity, not as a 0..255 alpha.
     */
    public void setAlpha(float alpha) {
        this.opacity = alpha;
    }

    /**
     * Converts a percentage to pixels with integer maths; with Constants.Width at 1080, a value of
     * 50 gives 540.
     */
    public static int getSize(int width) {
        return width * Constants.Width / 100;
    }

    public int getWidth() {
        return getSize(width);
    }

    public int getHeight() {
        return getSize(height);
    }

    /**
     * Runs only while widthDIY is 0, so later setSize calls keep the original size as their base
     * and do not build on the previous result.
     */
    public void initSize() {
        if (widthDIY == 0) {
            widthDIY = width;
            heightDIY = height;
            widthMinDIY = widthDIY / 2;
            heightMaxDIY = 100;
        }
    }

    /**
     * Slider value 50 keeps the base width; for example, widthDIY 40 and sizeRate 100 give 80
     * before thresholding. The height then follows the base aspect ratio.
     */
    public void setSize(int sizeRate) {
        initSize();
        int widthNew = (int) (widthDIY * (sizeRate / 50f));
        widthNew = TouchHelper.thresholding(widthNew, widthMinDIY, heightMaxDIY);
        // Ratio of the base width to the base height: 40 by 20 gives 2.0, so a new width of 40
        // yields a height of 20.
        float rate = widthDIY * 1f / heightDIY;
        height = (int) (widthNew / rate);
        this.width = widthNew;

        this.sizeRate = sizeRate / 100f;
    }

    /**
     * Items being shown; they are also present in items, and deleteItem removes them only from
     * this list.
     */
    public List<WatermarkItemsBean> itemsShowDIY = new ArrayList<>();

    /**
     * Appends each item whose rowItem is true to itemsShowDIY and returns that list. When items is
     * null, it creates an empty items list so that later adds have a target.
     */
    public List<WatermarkItemsBean> getItem() {
        if (items != null) {
            for (WatermarkItemsBean item : items) {
                if (item.rowItem) {
                    itemsShowDIY.add(item);
                }
            }
        } else {
            items = new ArrayList<>();
        }
        return itemsShowDIY;
    }

    /**
     * Updates the first shown item whose id matches, or else creates one and adds it to both
     * lists. The name argument ends up in the item's label field and the label argument in its
     * value field.
     */
    public void updateItem(String id, String name, String label) {
        boolean add = false;
        if (!TextUtils.isEmpty(id)) {
            for (WatermarkItemsBean item : itemsShowDIY) {
                if (id.equals(item.id)) {
                    item.refreshInfo(name, label);
                    add = true;
                    break;
                }
            }
        }
        if (!add) {
            WatermarkItemsBean bean = WatermarkItemsBean.getInstance(id, name, label);
            items.add(bean);
            itemsShowDIY.add(bean);
        }
    }

    /**
     * Removes only the first shown item with that id. It stays in items with rowItem cleared, so a
     * later getItem skips it.
     */
    public void deleteItem(String id) {
        if (items != null) {
            for (int i = 0; i < itemsShowDIY.size(); i++) {
                WatermarkItemsBean item = itemsShowDIY.get(i);
                if (id.equals(item.id)) {
                    item.rowItem = false; // items 列表 不变
                    itemsShowDIY.remove(i); // 显示的水印列表,删除
                    break;
                }
            }
        }
    }

    /**
     * 刷新地址信息
     */
    public void refreshLocation(String address, String value) {
        // Only the first item whose valueExp is "location" is updated.
        if (items != null) {
            for (WatermarkItemsBean itemsBean : items) {
                if (itemsBean.isLocation()) {
                    itemsBean.refreshLocation(address, value);
                    break;
                }
            }
        }
    }

    /**
     * 刷新时间信息
     */
    public void refreshDate(String dateStr) {
        // Only the first item whose valueExp is "inputDate" receives the date string.
        if (items != null) {
            for (WatermarkItemsBean itemsBean : items) {
                if (itemsBean.isPickDate()) {
                    itemsBean.refreshDate(dateStr);
                    break;
                }
            }
        }
    }

    /**
     * Blanks the id of the first item carrying the ITEM_NEW_ID prefix; after this, isNew is false
     * for that item.
     */
    public void cleanItemNewId() {
        if (items != null) {
            for (WatermarkItemsBean item : items) {
                if (item.isNew()) {
                    item.id = "";
                    break;
                }
            }
        }
    }

    /**
     * Gives a fresh prefixed id to the first item whose id still carries the prefix; an id already
     * blanked by cleanItemNewId no longer matches.
     */
    public void resetItemNewId() {
        if (items != null) {
            for (WatermarkItemsBean item : items) {
                if (item.isNew()) {
                    item.id = WatermarkItemsBean.getNewItemId();
                    break;
                }
            }
        }
    }

    public static class PositionBean {
        public int top;
        public int left;
        public int bottom;
        public int right;

        /**
         * 转换为百分比存储
         */
        public void syncPosition(int marginLeft, int marginBottom) {
            // Stores pixel margins as percentages of Constants.Width with truncation: 108 px at a
            // width of 1080 becomes 10. top and right are left untouched.
            left = marginLeft * 100 / Constants.Width;
            bottom = marginBottom * 100 / Constants.Width;
        }
    }

    public static class WatermarkItemsBean implements Selected {
        public String id;
        public String label;
        public String value;
        public String valueExp; // 类型 表达式
        public String valueFormat;
        public int type;  // 标签类型
        public boolean rowItem;
        public boolean deleted;

        public final static String ITEM_NEW_ID = "NEW_ID";

        /**
         * Selection is the inverse of the deleted flag.
         */
        @Override
        public boolean getSelected() {
            return !deleted;
        }

        @Override
        public void setSelected(boolean selected) {
            deleted = !selected;
        }


        /**
         * True only for a non-empty id that starts with ITEM_NEW_ID.
         */
        public boolean isNew() {
            return !TextUtils.isEmpty(id) && id.startsWith(ITEM_NEW_ID);
        }

        /**
         * Builds "NEW_ID_" followed by the value from StringUtils.getUUID, which isNew will
         * recognise.
         */
        public static String getNewItemId() {
            return ITEM_NEW_ID + "_" + StringUtils.getUUID();
        }


        public boolean isLocation() {
            return "location".equals(valueExp);
        }

        public boolean isPickDate() {
            return "inputDate".equals(this.valueExp);
        }

        public void refreshLocation(String address, String value) {
            this.value = value;
        }

        public void refreshDate(String dateStr) {
            value = dateStr;
        }

        /**
         * First argument goes to label, second to value.
         */
        public void refreshInfo(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public static WatermarkItemsBean getInstance(String id, String label, String value) {
            WatermarkItemsBean bean = new WatermarkItemsBean();
            bean.id = id;
            bean.label = label;
            bean.value = value;
            bean.type = 0;
            // rowItem is true, so getItem treats the created item as shown.
            bean.rowItem = true;
            return bean;
        }
    }

}
