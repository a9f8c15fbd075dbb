/*
 * Handles both buttons of the main screen with a single click listener that branches on the
 * clicked view id. The fetch branch sends the entered code as a request parameter, parses the JSON
 * reply with Gson into a Syain and hands it to the binding so the included editors refresh. The
 * update branch builds a Syain from the three editors, sends it as JSON, then binds the reply with
 * its kj and furi blanked. setData must run before any click, because both callbacks dereference
 * the binding.
 */
package sample.lightbox.abdbupdate;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import sample.lightbox.abdbupdate.databinding.ActivityMainBinding;

public class ButtonAction implements View.OnClickListener {

    private String webPage1 = "http://10.0.2.2/atest/dbdata_get_json.php";
    private String webPage2 = "http://10.0.2.2/atest/dbdata_update_json.php";

    //MainActivity
    private MainActivity context = null;
    /**
     * Replaced on every click and again in each callback, so it holds whichever object was bound
     * last.
     */
    private Syain syain = null;
    private ActivityMainBinding binding = null;

    //constructor
    public ButtonAction(MainActivity ma){
        context = ma;
    }

    //setBinding Data
    public void setData(ActivityMainBinding ab){
        binding = ab;
    }

    /**
     * Both if blocks are checked independently; a view with neither id does nothing.
     */
    @Override
    public void onClick(View v) {
        //Json1
        if(v.getId() == R.id.getData){
            //view
            EditText editScode = (EditText)context.findViewById(R.id.editScode);
            // The code is read at click time, so the request uses whatever text is in the field
            // when the button is pressed.
            String scode = editScode.getText().toString();

            //JSON
            Map<String,String> params = new HashMap<String, String>();
            params.put("scode", scode);
            // The reply arrives in the listener as a string; everything that touches the binding
            // or focus happens there, after the request completes.
            Tools1114.callHttpGet("http://192.168.1.2/atest/dbdata_get_json.php", "utf-8", params, new Tools1114.OnAsyncTaskListener() {
                @Override
                public void onAsyncTaskListener(String json) {
                    //LOG
                    Log.i("lightbox",json);

                    //JSON => Java Object
                    Gson gson = new Gson();
                    // The parsed object replaces the bound user, and setUser marks the binding
                    // dirty so editKj and editFuri show its kj and furi.
                    syain = gson.fromJson(json, Syain.class);

                    //Set Binding Data
                    binding.setUser(syain);

                    //Set FOCUS
                    Tools1114.setFocusNoKeyboard(context, R.id.editKj);
                }
            });
        }

        //Json2
        if(v.getId() == R.id.updateData){
            //Java Objectを準備
            syain = new Syain();

            //view
            syain.scode = ((EditText)context.findViewById(R.id.editScode)).getText().toString();
            syain.kj = ((EditText)context.findViewById(R.id.editKj)).getText().toString();
            syain.furi = ((EditText)context.findViewById(R.id.editFuri)).getText().toString();

            //JSON
            Gson gson = new Gson();
            // The whole object, including type and status with their empty defaults, is serialized
            // into the single sdata parameter.
            String json = gson.toJson(syain);
            Map<String,String> params = new HashMap<String, String>();
            params.put("sdata", json);
            Tools1114.callHttpGet("http://192.168.1.2/atest/dbdata_update_json.php", "utf-8", params, new Tools1114.OnAsyncTaskListener() {
                @Override
                public void onAsyncTaskListener(String json) {
                    //LOG
                    Log.i("lightbox",json);

                    //JSON => Java Object
                    Gson gson = new Gson();
                    syain = gson.fromJson(json, Syain.class);

                    //変数KJとFURIの値を消す
                    syain.kj = "";
                    syain.furi = "";

                    //Set Binding Data
                    binding.setUser(syain);

                    //Set FOCUS
                    Tools1114.setFocusNoKeyboard(context, R.id.editScode);
                }
            });
        }
    }
}
