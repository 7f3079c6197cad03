// Stand-in for the shrinker's failed-cast helper.
package support;

public final class Checks {
    public static void failCast(Object o) {
        throw new ClassCastException(String.valueOf(o));
    }
}
