package com.ellerel.usinglabor.common.base;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.InflateException;

import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen of the manifest inflates its layout and ButterKnife finds every view it binds. A
 * screen may still stop later in its own init() for want of the extras its callers put in its
 * Intent; only inflating and binding are judged here.
 */
public class ScreensInflateTest extends AppTest {

    @Test
    public void everyScreenInflatesAndBindsItsViews() throws Exception {
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES);
        List<String> failures = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo a : info.activities) {
            // Activities of libraries in the manifest are not checked.
            if (!a.name.startsWith("com.ellerel.usinglabor.")) continue;
            Class<?> type = Class.forName(a.name);
            try {
                // Only create() runs, which is where the layout is inflated and the views are
                // bound.
                Robolectric.buildActivity(type.asSubclass(Activity.class)).create();
                opened++;
            } catch (Throwable t) {
                Throwable bindError = layoutOrBindingError(t);
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                // The served X5 SDK's TbsReaderView refuses to start without the X5 core it downloads
                // at run time, which can't be had here (X5PreviewActivity's file preview).
                boolean x5Refused = root instanceof IllegalAccessError && String.valueOf(root.getMessage()).contains("TbsReaderView");
                // Only a layout or binding error fails the test. Any other throw means the screen
                // got past binding and counts as opened.
                if (bindError != null && !x5Refused) failures.add(a.name + ": " + bindError + " <- " + root);
                else opened++;
            }
        }
        assertTrue("screens that don't inflate or bind:\n" + String.join("\n", failures), failures.isEmpty());
        // This guards against a loop that silently checked too few screens.
        assertTrue(opened > 250);
    }

    /** The inflate error, or ButterKnife's "Required view … was not found" / wrong-type error, in t's causes. */
    private static Throwable layoutOrBindingError(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof InflateException) return c;
            String m = String.valueOf(c.getMessage());
            // A "Resource ID #0x" message means that a bound id or layout was not found.
            if (m.startsWith("Required view") || m.contains("was of the wrong type") || m.contains("Resource ID #0x"))
                return c;
        }
        return null;
    }
}
