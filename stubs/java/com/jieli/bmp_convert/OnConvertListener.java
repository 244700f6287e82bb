/*
 * Stand-in for the watch vendor's (JieLi) bmp_convert library: the listener its converter calls
 * back on the main thread when a conversion starts and when it ends.
 */
package com.jieli.bmp_convert;

public interface OnConvertListener {
    /** The conversion of the picture at path has started. */
    void onStart(String path);

    /** The conversion has ended; output is the converted file's path. */
    void onStop(boolean result, String output);
}
