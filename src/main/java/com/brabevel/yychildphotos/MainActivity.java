/*
 * Hosts a HomeFragment, built with this activity as argument, in the window's content area; each
 * onCreate adds a new one.
 */
package com.brabevel.yychildphotos;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brabevel.yychildphotos.Fragment.HomeFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment(this)).commit();
    }
}
