package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Receives either the decoded size, sample size and orientation, or the failure.
 */
public interface ImageCallback {
    /**
     * Called when the image has been decoded.
     */
    void onImageDecoded(@NonNull Uri uri, int newWidth, int newHeight, int sampleSize, int orientation);

    /**
     * Called if image decoding fails.
     */
    void onError(@NonNull Throwable e);
}
