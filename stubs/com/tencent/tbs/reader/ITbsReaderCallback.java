// Stand-in for the Tencent TBS file reader SDK, written from the app's calls; the reader engine is never loaded.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
