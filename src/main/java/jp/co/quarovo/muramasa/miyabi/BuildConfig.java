package jp.co.quarovo.muramasa.miyabi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
