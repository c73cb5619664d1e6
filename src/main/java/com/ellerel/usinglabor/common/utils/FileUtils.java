package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.provider.FileProviderUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * File helpers: the app's folders (Constants), text files, sizes, MIME types and image compression
 * before upload.
 */
public class FileUtils {

    /**
     * Characters a file name may not contain (project names become folder names).
     */
    public static final String[] IllegalChar = {"\\", "/", ":", "*", "?", "\"", "<", ">", "|"};

    /**
     * Longest side of an image after compress(); JPEG quality used for it.
     */
    private static final int COMPRESS_MAX_SIDE = 1920;
    private static final int COMPRESS_QUALITY = 80;

    public interface CompressCallback {
        /**
         * @param compressed one entry per input file, in the same order; files that are not
         *                   images, or that fail to compress, are passed through unchanged
         */
        void onResult(List<YFile> compressed);
    }

    public static boolean containChar(String str, String[] chars) {
        // An empty string or a null array counts as "contains nothing". Used with IllegalChar.
        if (TextUtils.isEmpty(str) || chars == null) return false;
        for (String c : chars) {
            if (str.contains(c)) return true;
        }
        return false;
    }

    // region 目录

    /**
     * Creates the app's cache folders at start-up and sets Constants.TEMP_CACHE_PATH (the
     * download/export scratch folder, without a trailing separator).
     */
    public static void initDir(Context context) {
        // The external cache is null when shared storage is unavailable, so the internal cache is
        // used instead.
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        Constants.TEMP_CACHE_PATH = cacheDir.getAbsolutePath();
        mkdirs(Constants.TEMP_CACHE_PATH, Constants.DATA_DIR, Constants.AUDIO_DIR, Constants.COMPRESS_IMAGE_DIR,
                Constants.TEMP_IMAGE_DIR, Constants.OSS_CHACHE_DIR, Constants.CRASH_LOG_DIR, Constants.SIGNATURE_DIR,
                Constants.PROJECT_DIR, Constants.PRIVATE_TRENDS_FULL_DIR);
    }

    /**
     * Creates the user-visible folders on shared storage; called once storage access is granted.
     */
    public static void initOutDir(Context context) {
        mkdirs(Constants.CONTRACT_DIR, Constants.TEMPLATE_DIR, Constants.PAY_DIR, Constants.EXPORT_DIR,
                Constants.CLOUDS_DATA_DIR, Constants.SHARE_DIR, Constants.TRENDS_FULL_DIR, Constants.SNAP_SHOT_DIR,
                Constants.PREVIEW_DIR, Constants.COMPARE_FULL_DIR, Constants.VIDEO_CACHE_DIR);
    }

    private static void mkdirs(String... dirs) {
        for (String dir : dirs) {
            // Skips paths that are null or empty.
            if (TextUtils.isEmpty(dir)) continue;
            File file = new File(dir);
            // mkdirs() returns false for a folder that already exists, so the exists() check keeps
            // that case out of the log.
            if (!file.exists() && !file.mkdirs()) {
                MYLog.i("FileUtils", "mkdirs failed: " + dir);
            }
        }
    }

