/*
 * ReflectUtils creates one implementation lazily, calls initAD on it once, and then calls only the
 * show methods, always on the UI thread.
 */
package com.evnelia.color.pixel.digit.ad;

/**
 * The ad calls that the game makes through ReflectUtils, one implementation per ad network.
 */
public interface ADIml {

    void initAD();

    void showInterAD();

    void showVideoAD();

    void showFullVideoAD();
}
