package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban (top.zibin:Luban, not served here): progress of one compression, on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
