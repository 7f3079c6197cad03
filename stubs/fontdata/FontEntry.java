// Stand-in for AndroidX FontsContractCompat.FontInfo: weight and italic of one font.
package fontdata;

public class FontEntry {
    public boolean italic;
    public int weight;
}
