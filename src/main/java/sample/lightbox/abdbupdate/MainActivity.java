/*
 * Sets up the main screen: inflates activity_main through data binding, binds an empty Syain so
 * the editors start blank, moves focus to the code field without showing the keyboard, and
 * connects both buttons to one ButtonAction. The binding is passed to that action before the
 * listeners are attached, so no click can reach it while its binding is still null.
 */
package sample.lightbox.abdbupdate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import sample.lightbox.abdbupdate.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    //Action
    private ButtonAction button_action = null;

    //JavaObject
    private Syain syain = null;

    //Binding
    private ActivityMainBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        //syain
        syain = new Syain();
        // Binding an initial object keeps the included editors from rendering a null user.
        binding.setUser(syain);

        //setfocus
        Tools1114.setFocusNoKeyboard(this, R.id.editScode);

        //Action
        button_action = new ButtonAction(this);
        // Must precede the two setOnClickListener calls; the click callbacks use this binding.
        button_action.setData(binding);
        findViewById(R.id.getData).setOnClickListener(button_action);
        findViewById(R.id.updateData).setOnClickListener(button_action);

    }
}
