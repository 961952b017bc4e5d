/*
 * Records one asset file as a type, name, path, length and preload flag; serialize joins them with
 * colons in that order, e.g. Texture:logo:DataTexture/logo.png:2048:false.
 */
package CalmeVo.assets;

public class AssetEntry {

    public enum AssetType {
        Texture, Sound, Music
    }

    public AssetType type;
    public String name;
    public String path;
    public long length;
    public boolean preload;

    public AssetEntry(AssetType type, String name, String path, long length, boolean preload) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.length = length;
        this.preload = preload;
    }

    public String serialize() {
        return type + ":" + name + ":" + path + ":" + length + ":" + preload;
    }

}
