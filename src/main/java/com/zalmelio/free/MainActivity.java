/*
 * Launcher screen that inflates its layout and adds a UserFragment into main_container only on a
 * fresh start. After recreation, the fragment manager restores the earlier one, so no duplicate is
 * added.
 */
package com.zalmelio.free;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralbezo.core.booklib.fragment.UserFragment;

/**
 * The launcher: shows the user centre.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new UserFragment()).commit();
        }
    }
}
