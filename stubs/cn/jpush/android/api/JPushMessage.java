// Stand-in for the JPush + JCore push SDK, written from the app's calls; no push server is contacted.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

/**
 * The answer to an alias, tag or mobile-number operation, carrying the caller's sequence number.
 * Error code 0 means success.
 */
public class JPushMessage implements Serializable {
    String alias;
    Set<String> tags;
    String checkTag;
    boolean tagCheckStateResult;
    String mobileNumber;
    int sequence;
    int errorCode;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", checkTag='" + checkTag + "', mobileNumber='" + mobileNumber + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
