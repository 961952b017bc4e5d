/*
 * Writes a text manifest of asset files when constructed. It walks the handles for "DataTexture/",
 * "Sounds/" and "Musics/" recursively and adds one entry per handle whose d() is false, all into
 * assets with preload false. It then serializes three named lists and writes the result to
 * manifestPath. initialize adds nothing, so preAssets and lateAssets are still empty at that point
 * and appear only as their names.
 */
package CalmeVo.assets;

import com.badlogic.gdx.g;

import java.util.ArrayList;
import java.util.List;

public class AssetManifest {

    private String manifestPath = "data.txt";
    public List<AssetEntry> assets = new ArrayList<>();
    public List<AssetEntry> preAssets = new ArrayList<>();
    public List<AssetEntry> lateAssets = new ArrayList<>();

    public AssetManifest() {
        initialize();
        loadAssets();
    }

    private void loadAssets() {
        scanAndWriteManifest();
    }

    private void scanAndWriteManifest() {
        addAssets(assets, AssetEntry.AssetType.Texture, g.e.b("DataTexture/"), false);
        addAssets(assets, AssetEntry.AssetType.Sound, g.e.b("Sounds/"), false);
        addAssets(assets, AssetEntry.AssetType.Music, g.e.b("Musics/"), false);
        String toSave = serializeAll();
        g.e.c(manifestPath).a(toSave, false);
    }

    private void addAssets(List<AssetEntry> list, AssetEntry.AssetType type, com.badlogic.gdx.c.a_2 dir, boolean preload) {
        // Handles whose d() is false become entries; any other handle is recursed into through its
        // c() children, so nested folders are flattened into one list.
        if (!dir.d()) {
            list.add(new AssetEntry(type, dir.l(), dir.i(), dir.f(), preload));
        } else
            for (com.badlogic.gdx.c.a_2 c : dir.c()) addAssets(list, type, c, preload);
    }

    private String serializeList(String name, List<AssetEntry> assets) {
        String save = "";
        // Joins all but the last entry, each followed by "#0"; with entries A and B the result is
        // "assets#1A#0B", and an empty list gives just "assets#1".
        for (int i = 0; i < assets.size() - 1; i++) save += assets.get(i).serialize() + "#0";
        save = name + "#1" + (assets.size() > 0 ? save + assets.get(assets.size() - 1).serialize() : save);
        return save;
    }

    private String serializeAll() {
        // Lists are separated by "#2" in the fixed order assetsPre, assets, assetsLate.
        return serializeList("assetsPre", preAssets) + "#2" + serializeList("assets", assets)
                + "#2" + serializeList("assetsLate", lateAssets);
    }

    private void initialize() {
    }
}