    /**
     * Empties the folder (the folder itself stays).
     */
    public static void cleanDir(String dir) {
        if (TextUtils.isEmpty(dir)) return;
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File f : files) deleteRecursive(f);
        }
    }

    /**
     * 清除存储目录 at logout: the scratch folders that may hold the user's files.
     */
    public static void cleanCacheDir() {
        cleanDir(Constants.TEMP_IMAGE_DIR);
        cleanDir(Constants.COMPRESS_IMAGE_DIR);
        cleanDir(Constants.AUDIO_DIR);
        cleanDir(Constants.SHARE_DIR);
        cleanDir(Constants.TEMP_CACHE_PATH);
    }

    /**
     * Empties the app's internal and external cache folders.
     */
    public static void deleteCache(Context context) {
        if (context.getCacheDir() != null) cleanDir(context.getCacheDir().getAbsolutePath());
        if (context.getExternalCacheDir() != null) cleanDir(context.getExternalCacheDir().getAbsolutePath());
    }

    /**
     * Size in MB of what 清除缓存 removes: the cache folders and the app's cache, share and video
     * cache directories.
     */
    public static double getCacheSize(Context context) {
        long size = 0;
        if (context.getCacheDir() != null) size += getSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) size += getSize(context.getExternalCacheDir());
        size += getSize(new File(Constants.CACHE_PATH));
        size += getSize(new File(Constants.SHARE_DIR));
        size += getSize(new File(Constants.VIDEO_CACHE_DIR));
        // Bytes to MB. Example: 5,242,880 bytes gives 5.0.
        return size / 1024.0 / 1024.0;
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        // A file counts its length and a folder counts the sum of its contents. An unreadable
        // folder, where listFiles() is null, counts as 0.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getSize(f);
        }
        return size;
    }

    private static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) deleteRecursive(f);
            }
        }
        // Children are removed first because File.delete() fails on a non-empty folder. A failed
        // delete is ignored.
        file.delete();
    }
    // endregion

    // region 读写

    /**
     * Appends the text and a line break, creating the file and its folder when missing.
     */
    public static void appendContent(String content, String path) {
        writeContent(content + "\n", path, true);
    }

    /**
     * Replaces the file's content with the text.
     */
    public static void rewriteContent(String content, String path) {
        writeContent(content, path, false);
    }

    /**
     * synchronized so writes from several threads in this process run one after another and don't
     * interleave.
     */
    private static synchronized void writeContent(String content, String path, boolean append) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileWriter writer = new FileWriter(file, append)) {
            // Null content is written as the text "null".
            writer.write(content == null ? "null" : content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole file as UTF-8 text, or null when it can't be read.
     */
    public static String readFile2String(String path) {
        File file = new File(path);
        if (!file.isFile()) return null;
        StringBuilder sb = new StringBuilder();
        // Read as UTF-8, in 4 KB chunks.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            char[] buf = new char[4096];
            int len;
            while ((len = reader.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }

    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        // Returns false when the source is missing or is a folder. An existing destination is
        // overwritten.
        if (!src.isFile()) return false;
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // Only regular files are deleted. Folders and missing paths give false.
        return file.isFile() && file.delete();
    }
    // endregion

    // region 文件信息

    /**
     * The text after the last '/', or the path itself.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) return "";
        // With no '/', lastIndexOf gives -1, so the whole path is returned. A path ending in '/'
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The extension with its dot (".jpg"), or "" when the name has none.
     */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        int index = name.lastIndexOf('.');
        // Uses the last dot, so "a.tar.gz" gives ".gz". A name starting with a dot, such as
        // ".nomedia", is all suffix.
        return index >= 0 ? name.substring(index) : "";
    }

    public static String getMIMEType(File file) {
        return getMIMEType(file != null ? file.getName() : null);
    }

    /**
     * From the extension; the wildcard type when the extension is unknown.
     */
    public static String getMIMEType(String fileName) {
        String suffix = getFileSuffix(fileName);
        String type = null;
        // A suffix of only "." is skipped. MimeTypeMap takes the extension without the dot and in
        // lower case.
        if (suffix.length() > 1) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1).toLowerCase(Locale.ROOT));
        }
        return TextUtils.isEmpty(type) ? "*/*" : type;
    }

    /**
     * Size of a file or folder in the unit sizeType: 1 B, 2 KB, 3 MB, 4 GB.
     */
    public static double getFileOrFilesSize(File file, int sizeType) {
        long size = getSize(file);
        switch (sizeType) {
            case 1:
                return size;
            case 2:
                return size / 1024.0;
            case 3:
                return size / 1024.0 / 1024.0;
            case 4:
                return size / 1024.0 / 1024.0 / 1024.0;
            default:
                // Any other sizeType gives 0.
                return 0;
        }
    }

    /**
     * Readable size such as "1.25MB", with the given number of decimals ("2").
     */
    public static String formetFileSize(long size, String scale) {
        int decimals = parseScale(scale);
        // Below 1 KB, bytes are shown without decimals. Example: 1,310,720 bytes with scale "2"
        // gives "1.25MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return scale(size / 1024.0, decimals) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return scale(size / 1024.0 / 1024.0, decimals) + "MB";
        } else {
            return scale(size / 1024.0 / 1024.0 / 1024.0, decimals) + "GB";
        }
    }

    /**
     * Bytes per second as "12.5KB/s".
     */
    public static String formetSpeed(long speed, String scale) {
        // A negative speed is shown as "0B/s".
        return formetFileSize(Math.max(speed, 0), scale) + "/s";
    }

    private static int parseScale(String scale) {
        try {
            return Integer.parseInt(scale);
        } catch (Exception e) {
            // A null or non-numeric scale falls back to 2 decimals.
            return 2;
        }
    }

    private static String scale(double value, int decimals) {
        // Rounds half up. toPlainString keeps exponent notation out of the text.
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Duration of an audio or video file in milliseconds, 0 when it can't be read.
     */
    public static int getMediaDuration1(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The retriever returns the duration as a string of milliseconds. A missing value
            // gives 0.
            return TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // Always released, and errors from release itself are ignored, so the 0 or the
                // duration is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
    // endregion

    /**
     * Opens the file in an app that can view its type.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.shortToast("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A FileProvider URI plus the read grant lets the receiving app open a file it has no path
        // access to.
        intent.setDataAndType(FileProviderUtils.getFileUri(file), getMIMEType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortToast("没有可以打开该文件的应用");
        }
    }

    /**
     * Compresses the images among the files into Constants.COMPRESS_IMAGE_DIR on a worker thread
     * and posts the resulting list through the handler. Keys and file names are kept.
     */
    public static void compress(Activity activity, List<YFile> files, Handler handler, CompressCallback callback) {
        new Thread(() -> {
            List<YFile> result = new ArrayList<>();
            if (files != null) {
                // Indexes follow the input list, so the result has one entry per file in the same
                // order.
                for (int i = 0; i < files.size(); i++) {
                    YFile yFile = files.get(i);
                    String path = compressImage(yFile.getFile());
                    // Null means not compressed, so the caller's own YFile is passed through.
                    if (path == null) {
                        result.add(yFile);
                    } else if (TextUtils.isEmpty(yFile.getFileKey())) {
                        result.add(new YFile(path));
                    } else {
                        result.add(new YFile(yFile.getFileKey(), path));
                    }
                }
            }
            if (callback != null) {
                // The result is delivered on the handler's thread, because this loop runs on a new
                // thread. With no callback, nothing is posted.
                handler.post(() -> callback.onResult(result));
            }
        }).start();
    }

    /**
     * @return the compressed copy's path, or null to keep the original (not an image, a gif, or
     * not decodable)
     */
    private static String compressImage(File file) {
        if (file == null || !file.isFile()) return null;
        String mime = getMIMEType(file);
        // GIFs are skipped because decoding keeps only one frame, so re-encoding would lose the
        // animation.
        if (!mime.startsWith("image/") || mime.equals("image/gif")) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The bounds are not positive when the file can't be decoded as an image, so the original
        // is kept.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        // Halves the decode size until the longest side is 1920 or less, using integer division.
        // Example: 4000x3000 gives 4000 at 1, 2000 at 2, 1000 at 4, so the sample is 4 and the
        // bitmap is 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        // The second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return null;
        // Each image gets its own random sub-folder, so the original file name can be kept without
        // same-named images overwriting each other.
        File dir = new File(Constants.COMPRESS_IMAGE_DIR, UUID.randomUUID().toString());
        mkdirs(dir.getAbsolutePath());
        File out = new File(dir, file.getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // The output is always JPEG, whatever extension the kept name carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Frees the pixel memory after both a successful write and a failed one.
            bitmap.recycle();
        }
    }
}
