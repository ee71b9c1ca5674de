/*
 * Walks a folder tree recursively, keeps files of nonzero length, and sorts them by last-modified
 * time, oldest first.
 */
package fileutil;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the log files waiting for upload: every non-empty file under a folder, sub-folders
 * included, oldest first.
 */
public final class LogFileScanner {
    private LogFileScanner() {
    }

    public static ArrayList<File> scanFiles(File base) {
        ArrayList<File> result = new ArrayList<>();
        collect(base, result);
        // A stable sort, so files with equal times keep their walk order.
        result.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return result;
    }

    private static void collect(File dir, ArrayList<File> out) {
        // A missing base yields an empty list.
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isFile()) {
            if (dir.length() > 0) {
                out.add(dir);
            }
            return;
        }
        File[] children = dir.listFiles();
        // Null when the folder cannot be listed; that branch is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            collect(child, out);
        }
    }
}
