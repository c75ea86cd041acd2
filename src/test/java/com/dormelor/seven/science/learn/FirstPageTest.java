/*
 * Checks FirstPage, the chapter list: its title and three chapters when online, the dialog shown
 * when offline or still connecting and how its button closes the screen, the extras a tapped
 * chapter passes to CategoryDetails, Back, and the share button. network() sets the active network
 * on Robolectric's ConnectivityManager shadow, and it is called before the screen is built, so
 * FirstPage sees it when it starts.
 */
package com.dormelor.seven.science.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.seven.science.learn.Details.CategoryDetails;
import com.dormelor.seven.science.learn.FirstPage.FirstPage;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {

    /**
     * null means no network at all; any other info becomes the active network as given.
     */
    private static void network(NetworkInfo info) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
    }

    @Test
    public void onlineListsEveryChapterInOrder() {
        FirstPage page = Robolectric.setupActivity(FirstPage.class);
        // The title lives on the CollapsingToolbarLayout, not in a TextView, so it is read with
        // getTitle.
        assertEquals("7th Science Solutions",
                ((CollapsingToolbarLayout) page.findViewById(R.id.main_collapsing_layout)).getTitle());
        assertEquals(Arrays.asList("Nutrition in Plants", "Nutrition in Animals", "Heat"),
                Screens.labels(Screens.list(page, R.id.recycler_view)));
    }

    @Test
    public void offlineOrNotYetConnectedShowsTheDialogWhoseButtonCloses() {
        // A Wi-Fi network that exists but is still connecting, so isConnected is false.
        NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING);
        // Both cases must behave the same: no chapters listed, and the screen stays open until the
        // dialog's button is tapped.
        for (NetworkInfo info : new NetworkInfo[]{null, connecting}) {
            network(info);
            FirstPage page = Robolectric.setupActivity(FirstPage.class);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(0, Screens.list(page, R.id.recycler_view).getChildCount());
            assertFalse(page.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's button delivers its listener and the dismiss through Handler messages,
            // so the looper must run before the finish can show.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void tappingAChapterOpensItsExercisesAndFinishes() throws Exception {
        FirstPage page = Robolectric.setupActivity(FirstPage.class);
        // Row 2 is Heat, the third chapter, so the extras must be ID 3 and name Heat.
        Screens.list(page, R.id.recycler_view).getChildAt(2).performClick();
        // FirstPage finishes itself when it opens a chapter; CategoryDetails starts it again for
        // Up and Back.
        assertTrue(page.isFinishing());
        Activity details = Screens.next(page);
        assertTrue(details instanceof CategoryDetails);
        assertEquals("3", details.getIntent().getStringExtra("ID"));
        assertEquals("Heat", details.getIntent().getStringExtra("Name"));
    }

    @Test
    public void backFinishes() {
        FirstPage page = Robolectric.setupActivity(FirstPage.class);
        page.onBackPressed();
        // Back closes the chapter list rather than returning to another screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLinkOfThisApp() {
        FirstPage page = Robolectric.setupActivity(FirstPage.class);
        page.findViewById(R.id.float_btn).performClick();
        // The button starts a chooser, an intent without a component, whose EXTRA_INTENT holds the
        // plain-text send.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end is fixed, so any message may come before the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.dormelor.seven.science.learn"));
    }
}
