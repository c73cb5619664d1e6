// Stand-in for CameraLibrary (cjt2325), written from the app's calls; there is no camera, captures are blank.
package com.cjt2325.cameralibrary.util;

import java.io.File;

public class FileUtil {
    /**
     * Deletes the file; false when the path is empty or the file could not be deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) return false;
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
