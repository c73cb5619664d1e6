// Stand-in for the JPush + JCore push SDK, written from the app's calls; no push server is contacted.
package cn.jpush.android.api;

/**
 * A custom (pass-through) message: the text and the JSON extras sent with it.
 */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}
