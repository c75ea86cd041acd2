/*
 * Displays the layout activity_privacy_policy and nothing else; it keeps no state.
 */
package com.dormelor.seven.science.learn.PrivacyPolicy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelor.seven.science.learn.R;

/**
 * Shows the app's privacy policy. Back returns to HomePage, which stays open below it.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The policy text is in this layout; HomePageTest reads it as the first child of
        // android.R.id.content.
        setContentView(R.layout.activity_privacy_policy);
    }
}
