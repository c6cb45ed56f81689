package com.sydedex.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the chat SDK's screens: a toolbar with a title and a back arrow.
 */
public class FuguBaseActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar, String title) {
        if (getSupportActionBar() == null)
            setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
