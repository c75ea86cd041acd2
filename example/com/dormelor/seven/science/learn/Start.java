/*
 * Runs the app under Robolectric as a scripted user would and prints each screen it reaches.
 * start() opens the launcher activity, then for each tap it clicks the view showing that text or
 * presses Back, idles the main looper and pops finished activities off stack. It then opens the
 * explicit intent the old top started, reports a chooser, or reprints the top. walk both prints
 * and finds views, and screen() sends taps to an open dialog before the activity beneath it.
 */
package com.dormelor.seven.science.learn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Scanner;

/**
 * Starts the app in its host here, Robolectric, as a phone's launcher does, and prints what each
 * screen shows. The host's part only: -Dtaps="Chapters,Heat,Navigate up,back" taps the view that
 * shows each text or presses Back, and starts what the app asks for; -Doffline=true leaves no network.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Open activities with the newest on top; only the top is tapped or printed, and an empty
     * stack means the app has closed.
     */
    private final ArrayDeque<Activity> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set before the launcher activity starts, so the app finds no active network from its
        // first check.
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // An unset property splits into one empty string, and "a,,b" has an empty middle; both are
        // skipped, as is every tap left after the app closes.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty() || stack.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap);
            // Taken before the tap, since the tap may finish and pop this activity while the
            // intent it started is still read from it below.
            Activity top = stack.peek();
            if (tap.equals("back") && dialog() != null) {
                dialog().onBackPressed();
            } else if (tap.equals("back")) {
                top.onBackPressed();
            } else {
                View view = walk(screen(), tap);
                if (view == null) {
                    throw new AssertionError("nothing on the screen shows " + tap);
                }
                view.performClick();
            }
            // Clicks and Back may post work, such as finishing or showing a dialog; idling runs it
            // before the stack is checked.
            shadowOf(Looper.getMainLooper()).idle();
            while (!stack.isEmpty() && stack.peek().isFinishing()) {
                stack.pop();
            }
            Intent next = shadowOf(top).getNextStartedActivity();
            // An intent with no component is implicit, such as a share chooser; nothing here
            // answers it, so its title and the wrapped text are printed.
            if (next != null && next.getComponent() == null) {
                Intent sent = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("(the system shows " + next.getCharSequenceExtra(Intent.EXTRA_TITLE) + " for "
                        + sent.getType() + ": " + sent.getStringExtra(Intent.EXTRA_TEXT) + ")");
            }
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (stack.isEmpty()) {
                System.out.println("(the app is closed)");
            } else {
                show();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        stack.push(Screens.start(intent));
        shadowOf(Looper.getMainLooper()).idle();
        show();
    }

    /**
     * A dialog counts only while it still shows; otherwise taps and Back go to the top activity.
     */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The open dialog, else the top screen. */
    private View screen() {
        return (dialog() != null ? dialog().getWindow() : stack.peek().getWindow()).getDecorView();
    }

    private void show() throws Exception {
        Activity top = stack.peek();
        System.out.println("== " + top.getClass().getSimpleName() + ": " + top.getTitle());
        walk(top.getWindow().getDecorView(), null);
        if (screen() != top.getWindow().getDecorView()) {
            System.out.println("-- dialog");
            walk(screen(), null);
        }
    }

    /** Prints each shown view's text, or, given a text, returns the view that shows it. */
    private View walk(View view, String tap) throws Exception {
        // Text is a TextView's own, else the content description, which is how an image button
        // such as the Up arrow is tapped by name.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (view instanceof CollapsingToolbarLayout) {
            text = ((CollapsingToolbarLayout) view).getTitle();
        }
        // An invisible or gone view returns before its children, so nothing inside it is printed
        // or matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        } else if (tap != null && text != null && tap.contentEquals(text)) {
            return view;
        } else if (tap == null && text != null && text.length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        } else if (tap == null && view instanceof WebView) {
            // The WebView shadow only records the URL, so the page is read from the assets and
            // printed whole; \A makes the Scanner's one token the entire stream.
            String page = shadowOf((WebView) view).getLastLoadedUrl().replace("file:///android_asset/", "");
            System.out.println("  WebView: " + page);
            System.out.print(new Scanner(view.getContext().getAssets().open(page)).useDelimiter("\\A").next());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = walk(((ViewGroup) view).getChildAt(i), tap);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
