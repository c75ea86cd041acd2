/*
 * Checks the chapter screen CategoryDetails against the bundled database: its title and rows for a
 * chapter, an empty list without extras, the extras it passes to the solution screen, and that Up
 * and Back lead to FirstPage. chapter() builds the screen with the ID and Name extras FirstPage
 * sends, and MainActivityTest shares it. Each check follows a screen until it finishes, then
 * Screens.next starts what it asked for.
 */
package com.dormelor.seven.science.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelor.seven.science.learn.Category.MainActivity;
import com.dormelor.seven.science.learn.Details.CategoryDetails;
import com.dormelor.seven.science.learn.FirstPage.FirstPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsTest {

    /**
     * setup() drives the activity through create, start and resume, as the system does when the
     * screen opens.
     */
    static CategoryDetails chapter(String id, String name) {
        Intent intent = new Intent().putExtra("ID", id).putExtra("Name", name);
        return Robolectric.buildActivity(CategoryDetails.class, intent).setup().get();
    }

    @Test
    public void listsTheExercisesOfItsChapterOnly() {
        // Chapter 1 has exactly these three exercises in ID order; no row of another chapter may
        // appear.
        CategoryDetails details = chapter("1", "Nutrition in Plants");
        assertEquals("Nutrition in Plants", details.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Why organisms need food", "Parasites and saprotrophs", "Testing a leaf for starch"),
                Screens.labels(Screens.list(details, R.id.my_recycler_view)));
    }

    @Test
    public void withoutExtrasShowsAnEmptyList() {
        // With no extras the screen still opens, and its list stays empty.
        CategoryDetails details = Robolectric.setupActivity(CategoryDetails.class);
        assertEquals(Collections.emptyList(), Screens.labels(Screens.list(details, R.id.my_recycler_view)));
    }

    @Test
    public void tappingAnExerciseOpensItsSolutionAndFinishes() throws Exception {
        CategoryDetails details = chapter("3", "Heat");
        // Row 1 is the second exercise of chapter 3, whose database row has ID 7 and file
        // heat_2.html.
        Screens.list(details, R.id.my_recycler_view).getChildAt(1).performClick();
        assertTrue(details.isFinishing());
        Activity solution = Screens.next(details);
        assertTrue(solution instanceof MainActivity);
        Intent intent = solution.getIntent();
        assertEquals("7", intent.getStringExtra("ID"));
        assertEquals("3", intent.getStringExtra("CategoryID"));
        assertEquals("Woollen clothes in winter", intent.getStringExtra("ExecName"));
        assertEquals("heat_2.html", intent.getStringExtra("FileName"));
        // BackID and BackName repeat this chapter's ID and Name, so the solution screen can reopen
        // this list.
        assertEquals("3", intent.getStringExtra("BackID"));
        assertEquals("Heat", intent.getStringExtra("BackName"));
    }

    @Test
    public void upAndBackStartTheChapters() throws Exception {
        CategoryDetails viaUp = chapter("3", "Heat");
        // technique_five_toolbar is the toolbar id in this screen's layout.
        Screens.up(viaUp, R.id.technique_five_toolbar);
        CategoryDetails viaBack = chapter("3", "Heat");
        viaBack.onBackPressed();
        // Up and Back must act alike: the screen finishes and starts FirstPage, the list of
        // chapters.
        for (AppCompatActivity details : new AppCompatActivity[]{viaUp, viaBack}) {
            assertTrue(details.isFinishing());
            assertTrue(Screens.next(details) instanceof FirstPage);
        }
    }
}
