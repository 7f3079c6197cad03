// Stand-in for an AndroidX Fragment, named in a delegate's toString.
package fragments;

public class HostedFragment {
}
