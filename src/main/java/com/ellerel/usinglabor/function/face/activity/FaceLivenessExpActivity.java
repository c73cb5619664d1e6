/*
 * Declares an empty activity that adds nothing to the platform Activity.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.app.Activity;

public class FaceLivenessExpActivity extends Activity {
}
