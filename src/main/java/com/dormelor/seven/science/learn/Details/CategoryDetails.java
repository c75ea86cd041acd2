/*
 * Shows the sub-items of one category, chosen by the "ID" and "Name" extras, as a one-column list
 * read from the local database through DataBaseHelper. Details_Adapter draws the rows and reports
 * a tap through OnItemClickListener.onSubCategory. The tap stores the item's fields, then either
 * shows a loaded interstitial ad or opens MainActivity at once. When the ad closes, its listener
 * opens MainActivity from the stored fields, so MainActivity gets the same extras on both paths.
 * Back and the toolbar home button both start FirstPage and close this screen.
 */
package com.dormelor.seven.science.learn.Details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dormelor.seven.science.learn.Category.MainActivity;
import com.dormelor.seven.science.learn.Database.DataBaseHelper;
import com.dormelor.seven.science.learn.FirstPage.FirstPage;
import com.dormelor.seven.science.learn.FirstPage.OnItemClickListener;
import com.dormelor.seven.science.learn.Model.Category_Details;
import com.dormelor.seven.science.learn.Model.Category_Model;
import com.dormelor.seven.science.learn.R;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryDetails extends AppCompatActivity {

    private Context mContext;
    DataBaseHelper myDatabase;
    /**
     * Rows for the list. onCreate replaces this with the database result, and Details_Adapter is
     * then given this same list object.
     */
    ArrayList<Category_Details> Category_Details_Custom = new ArrayList<>();
    private Details_Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Activity mActivity;
    /**
     * ItemID through itemFileName hold the last tapped item, so onAdClosed can still build the
     * MainActivity intent after the tap handler has returned. str_ID and str_Name are the category
     * received from the caller and are sent on as BackID and BackName.
     */
    private String ItemID,ItemCategoryID,itemExc_Name,itemFileName, str_ID, str_Name;
    InterstitialAd mInterstitialAd;
    private Toolbar mToolbar;

    private ArrayList<String> arl_ID;
    private ArrayList<String> arl_CategoryID;
    private ArrayList<String> arl_ExcName;
    private ArrayList<String> arl_FileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);

        mContext = getApplicationContext();
        mActivity = this;

        mRecyclerView = findViewById(R.id.my_recycler_view);
        mToolbar = findViewById(R.id.technique_five_toolbar);

        Bundle extras = getIntent().getExtras();
        // Without extras both strings stay null, str_ID is passed as null to getAllSubCategory,
        // and the title is set to null.
        if (extras!=null){
            str_ID = extras.getString("ID");
            str_Name = extras.getString("Name");
        }

        arl_ID = new ArrayList<String>();
        arl_CategoryID = new ArrayList<String>();
        arl_ExcName = new ArrayList<String>();
        arl_FileName = new ArrayList<String>();

        myDatabase = new DataBaseHelper(this);
        try {
            // createDataBase runs before any query. An IOException is only printed, and the query
            // below still runs.
            myDatabase.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // size() is called on the result straight away, so a non-null list is expected here. An
        // empty list gives an empty screen.
        Category_Details_Custom = myDatabase.getAllSubCategory(str_ID);
        if(Category_Details_Custom.size()>0) {
            for (int h = 0; h < Category_Details_Custom.size(); h++) {
                // Copies each row's four fields into the parallel arl_ lists, index for index.
                ListData(Category_Details_Custom.get(h));
            }
        }

        TextView tView = mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(str_Name);
        getSupportActionBar().setBackgroundDrawable(new
                ColorDrawable(getResources().getColor(R.color.colorAccent)));
        setSupportActionBar(mToolbar);

        // A grid with a span count of 1 lays the rows out as a single column.
        mLayoutManager = new GridLayoutManager(mContext,1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new Details_Adapter(mContext,Category_Details_Custom);
        mRecyclerView.setAdapter(mAdapter);
        //ClickListener for RecyclerView
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Category_Model item) {
            }

            @Override
            public void onSubCategory(Category_Details item) {
                // mInterstitialAd is assigned further down in onCreate, and a tap can only arrive
                // after onCreate returns, so it is set by the time this handler runs.
                ItemID    = item.getID();
                ItemCategoryID = item.getCategoryID();
                itemExc_Name = item.getExc_Name();
                itemFileName = item.getFileName();
                //Show InterstitialAd if loaded, otherwise open Activity
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // When the ad has not finished loading, MainActivity opens at once with the
                    // same extras that the ad path sends.
                    Intent k = new Intent(CategoryDetails.this, MainActivity.class);
                    k.putExtra("ID", item.getID());
                    k.putExtra("CategoryID", item.getCategoryID());
                    k.putExtra("ExecName", item.getExc_Name());
                    k.putExtra("FileName", item.getFileName());
                    k.putExtra("BackID",str_ID);
                    k.putExtra("BackName",str_Name);
                    startActivity(k);
                    // finish removes this screen, so leaving MainActivity cannot return to this
                    // instance.
                    finish();
                }
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial));
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(mAdRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Navigation waits until the user dismisses the ad. The extras come from the
                // fields saved in onSubCategory, not from the tapped item.
                Intent k = new Intent(CategoryDetails.this,
                        MainActivity.class);
                k.putExtra("ID",ItemID);
                k.putExtra("CategoryID", ItemCategoryID);
                k.putExtra("ExecName", itemExc_Name);
                k.putExtra("FileName", itemFileName);
                k.putExtra("BackID",str_ID);
                k.putExtra("BackName",str_Name);
                startActivity(k);
                finish();
            }
        });

        // Banner loading is independent of the list and the interstitial, and uses the adView from
        // the layout.
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.Banner));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Appends one row to the four parallel lists, so that position i in each list describes the
     * same item.
     */
    private void ListData(Category_Details item) {
        arl_ID.add(item.getID());
        arl_CategoryID.add(item.getCategoryID());
        arl_ExcName.add(item.getExc_Name());
        arl_FileName.add(item.getFileName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here as android.R.id.home.
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                this.startActivity(new Intent(this, FirstPage.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts a new FirstPage instead of popping the back stack, since FirstPage finished
        // itself when it opened this screen.
        this.startActivity(new Intent(this, FirstPage.class));
        finish();
    }
}
