/*
 * Builds a ProgressBarControl with no attributes and checks that setMessage shows its text in the
 * progressMessage view found inside the control.
 */
package com.oblerio.lqlib.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.oblerio.lqlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarControlTest
{
    @Test
    public void showsTheMessage()
    {
        ProgressBarControl control = new ProgressBarControl(RuntimeEnvironment.getApplication(), null);
        control.setMessage("Loading");
        assertEquals("Loading", ((TextView) control.findViewById(R.id.progressMessage)).getText().toString());
    }
}
