package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: AppCompat's activity, for the support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
