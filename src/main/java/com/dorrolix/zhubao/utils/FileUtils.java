/*
 * Recursive file-tree helpers for deleting files and for adding up their sizes.
 */
package com.dorrolix.zhubao.utils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

    /*
     * 删除文件夹中的所有文件，deleteThisPath 为 true 时连文件夹本身一起删除；路径是文件时删除该文件
     * */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Null, empty or missing paths are ignored silently. Directories are emptied depth-first,
        // and every child is deleted together with its own folder.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be read; the contents are then
            // skipped, and the later delete of a non-empty directory does nothing.
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        // A plain file is always deleted. A directory is deleted only when deleteThisPath is true,
        // so false leaves an empty folder behind.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    /*
     * 文件或文件夹的大小（字节）
     * */
    public static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes, which lets callers pass directories that may
        // not exist.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
