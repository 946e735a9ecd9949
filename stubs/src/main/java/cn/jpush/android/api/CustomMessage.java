// Stand-in for JPush's CustomMessage (a pass-through message pushed to the app); no push service here.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + ", contentType=" + contentType + ", extra=" + extra + "}";
    }
}
