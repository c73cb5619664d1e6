package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One option of a server-sent option map (key = code, value = display text), shown in the shared
 * dropdown; selected is local picker state.
 */
public class EnumBean implements Serializable {

    private String key;
    private String value;
    /**
     * This starts false, because the constructor never sets it.
     */
    private boolean selected;

    public EnumBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Turns an option map into a list in the map's own order; a null map gives an empty list.
     */
    public static List<EnumBean> getEnumBeanList(Map<String, String> map) {
        List<EnumBean> list = new ArrayList<>();
        if (map != null) {
            // The list follows the map's own iteration: a HashMap gives no fixed order, while a
            // LinkedHashMap keeps insertion order.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                list.add(new EnumBean(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
