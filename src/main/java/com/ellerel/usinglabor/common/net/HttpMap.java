/*
 * Builds request parameter maps with either Object or String values. A caller-supplied Action or
 * ActionString fills a fresh map first, and a null action leaves it empty. In SIGN mode every
 * value is then replaced by CryptUtil.aesEncryptParameter applied to its string form, while NORMAL
 * returns the map as filled. Overloads that take no type use NORMAL.
 */
package com.ellerel.usinglabor.common.net;

import java.util.HashMap;
import java.util.Map;

public class HttpMap {

    public enum MapType{
        NORMAL,
        SIGN,
    }

    public static HashMap<String, Object> getMap(MapType type, Action action){

        HashMap<String, Object> map = new HashMap<>();

        if(action != null){
            action.addParams(map);
        }

        switch (type){


            case SIGN:
                // Only existing keys are overwritten, so the key set stays the same during the
                // iteration; a null value is passed on as the text "null".
                for (Map.Entry entry : map.entrySet()) {
                    map.put(entry.getKey().toString(), CryptUtil.aesEncryptParameter(String.valueOf(entry.getValue())));
                }
                break;

            case NORMAL:
            default:
                break;
        }



        return map;

    }

    public static HashMap<String, Object> getMap(Action action){
        return getMap(MapType.NORMAL, action);
    }

    public static HashMap<String, Object> getMap(MapType type){
        return getMap(type,null);
    }

    public static HashMap<String, Object> getMap(){
        return getMap(MapType.NORMAL, null);
    }

    public interface Action{
        void addParams(HashMap<String, Object> map);
    }

    public interface ActionString{
        void addParams(HashMap<String, String> map);
    }

    public static HashMap<String, String> getMapString(ActionString action){
        return getMapString(MapType.NORMAL, action);
    }

    public static HashMap<String, String> getMapString(MapType type, ActionString action){
        HashMap<String, String> map = new HashMap<>();

        if(action != null){
            action.addParams(map);
        }

        switch (type){


            case SIGN:
                for (Map.Entry entry : map.entrySet()) {
                    // Applies the same in-place replacement as the Object version, here to String
                    // values.
                    map.put(entry.getKey().toString(), CryptUtil.aesEncryptParameter(String.valueOf(entry.getValue())));
                }
                break;

            case NORMAL:
            default:
                break;
        }



        return map;
    }
}
