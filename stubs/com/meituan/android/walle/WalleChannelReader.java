// Stand-in for Meituan Walle (not served by any registry): reads the channel that the Walle packager stores in the installed APK's signing block.
package com.meituan.android.walle;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The APK Signing Block (the part of a v2-signed APK just before the ZIP central directory) holds
 * id-value pairs; Walle keeps a JSON object under id 0x71777777 whose "channel" key is the
 * channel and whose other keys are extra values. getChannelInfo returns null when the APK has no
 * such block or value.
 */
public class WalleChannelReader {

    private static final String TAG = "WalleChannelReader";
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";
    private static final String CHANNEL_KEY = "channel";

    public static ChannelInfo getChannelInfo(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        try {
            String json = readChannelBlock(apkPath);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> extras = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!CHANNEL_KEY.equals(key)) {
                    extras.put(key, object.getString(key));
                }
            }
            return new ChannelInfo(object.optString(CHANNEL_KEY, null), extras);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "no channel in " + apkPath, e);
            return null;
        }
    }

    private static String readChannelBlock(String apkPath) throws IOException {
        RandomAccessFile apk = new RandomAccessFile(apkPath, "r");
        try {
            long centralDirOffset = findCentralDirectoryOffset(apk);
            if (centralDirOffset < 32) {
                return null;
            }
            // The block ends with its size (8 bytes) and the 16-byte magic.
            byte[] footer = new byte[24];
            apk.seek(centralDirOffset - 24);
            apk.readFully(footer);
            ByteBuffer footerBuffer = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            long blockSize = footerBuffer.getLong(0);
            String magic = new String(footer, 8, 16, Charset.forName("US-ASCII"));
            if (!SIGNING_BLOCK_MAGIC.equals(magic) || blockSize < 24 || blockSize > centralDirOffset - 8
                    || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // Pairs sit between the leading size field and the trailing size + magic.
            int pairsSize = (int) (blockSize - 24);
            byte[] pairs = new byte[pairsSize];
            apk.seek(centralDirOffset - blockSize);
            apk.readFully(pairs);
            ByteBuffer buffer = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() >= 12) {
                long length = buffer.getLong();
                if (length < 4 || length > buffer.remaining()) {
                    return null;
                }
                int id = buffer.getInt();
                int valueLength = (int) (length - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    buffer.get(value);
                    return new String(value, Charset.forName("UTF-8"));
                }
                buffer.position(buffer.position() + valueLength);
            }
            return null;
        } finally {
            apk.close();
        }
    }

    /**
     * Finds the End of Central Directory record (searching back over a ZIP comment of up to 64 KB)
     * and returns the central directory offset it names, or -1.
     */
    private static long findCentralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long fileSize = apk.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        int searchSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xFFFF);
        byte[] tail = new byte[searchSize];
        apk.seek(fileSize - searchSize);
        apk.readFully(tail);
        ByteBuffer buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = searchSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (buffer.getInt(i) == EOCD_SIGNATURE) {
                int commentLength = buffer.getShort(i + 20) & 0xFFFF;
                if (i + EOCD_MIN_SIZE + commentLength == searchSize) {
                    return buffer.getInt(i + 16) & 0xFFFFFFFFL;
                }
            }
        }
        return -1;
    }
}
