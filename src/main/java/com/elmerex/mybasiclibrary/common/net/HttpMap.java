/*
 * Builds request parameter maps: the caller's Action fills a fresh map, then MapType decides
 * whether each value is rewritten. There are parallel Object-valued and String-valued versions.
 * The shorter overloads default to NORMAL and to a null action, which gives an empty map.
 */
package com.elmerex.mybasiclibrary.common.net;

import java.util.HashMap;
import java.util.Map;

public class HttpMap {

	public static interface Action {
		public void addParams(HashMap<String, Object> map);
	}

	public static enum MapType {
		NORMAL, SIGN;
	}

	public static HashMap<String, Object> getMap(MapType type, Action action) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (action != null)
			action.addParams(map);
		switch (type) {
		case SIGN:
			// Only values of existing keys are replaced, so the key set stays the same during the
			// loop.
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				// Each value is turned into a String first, so a null value becomes "null" before
				// it goes to CryptUtil.aesEncryptParameter.
				map.put(entry.getKey(), CryptUtil
						.aesEncryptParameter(String.valueOf(entry.getValue())));
			}
			break;
		// NORMAL leaves the values as the action put them.
		default:
			break;
		}
		return map;
	}

	public static HashMap<String, Object> getMap(Action action) {
		return getMap(MapType.NORMAL, action);
	}

	public static HashMap<String, Object> getMap(MapType type) {
		return getMap(type, null);
	}

	public static HashMap<String, Object> getMap() {
		return getMap(MapType.NORMAL, null);
	}

	public static interface ActionString {
		public void addParams(HashMap<String, String> map);
	}

	public static HashMap<String, String> getMapString(ActionString action) {
		return getMapString(MapType.NORMAL, action);
	}

	public static HashMap<String, String> getMapString(MapType type,
			ActionString action) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (action != null)
			action.addParams(map);
		switch (type) {
		case SIGN:
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// The same value rewrite as the Object version.
				map.put(entry.getKey(), CryptUtil
						.aesEncryptParameter(String.valueOf(entry.getValue())));
			}
			break;
		default:
			break;
		}
		return map;
	}

}
