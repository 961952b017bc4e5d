package app.playback;

public interface Player {

    /**
     * Source and Track declare no methods, so this interface relies on nothing from them beyond
     * their type.
     */
    public static interface Source {
    }

    public static interface Track {
    }

    /**
     * LevelSetter has a single abstract method, so callers of fade can pass a lambda or method
     * reference.
     */
    public static interface LevelSetter {

        public void setLevel(double level);
    }

    /**
     * FlagSetter has a single abstract method, so the state listener methods accept lambdas;
     * removeStateListener needs the same instance that was added.
     */
    public static interface FlagSetter {

        public void setFlag(boolean value);
    }

    public void start();

    public void stop();

    public void pause();

    public void reset();

    public void release();

    public void open(int sampleRate, int channelCount, long windowFrames, String title, String codec);

    public void play(String title);

    public void enqueue(Source source);

    public void dequeue(Source source);

    public void schedule(long deadline, Source source);

    public void remove(Source source);

    public void load(Track track);

    public void fade(String mode, double targetGain, LevelSetter setter);

    public double getGain(String mode, double baseGain);

    public void setGain(String mode, double value);

    public void bindStateListener(String name, FlagSetter setter);

    public void addStateListener(FlagSetter setter);

    public void removeStateListener(FlagSetter setter);

    public boolean isReady();

    public void fillBuffers(int length, int[] samples, float[] amplitudes);
}
