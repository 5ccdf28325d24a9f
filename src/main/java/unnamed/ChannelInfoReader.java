/*
 * Reads a channel string for the installed app out of its own APK file once, then serves it from a
 * static cache. getChannel runs loadChannelInfo on its first call. That method finds the APK
 * through the application's source directory, reads three keyed values with ChannelFileReader,
 * falls back to the zip comment for slot 0 and trims slot 2. getChannel then prefers slot 0, then
 * slot 1, then returns an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;

public class ChannelInfoReader {

    private static volatile boolean initialized = false;
    /**
     * Starts as three nulls; TextUtils.isEmpty treats a null slot as empty.
     */
    private static String[] cachedInfo = new String[3];

    private static void loadChannelInfo(Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            // Empty strings so that getChannel falls through to its final empty result.
            cachedInfo = new String[]{"", "", ""};
            return;
        }

        File apkFile = new File(sourceDir);
        String[] info = ChannelFileReader.readValues(apkFile, new int[]{-1721342362, 1903654775, 1903654776});

        if (info == null) {
            // Reuses the current cache (three nulls on a first load) when nothing could be read.
            info = cachedInfo;
        }
        cachedInfo = info;
        // Fall back to the zip comment when no channel was found.
        if (info.length >= 2 && TextUtils.isEmpty(info[0]) && TextUtils.isEmpty(cachedInfo[1])) {
            String result = ZipCommentReader.readComment(apkFile);

            // A missing comment is stored as "", so slot 0 is never null after this fallback.
            cachedInfo[0] = result == null ? "" : result;
        }
        // Strip two characters from each end of the extra value.
        if (cachedInfo.length >= 3 && !TextUtils.isEmpty(cachedInfo[2])) {
            int len = cachedInfo[2].length();
            // For example "xx1234yy" (length 8) becomes "1234"; a value of four characters or
            // fewer leaves nothing between the ends and becomes "".
            if (len > 4) {
                cachedInfo[2] = cachedInfo[2].substring(2, len - 2);
            } else {
                cachedInfo[2] = "";
            }
        }
    }

    private static String getSourceDir(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            return info.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getChannel(Context context) {
        if (!initialized) {
            loadChannelInfo(context);
            // The flag is set even when every slot came back empty, so the APK is read at most
            // once per successful pass.
            initialized = true;
        }
        if (!TextUtils.isEmpty(cachedInfo[0])) {
            return cachedInfo[0];
        }
        if (!TextUtils.isEmpty(cachedInfo[1])) {
            return cachedInfo[1];
        }
        return "";
    }
}
