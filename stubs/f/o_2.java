// Stand-in for AndroidX AppCompatActivity: the base of every activity.
package f;

public abstract class o_2 extends androidx.activity.l_2 {
}
