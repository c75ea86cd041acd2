/*
 * Helpers shared by the tests and by Start. next and start turn a screen's started intent into a
 * running activity, up taps a toolbar's Up arrow, and list and labels read a RecyclerView's rows
 * after the main looper has run.
 */
package com.dormelor.seven.science.learn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a screen, or the one that another asked for, as the system does, and reads a list's rows.
 */
class Screens {

    static Activity next(Activity from) throws ClassNotFoundException {
        // The shadow removes each intent it returns, so a second call gives the next started
        // intent, not the same one.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here: the class comes from the component name, and asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // The intent is handed to the new screen, so its getIntent returns it with all its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the Up arrow of a screen's toolbar. */
    static void up(Activity screen, int toolbarId) {
        Toolbar toolbar = screen.findViewById(toolbarId);
        // Each ImageButton child is clicked; the Up arrow added by setDisplayHomeAsUpEnabled is
        // one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static RecyclerView list(Activity screen, int id) {
        // Idling first lets RecyclerView lay out its rows, so getChildCount counts the rows shown.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(id);
    }

    static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        // Only rows laid out as children are read, not every item of the adapter; each row needs a
        // TextView with id tv_label.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        return labels;
    }
}
