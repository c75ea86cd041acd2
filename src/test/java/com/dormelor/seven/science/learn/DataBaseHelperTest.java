/*
 * Checks that createDataBase keeps an existing database file rather than copying the asset over it
 * again.
 */
package com.dormelor.seven.science.learn;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dormelor.seven.science.learn.Database.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    @Test
    public void createDataBaseLeavesAnExistingCopyAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataBaseHelper first = new DataBaseHelper(context);
        first.createDataBase();
        // Deleting chapter 3 leaves two of the three chapters; a second copy from the asset would
        // bring the count back to three.
        first.getWritableDatabase().delete("Category", "ID = ?", new String[]{"3"});
        first.close();

        DataBaseHelper again = new DataBaseHelper(context);
        again.createDataBase();
        assertEquals(2, again.getAllCategory().size());
    }
}
