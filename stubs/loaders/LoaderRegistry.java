// Stand-in for Glide MultiModelLoaderFactory.
package loaders;

public class LoaderRegistry {
}
