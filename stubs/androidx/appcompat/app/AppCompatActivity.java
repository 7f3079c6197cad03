// Stand-in for AndroidX AppCompatActivity: the base of every activity.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public abstract class AppCompatActivity extends ComponentActivity {
}
