package com.bellalix.template.pangrowth.drama;

import androidx.appcompat.app.AppCompatActivity;

/** A drama's player, opened from a drama notification. It plays through the drama SDK, which is not part of this app. */
public class DramaDetailActivity extends AppCompatActivity {
}
