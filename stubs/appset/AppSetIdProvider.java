// Stand-in for the GMS app-set-ID client: falls back to the local store.
package appset;

public class AppSetIdProvider {
    public final AppSetIdStore fallback;

    public AppSetIdProvider(AppSetIdStore fallback) {
        this.fallback = fallback;
    }
}
