// Stand-in for the Aliyun player demo's AlivcPlayerExpand/AliyunPlayerBase modules, written from the app's calls; nothing is played.
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small, Full
}
