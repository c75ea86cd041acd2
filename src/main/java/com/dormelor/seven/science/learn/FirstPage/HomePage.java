/*
 * Start screen with three buttons: one opens FirstPage, one opens the PrivacyPolicy screen, and
 * one closes the activity. A banner ad loads below them. The first two buttons start the new
 * screen without finishing this one, so back from them returns here.
 */
package com.dormelor.seven.science.learn.FirstPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dormelor.seven.science.learn.PrivacyPolicy.PrivacyPolicy;
import com.dormelor.seven.science.learn.R;

public class HomePage extends AppCompatActivity {

    private Button btn_HomePage, btn_PrivacyPolicy, btn_Exit;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpage);

        btn_HomePage = findViewById(R.id.btn_homepage);
        btn_PrivacyPolicy = findViewById(R.id.btn_privacypolicy);
        btn_Exit = findViewById(R.id.btn_exit);

        btn_HomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homePage = new Intent(HomePage.this,FirstPage.class);
                startActivity(homePage);
            }
        });

        btn_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent privacyPolicy = new Intent(HomePage.this,PrivacyPolicy.class);
                startActivity(privacyPolicy);
            }
        });

        btn_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes only this activity and leaves other activities on the back stack
                // untouched.
                finish();
            }
        });

        //Loading Banner Advertisement
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.Banner));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
