// Stand-in for androidx.appcompat's AppCompatActivity, which is served only as an AAR: a plain
// Activity, which is all that the app's screens use of it.
package androidx.appcompat.app;

/**
 * getSupportActionBar and the other AppCompat members are missing here, unlike the androidx class.
 */
public class AppCompatActivity extends android.app.Activity {
}
