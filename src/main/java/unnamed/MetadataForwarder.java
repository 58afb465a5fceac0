/*
 * Forwards each Metadata object it receives as a MetadataOutput straight to the static
 * DownloadHelper.e, keeping no state of its own.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;

public final class MetadataForwarder implements MetadataOutput {
    @Override
    public final void onMetadata(Metadata metadata) {
        DownloadHelper.e(metadata);
    }
}
