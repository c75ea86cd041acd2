/*
 * Shows one exercise's solution page in a WebView and, on Up or Back, reopens the exercise list of
 * its chapter. onCreate reads the extras once: ExecName becomes the toolbar title, FileName is
 * loaded from the assets, and BackID and BackName stay in fields for backToCategory, which sends
 * them on as the ID and Name extras FirstPage also uses to open a chapter.
 */
package com.dormelor.seven.science.learn.Category;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dormelor.seven.science.learn.Details.CategoryDetails;
import com.dormelor.seven.science.learn.R;

/**
 * Shows the solution page of one exercise, the asset named in the "FileName" extra, under its
 * "ExecName".
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Held from onCreate until Up or Back, since the chapter intent is built only then.
     */
    private String str_BackID, str_BackName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Bundle extras = getIntent().getExtras();
        str_BackID = extras.getString("BackID");
        str_BackName = extras.getString("BackName");

        Toolbar mToolbar = findViewById(R.id.solution_toolbar);
        setSupportActionBar(mToolbar);
        // The Up arrow this enables arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(extras.getString("ExecName"));

        WebView mWebView = findViewById(R.id.solution_web_view);
        mWebView.loadUrl("file:///android_asset/" + extras.getString("FileName"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up takes the same path as Back, so either one finishes this screen and leaves the
            // chapter list on top.
            case android.R.id.home:
                backToCategory();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish-only Back never runs; backToCategory starts
        // the list and then finishes.
        backToCategory();
    }

    /**
     * Up and Back start CategoryDetails again for the chapter this exercise came from, because
     * CategoryDetails finished itself when it opened this screen.
     */
    private void backToCategory() {
        Intent k = new Intent(this, CategoryDetails.class);
        k.putExtra("ID", str_BackID);
        k.putExtra("Name", str_BackName);
        startActivity(k);
        finish();
    }
}
