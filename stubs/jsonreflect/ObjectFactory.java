// Stand-in for Gson ObjectConstructor.
package jsonreflect;

public interface ObjectFactory {
    Object createEnumSet();
}
