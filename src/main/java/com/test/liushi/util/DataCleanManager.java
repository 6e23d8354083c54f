/*
 * Both public methods walk the app's internal and external cache directories recursively. One sums
 * file lengths and formats the total; the other deletes everything inside the two directories. A
 * missing external cache directory (null) counts as empty.
 */
package com.test.liushi.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小和清理（内部缓存 + 外部缓存目录）
 */
public class DataCleanManager {

    /**
     * 缓存总大小，如 "0.0KB"、"1.2MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 删除两个缓存目录里的内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory's contents are deleted first, because File.delete cannot remove a
                // non-empty directory.
                deleteContents(file);
            }
            // The result of delete is not checked; a file that could not be deleted stays and is
            // counted by the next size query.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Units step by 1024, with one decimal rounded half-up. 1,258,291 bytes is 1228.8 KB, so
        // it moves on to MB and gives "1.2MB"; 0 bytes gives "0.0KB".
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gb = mb / 1024;
        return new BigDecimal(gb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
