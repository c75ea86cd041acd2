/*
 * Checks the solution screen reached from a chapter list: its title, the asset page its WebView
 * loads, and that Up and Back both reopen the same chapter with its two exercises. solutionOf taps
 * a row of a CategoryDetails built by CategoryDetailsTest.chapter and starts the MainActivity that
 * row asked for.
 */
package com.dormelor.seven.science.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dormelor.seven.science.learn.Category.MainActivity;
import com.dormelor.seven.science.learn.Details.CategoryDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity solutionOf(CategoryDetails details, int row) throws Exception {
        // Screens.list idles the looper first, so the rows exist before getChildAt is called.
        Screens.list(details, R.id.my_recycler_view).getChildAt(row).performClick();
        return (MainActivity) Screens.next(details);
    }

    @Test
    public void showsTheTappedExerciseAndUpAndBackReturnToItsChapter() throws Exception {
        MainActivity viaUp = solutionOf(CategoryDetailsTest.chapter("2", "Nutrition in Animals"), 1);
        assertEquals("Digesting cellulose", viaUp.getSupportActionBar().getTitle());
        String url = shadowOf((WebView) viaUp.findViewById(R.id.solution_web_view)).getLastLoadedUrl();
        // Row 1 of chapter 2 loads animals_2.html from the assets.
        assertEquals("file:///android_asset/animals_2.html", url);
        // The URL alone does not prove the page is bundled; open throws if the asset is not there.
        viaUp.getAssets().open("animals_2.html").close();

        Screens.up(viaUp, R.id.solution_toolbar);
        MainActivity viaBack = solutionOf(CategoryDetailsTest.chapter("2", "Nutrition in Animals"), 1);
        viaBack.onBackPressed();
        // Each path must finish the solution screen and start a chapter screen built from BackID
        // and BackName.
        for (MainActivity solution : new MainActivity[]{viaUp, viaBack}) {
            assertTrue(solution.isFinishing());
            CategoryDetails details = (CategoryDetails) Screens.next(solution);
            assertEquals("Nutrition in Animals", details.getSupportActionBar().getTitle());
            assertEquals(Arrays.asList("Steps of nutrition in humans", "Digesting cellulose"),
                    Screens.labels(Screens.list(details, R.id.my_recycler_view)));
        }
    }
}
