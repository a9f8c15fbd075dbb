/*
 * Provides two static helpers for an activity: one moves focus to a view and hides the soft
 * keyboard, the other runs an HTTP GET off the main thread and hands the reply text to a callback
 * on the main thread. callHttpGet builds a query string from the map, may swap the URL's scheme
 * and host for the value of the SERVER system property, reads the whole body and decodes it. The
 * listener hears only about replies read without an IOException. The property is read when the
 * background work runs, so setting it before the call redirects that request.
 */
package sample.lightbox.abdbupdate;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class Tools1114 {

    //setting: scheme and host that replace the ones in the URL (e.g. http://127.0.0.1:8080)
    public static final String SERVER = "abdbupdate.server";

    //callback
    public interface OnAsyncTaskListener {
        void onAsyncTaskListener(String json);
    }

    //focus without keyboard
    public static void setFocusNoKeyboard(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the focused view's window token; flag 0 adds no extra conditions on the
        // hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //HTTP GET in the background, the reply to the listener on the main thread
    public static void callHttpGet(final String url, final String encoding, final Map<String, String> params, final OnAsyncTaskListener listener) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... v) {
                try {
                    //query
                    StringBuilder query = new StringBuilder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // The first pair gets "?" and each later one "&"; an empty map leaves the
                        // query empty, so the URL is requested as given.
                        query.append(query.length() == 0 ? "?" : "&");
                        query.append(URLEncoder.encode(e.getKey(), encoding)).append("=");
                        query.append(URLEncoder.encode(e.getValue(), encoding));
                    }

                    //server
                    String target = url;
                    String server = System.getProperty(SERVER);
                    if (server != null) {
                        target = server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
                    }

                    //read
                    InputStream in = new URL(target + query).openStream();
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        // Copies the stream in 4096-byte chunks until read returns -1 at end of
                        // stream.
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                        // The body is decoded with the same encoding that was used for the query
                        // parameters.
                        return out.toString(encoding);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    // Failures are logged under the tag "lightbox", and null marks them for
                    // onPostExecute.
                    Log.e("lightbox", "callHttpGet " + url, e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String json) {
                // A null reply means the request failed, so the listener is not called and the
                // screen stays as it was.
                if (json != null) {
                    listener.onAsyncTaskListener(json);
                }
            }
        }.execute();
    }
}
