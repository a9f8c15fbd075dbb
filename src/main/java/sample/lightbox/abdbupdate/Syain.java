/*
 * Plain data holder serialized and parsed by Gson and displayed through the bindings.
 */
package sample.lightbox.abdbupdate;

import android.databinding.BaseObservable;

public class Syain extends BaseObservable {
    public static MainActivity context = null;
    public String type = "";
    public String status = "";
    public String scode = "";
    public String kj = "";
    public String furi = "";
}
