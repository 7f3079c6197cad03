// Stand-in for AndroidX FontProvider's style extractor.
package fonts;

public interface FontStyleReader {
    int getLength(Object font);

    boolean isEnabled(Object font);
}
