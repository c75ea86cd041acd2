/*
 * Checks the menu screen HomePage: the labels of its three buttons and where each one leads. The
 * field builds a new, fully set-up HomePage for each test, since JUnit creates a new instance for
 * every test method, so no test sees another's clicks.
 */
package com.dormelor.seven.science.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dormelor.seven.science.learn.FirstPage.FirstPage;
import com.dormelor.seven.science.learn.FirstPage.HomePage;
import com.dormelor.seven.science.learn.PrivacyPolicy.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private final HomePage home = Robolectric.setupActivity(HomePage.class);

    /**
     * findViewById's generic return type lets the call site receive a Button directly.
     */
    private Button button(int id) {
        return home.findViewById(id);
    }

    @Test
    public void showsItsThreeButtons() {
        assertEquals("Chapters", button(R.id.btn_homepage).getText().toString());
        assertEquals("Privacy Policy", button(R.id.btn_privacypolicy).getText().toString());
        assertEquals("Exit", button(R.id.btn_exit).getText().toString());
    }

    @Test
    public void firstButtonOpensTheChapters() throws Exception {
        button(R.id.btn_homepage).performClick();
        // Screens.next starts the intent HomePage sent, so the check is on the screen that
        // actually opens.
        assertTrue(Screens.next(home) instanceof FirstPage);
    }

    @Test
    public void secondButtonShowsThePrivacyPolicy() throws Exception {
        button(R.id.btn_privacypolicy).performClick();
        Activity policy = Screens.next(home);
        assertTrue(policy instanceof PrivacyPolicy);
        // The policy text is the layout's root view, the first child of the content frame.
        TextView text = (TextView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("collects no personal information"));
    }

    @Test
    public void thirdButtonClosesTheMenu() {
        button(R.id.btn_exit).performClick();
        // Exit finishes this screen.
        assertTrue(home.isFinishing());
    }
}
