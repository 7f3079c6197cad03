// Stand-in for AndroidX FontProvider's style extractor.
package fonts;

public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
