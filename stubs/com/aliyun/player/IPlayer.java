// Stand-in for the Aliyun player demo's AlivcPlayerExpand/AliyunPlayerBase modules, written from the app's calls; nothing is played.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

/**
 * The player's callbacks.
 */
public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
