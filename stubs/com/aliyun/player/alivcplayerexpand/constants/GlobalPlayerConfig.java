// Stand-in for the Aliyun player demo's AlivcPlayerExpand/AliyunPlayerBase modules, written from the app's calls; nothing is played.
package com.aliyun.player.alivcplayerexpand.constants;

/**
 * Folder names the app appends to its own directories.
 */
public class GlobalPlayerConfig {
    public static String SNAP_SHOT_PATH = "snapShot/";
    public static String CACHE_DIR_PATH = "/player_cache/";
}
