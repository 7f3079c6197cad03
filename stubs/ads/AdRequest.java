// Stand-in for the ads SDK's AdRequest: carries nothing, since nothing is fetched.
package ads;

public final class AdRequest {
}
