/*
 * ExoMediaDrm provider whose acquire call passes the requested scheme UUID to a static method on
 * FrameworkMediaDrm and returns its result.
 */
package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.UUID;

public final class DrmProvider
        implements ExoMediaDrm.Provider
{

    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.a(uuid);
    }
}
