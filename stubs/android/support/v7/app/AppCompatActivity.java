// Stand-in for the support library's AppCompatActivity: a FragmentActivity on the platform Activity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
