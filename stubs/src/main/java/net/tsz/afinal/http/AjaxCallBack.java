// Stand-in for afinal (net.tsz.afinal): what a download reports, on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    /** {@code current} of {@code count} bytes are in (count is -1 when the server does not say). */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /** {@code errorNo} is the HTTP status, or 0 when no answer came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
