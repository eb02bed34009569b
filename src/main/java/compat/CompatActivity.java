package compat;

import android.app.Activity;

/**
 * Plain base for the launcher-shortcut trampolines, which forward and finish in onCreate.
 */
public class CompatActivity extends Activity {
}
