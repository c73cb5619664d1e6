// Stand-in for the JPush + JCore push SDK, written from the app's calls; no push server is contacted.
package cn.jpush.android.api;

/**
 * Result of an SDK command.
 */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
