// Stand-in for an AndroidX fragment-listener marker interface.
package fragments;

public interface FragmentListener {
}
