package com.bellalix.template.module.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellalix.template.R;
import com.bellalix.template.permanent.PermanentNotification;

/** The main screen the launch screen leads to. Its tabs (drama feed, tasks, profile) are not part of this app. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PermanentNotification.attachLifecycle(this, this);
    }
}
