package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Small disk cache in a folder of the app's cache dir. Each key is one file, named by the md5 of
 * the key; strings are stored as UTF-8 text and other values by Java serialization. Putting null
 * removes the key. The system may clear the cache dir, so every read can miss.
 */
public class ACache {

    private static final String DEFAULT_CACHE_NAME = "ACache";
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return get(context, DEFAULT_CACHE_NAME);
    }

    public static ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Joins the parts with "_", e.g. ("v1/list", "id1") gives "v1/list_id1".
     */
    public static String getCacheKey(String... parts) {
        return TextUtils.join("_", parts);
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            write(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            GLogger.eSuper("ACache", "put string failed: " + e.getMessage());
        }
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bytes);
            oos.writeObject(value);
            oos.close();
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            GLogger.eSuper("ACache", "put object failed: " + e.getMessage());
        }
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns null on a miss, and also when the stored bytes no longer deserialize (for example
     * after a bean class changed); such an entry is deleted.
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            return ois.readObject();
        } catch (Exception e) {
            GLogger.eSuper("ACache", "read object failed: " + e.getMessage());
            file.delete();
            return null;
        } finally {
            closeQuietly(ois);
            closeQuietly(fis);
        }
    }

    private void remove(String key) {
        fileOf(key).delete();
    }

    private File fileOf(String key) {
        return new File(cacheDir, StringUtils.string2md5(key));
    }

    private synchronized void write(String key, byte[] data) throws IOException {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File file = fileOf(key);
        // Written beside the target and renamed, so a reader never sees a half-written entry.
        File tmp = new File(cacheDir, file.getName() + ".tmp");
        FileOutputStream out = new FileOutputStream(tmp);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot rename " + tmp);
        }
    }

    private byte[] read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
