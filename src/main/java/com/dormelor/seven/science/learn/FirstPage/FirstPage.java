/*
 * Lists the top-level categories from the local database in a one-column RecyclerView under a
 * collapsing toolbar, but only when a network connection is present. Without a connection it shows
 * a dialog whose button closes the screen. TreesAdapter reports a tapped category through
 * onItemClick, which saves its ID and name and then either shows a loaded interstitial or opens
 * CategoryDetails directly. When the ad closes, its listener opens CategoryDetails from the saved
 * values. Either way this screen finishes, and CategoryDetails starts it again on back. A floating
 * button shares a store link, and a banner ad loads at the bottom.
 */
package com.dormelor.seven.science.learn.FirstPage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormelor.seven.science.learn.Database.DataBaseHelper;
import com.dormelor.seven.science.learn.Details.CategoryDetails;
import com.dormelor.seven.science.learn.Model.Category_Details;
import com.dormelor.seven.science.learn.Model.Category_Model;
import com.dormelor.seven.science.learn.Model.InternetConnection;
import com.dormelor.seven.science.learn.R;

import java.io.IOException;
import java.util.ArrayList;

public class FirstPage extends AppCompatActivity{

    private Context mContext;
    private Activity mActivity;
    private CoordinatorLayout mCLayout;
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCToolbarLayout;
    private FloatingActionButton floatButton;
    private RecyclerView mRecyclerView;
    private TreesAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    InterstitialAd mInterstitialAd;
    private InternetConnection intConnection;
    /**
     * ItemID and ItemName carry the tapped category from onItemClick to onAdClosed, which runs
     * later and has no access to the tapped item.
     */
    private String ItemID,ItemName;

    /**
     * Parallel lists filled by ListData, one entry per category, with matching positions.
     */
    private ArrayList<String> arl_ID;
    private ArrayList<String> arl_CategoryName;

    DataBaseHelper myDatabase;

    /**
     * Starts empty so the field is not null even when the network check fails and the database is
     * not read.
     */
    ArrayList<Category_Model> Custom_Category = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_coordinator);

        mContext = getApplicationContext();
        mActivity = this;

        intConnection = new InternetConnection();

        mCLayout         = findViewById(R.id.coordinate_layout);
        mToolbar         = findViewById(R.id.main_toolbar_layout);
        mCToolbarLayout  = findViewById(R.id.main_collapsing_layout);
        floatButton      = findViewById(R.id.float_btn);
        mRecyclerView    = findViewById(R.id.recycler_view);
        mLayoutManager   = new GridLayoutManager(mContext,1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        setSupportActionBar(mToolbar);
        mCToolbarLayout.setTitle("7th Science Solutions");
        mCToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mCToolbarLayout.setExpandedTitleColor(Color.WHITE);

        // The database is opened and the list filled only inside this branch. With no network,
        // mAdapter stays null and the RecyclerView gets no adapter.
        if(intConnection.isNetworkAvailable(getApplicationContext())){
            myDatabase = new DataBaseHelper(this);
            try {
                // createDataBase runs before getAllCategory. An IOException is printed and the
                // query is still attempted.
                myDatabase.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Created here because ListData, called just below, appends to them.
            arl_ID = new ArrayList<String>();
            arl_CategoryName = new ArrayList<String>();

            Custom_Category = myDatabase.getAllCategory();
            if(Custom_Category.size()>0) {
                for (int i = 0; i < Custom_Category.size(); i++) {
                    ListData(Custom_Category.get(i));
                }
            }
            mAdapter = new TreesAdapter(mContext, Custom_Category);
            mRecyclerView.setAdapter(mAdapter);

            //ClickListener for RecyclerView
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Category_Model item) {
                    // mInterstitialAd is created later in onCreate, but no tap can arrive before
                    // onCreate returns, so it is set when this runs.
                    ItemID   = item.getID();
                    ItemName = item.getName();

                    //Show InterstitialAd if loaded, otherwise open Activity
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // With no loaded ad, CategoryDetails opens at once with the same two
                        // extras the ad path sends.
                        Intent k = new Intent(FirstPage.this,
                                CategoryDetails.class);
                        k.putExtra("ID",item.getID());
                        k.putExtra("Name",item.getName());
                        startActivity(k);
                        // Because this screen finishes here, CategoryDetails comes back by
                        // starting a new FirstPage rather than resuming this one.
                        finish();
                    }
                }

                @Override
                public void onSubCategory(Category_Details item) {

                }
            });
        }
        else{
            // The positive button closes the activity, so the list is never shown offline.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.InConn))
                    .setMessage(getString(R.string.CheckConn))
                    .setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("log_tag", "Share ICON");

                // The link is built from the running app's package name, so it points at the
                // package the app is installed under.
                String str = "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                Intent i=new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)+" (Open it in Google Play Store to Download the Application)");
                i.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.app_name)+ " (Open it in Google Play Store to Download the Application) " + str);
                startActivity(Intent.createChooser(i,"Share via"));
            }
        });

        //InterstitialAd Management
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is created and its load requested even when there is no network.
        // onItemClick only shows it once isLoaded reports true.
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial));
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(mAdRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Navigation to CategoryDetails waits for the ad to be dismissed, and it uses the
                // ItemID and ItemName saved in onItemClick.
                Intent k = new Intent(FirstPage.this,
                        CategoryDetails.class);
                k.putExtra("ID",ItemID);
                k.putExtra("Name",ItemName);
                startActivity(k);
                finish();
            }
        });

        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.Banner));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Appends one category's ID and name to the parallel lists at the same index.
     */
    private void ListData(Category_Model item) {
        arl_ID.add(item.getID());
        arl_CategoryName.add(item.getName());
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen. The activity that started it, such as HomePage, shows
        // again if it is still on the back stack.
        finish();
    }

}
