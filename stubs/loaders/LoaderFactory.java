// Stand-in for Glide ModelLoaderFactory.
package loaders;

public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
