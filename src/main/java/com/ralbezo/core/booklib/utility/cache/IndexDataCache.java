package com.ralbezo.core.booklib.utility.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;

/**
 * Keeps Serializable page data in files under the app cache folder, one folder per cache name
 * (ctx.getCacheDir()/name/). An entry is keyed by page and params; its file name is the MD5 of
 * both, so any characters in params are allowed.
 */
public class IndexDataCache<T> {
    private File cacheDir;

    public IndexDataCache(Context context, String name) {
        cacheDir = new File(context.getCacheDir(), name);
    }

    /**
     * The object stored under page and params, or null when there is none (or it can no longer
     * be read).
     */
    @SuppressWarnings("unchecked")
    public T GetCacheData(String page, String params) {
        File file = getCacheFile(page, params);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Stores data under page and params, replacing what was there. A null data removes the entry.
     * The last argument (always 1 at the callers) does not change how the entry is stored.
     */
    public void CacheIndexData(String page, String params, T data, int type) {
        File file = getCacheFile(page, params);
        if (data == null) {
            file.delete();
            return;
        }
        cacheDir.mkdirs();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private File getCacheFile(String page, String params) {
        return new File(cacheDir, md5(page + "\n" + params));
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
