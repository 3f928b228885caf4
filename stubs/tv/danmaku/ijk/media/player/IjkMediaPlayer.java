// Stand-in for ijkplayer's IjkMediaPlayer (native code, can't load here): plays through the platform MediaPlayer and needs no library.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AndroidMediaPlayer {
    public static boolean librariesLoaded;

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        librariesLoaded = true;
    }

    public static void native_profileBegin(String libName) {
    }
}
