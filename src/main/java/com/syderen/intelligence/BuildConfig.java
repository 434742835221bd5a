package com.syderen.intelligence;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
