package com.netease.neliveplayer.util.storage;

import android.os.Environment;

/**
 * Stand-in for the NetEase live player SDK (com.netease.nimlib:neliveplayer, not served here):
 * StorageManager, which checks the storage the player's log files go to.
 */
public class StorageManager {

    private static final StorageManager instance = new StorageManager();

    public static StorageManager getInstance() {
        return instance;
    }

    /** Whether the external storage is mounted and writable. */
    public boolean checkStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
