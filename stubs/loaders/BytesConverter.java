// Stand-in for Glide ByteArrayLoader.Converter.
package loaders;

public interface BytesConverter {
    Object decodeBytes(byte[] bytes);

    Class getDataClass();
}
