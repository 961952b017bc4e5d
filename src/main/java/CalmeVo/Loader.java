/*
 * Serves the game's fonts, particle files, textures, sounds and music by name. The constructor
 * stores itself in instance, then handles the manifest's late assets: on WebGL it only records
 * them, elsewhere it queues them. It then builds the fonts, queues the pre-assets and calls
 * assets.b(). startLoading later queues the main list, and either calls b() at once or keeps a
 * callback for checkLoaded to run once assets.a() returns true. On WebGL, sound and music go to
 * JavaScript functions on the page window, not to assets.
 */
package CalmeVo;

import CalmeVo.assets.AssetEntry;
import CalmeVo.assets.AssetManifest;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Loader{
    public static Loader instance;

    //fonts
    public static com.badlogic.gdx.graphics.g2d.b_2 font;
    public static com.badlogic.gdx.graphics.g2d.b_2 fontMoney;
    public static com.badlogic.gdx.graphics.g2d.b_2 fontName;
    public static com.badlogic.gdx.graphics.g2d.b_2 fontGold;
    public static com.badlogic.gdx.graphics.g2d.b_2 fontSilver;

    public com.badlogic.gdx.c.a_2 particleDir;

    /**
     * "loading" is added at construction and the other keys only in startLoading, so until then
     * getParticle returns null for those keys.
     */
    private Map<String, com.badlogic.gdx.c.a_2> particleFiles;

    //loading
    private com.badlogic.gdx.a.e_2 assets;
    private AssetManifest assetList;
    /**
     * There is one map per asset type. registerAsset refuses a name already present, so the first
     * entry under a name is the one kept.
     */
    private Map<String, AssetEntry> textureDefs;
    private Map<String, AssetEntry> soundDefs;
    private Map<String, AssetEntry> musicDefs;
    private Map<String, AssetEntry> deferredDefs;
    private l atlas;

    /**
     * The pending completion callback; checkLoaded clears it after running it, so it fires once.
     */
    private Runnable onLoaded;

    public String statusText;

    public Loader(){
        instance = this;

        //create asset objects
        textureDefs = new HashMap<String, AssetEntry>();
        soundDefs = new HashMap<String, AssetEntry>();
        musicDefs = new HashMap<String, AssetEntry>();
        deferredDefs = new HashMap<String, AssetEntry>();

        assets = new com.badlogic.gdx.a.e_2();
        assetList = new AssetManifest();

        // registerAssets runs first, so on other platforms the late assets are queued before the
        // pre-assets and are covered by the assets.b() call that ends loadCoreAssets.
        registerAssets();
        loadCoreAssets();
    }

    public void checkLoaded(){
        if(onLoaded == null) return;

        // Returns at once when no callback is pending. After the callback runs, onLoaded is null
        // again, so later calls do nothing until startLoading sets a new one.
        if(assets.a()){
            onLoaded.run();
            onLoaded = null;
        }
    }

    private void registerAssets(){
        //on WebGL late assets are only recorded, elsewhere they are queued

        for(AssetEntry entry : assetList.lateAssets){
            if (GameUtils.isWebGL())
                deferredDefs.put(entry.name, entry);
            else
                queueAsset(entry, false);
        }
    }

    private void loadCoreAssets(){
        particleDir = com.badlogic.gdx.g.e.b("Particle/");
        particleFiles = new HashMap<String, com.badlogic.gdx.c.a_2>();
        particleFiles.put("loading", com.badlogic.gdx.g.e.b("Particle/loading"));

		//fonts
        loadFonts();

		//load all pre-assets to memory
		queueAll(assetList.preAssets);

        assets.b();
    }

    public void startLoading(Runnable done){
        loadParticles();
        queueAll(assetList.assets);

        // A null callback means b() is called here directly. Otherwise nothing is called on
        // assets, and completion is left to checkLoaded.
        if(done == null)
            assets.b();
        else
            onLoaded = done;
    }

    private void loadParticles(){
        particleFiles.put("burst-vi", com.badlogic.gdx.g.e.b("Particle/burst-vi"));
        particleFiles.put("burst-en", com.badlogic.gdx.g.e.b("Particle/burst-en"));
        particleFiles.put("burst-id", com.badlogic.gdx.g.e.b("Particle/burst-id"));

        particleFiles.put("crown", com.badlogic.gdx.g.e.b("Particle/crown"));

        particleFiles.put("efstars", com.badlogic.gdx.g.e.b("Particle/efstars"));
    }

    private void queueAll(List<AssetEntry> assets){
        for(AssetEntry ae : assets)
            queueAsset(ae, false);
    }

    public void queueAsset(AssetEntry asset, boolean immediate) {
        // An entry has one type, so at most one branch runs, and an unknown type queues nothing.
        // registerAsset is checked first, so a duplicate name is logged and not queued, but
        // immediate still calls assets.b().
        if (asset.type == AssetEntry.AssetType.Texture && registerAsset(asset, textureDefs)){
            queueTexture(asset);
        }
        if (asset.type == AssetEntry.AssetType.Sound && registerAsset(asset, soundDefs)){
            queueSound(asset);
        }
        if (asset.type == AssetEntry.AssetType.Music && registerAsset(asset, musicDefs)){
            queueMusic(asset);
        }

        if (immediate)
            assets.b();
    }

    private void loadFonts(){
        // Fonts are built directly from .png and .fnt pairs under Fonts/, not through assets, so
        // the static font fields are set once the constructor returns.
        m tex = new m(new com.badlogic.gdx.graphics.m(com.badlogic.gdx.g.e.b("Fonts/" + "font.png")));
        font = new com.badlogic.gdx.graphics.g2d.b_2(com.badlogic.gdx.g.e.b("Fonts/" + "font.fnt"), tex, false);

        tex = new m(new com.badlogic.gdx.graphics.m(com.badlogic.gdx.g.e.b("Fonts/" + "font_name.png")));
        fontName = new com.badlogic.gdx.graphics.g2d.b_2(com.badlogic.gdx.g.e.b("Fonts/" + "font_name.fnt"), tex, false);

        tex = new m(new com.badlogic.gdx.graphics.m(com.badlogic.gdx.g.e.b("Fonts/" + "font_money.png")));
        fontMoney = new com.badlogic.gdx.graphics.g2d.b_2(com.badlogic.gdx.g.e.b("Fonts/" + "font_money.fnt"), tex, false);

        tex = new m(new com.badlogic.gdx.graphics.m(com.badlogic.gdx.g.e.b("Fonts/" + "font_silver.png")));
        fontSilver = new com.badlogic.gdx.graphics.g2d.b_2(com.badlogic.gdx.g.e.b("Fonts/" + "font_silver.fnt"), tex, false);

        tex = new m(new com.badlogic.gdx.graphics.m(com.badlogic.gdx.g.e.b("Fonts/" + "font_gold.png")));
        fontGold = new com.badlogic.gdx.graphics.g2d.b_2(com.badlogic.gdx.g.e.b("Fonts/" + "font_gold.fnt"), tex, false);
    }

    //returns True if asset is not registered to map
    private boolean registerAsset(AssetEntry asset, Map<String, AssetEntry> map){
        // On a duplicate, the earlier entry stays in the map, and the log line shows both paths.
        if(map.containsKey(asset.name)){
            GameUtils.log("Erro trung ten: " + asset.path + "// " + map.get(asset.name).path);
            return false;
        }
            
        map.put(asset.name, asset);

        return true;
    }

    private void queueTexture(AssetEntry e){
        // Preload textures are still recorded in textureDefs but are not queued.
        if(e.preload) return;

        assets.b(e.path, com.badlogic.gdx.graphics.m.class);
    }

    private void queueSound(AssetEntry e){
        // On WebGL the sound is not queued in assets; its path goes to the page's Audio_Init,
        // while playSound later passes the asset name, not the path.
        if (GameUtils.isWebGL()) {
            LoadSound_H5(e.path);
        } else {
            assets.b(e.path, com.badlogic.gdx.b.b_2.class);
        }
    }

    private void queueMusic(AssetEntry e){
        if (GameUtils.isWebGL()) {
            LoadSound_H5(e.path);
        } else {
            assets.b(e.path, com.badlogic.gdx.b.a_2.class);
        }
    }

    //returns a specific texture
    public static m getTexture(String name){
        // An unknown name leaves e null and throws here. With an atlas set, the path up to its
        // first dot is the region name, e.g. "ui/arrowLeft.png" gives "ui/arrowLeft". Otherwise a
        // new m is built around the asset loaded at the full path.
        AssetEntry e = instance.textureDefs.get(name);

        String noextPath = e.path.split("\\.")[0];

        if(instance.atlas != null)
            return instance.atlas.a(noextPath);

        return new m(instance.assets.a(e.path, com.badlogic.gdx.graphics.m.class));
    }

    public static com.badlogic.gdx.c.a_2 getParticle(String name){
        return instance.particleFiles.get(name);
    }

    public static void playSound(String name){
        // The name is looked up before the platform branch, so an unknown name throws on every
        // platform. WebGL then plays by name, other platforms by the asset at that path.
        String path = instance.soundDefs.get(name).path;

        if (GameUtils.isWebGL()) {
            PlaySound_H5(name);
        } else {
            instance.assets.a(path, com.badlogic.gdx.b.b_2.class).a();
        }
    }

    public static void playMusic(String name){
        String path = instance.musicDefs.get(name).path;
        
        if (GameUtils.isWebGL()) {
            PlayMusic_H5(name);
        } else {
            com.badlogic.gdx.b.a_2 music = instance.assets.a(path, com.badlogic.gdx.b.a_2.class);
            music.a(true);
            music.a(); //play
        }
    }

    public static void stopAllMusic(){
        if (GameUtils.isWebGL()) {
            StopAllSound_H5();
        } else {
            //iterate music
            for(AssetEntry music : instance.musicDefs.values()){
                // Every music entry in musicDefs is fetched and given b(), not only the one last
                // played.
                com.badlogic.gdx.b.a_2 snd = instance.assets.a(music.path, com.badlogic.gdx.b.a_2.class);
                snd.b();
            }
        }
    }

    /**
     * GWT JSNI body: Audio_Init is called only when the page defines it and path is non-null. The
     * three functions below are called with no such check.
     */
    private static native void LoadSound_H5(String path); /*-{
        if ($wnd['Audio_Init'] !== undefined && path != null) {
            $wnd.Audio_Init(path); 
        }
    }-*/;


    private static native void PlayMusic_H5(String strSoundName); /*-{
        $wnd.Audio_PlayMusic(strSoundName);
    }-*/;

    private static native void PlaySound_H5(String strSoundName); /*-{
        $wnd.Audio_PlaySound(strSoundName);
    }-*/;

    private static native void StopAllSound_H5(); /*-{
        $wnd.Audio_StopAllSound();
    }-*/;
}
