/*
 * Guava Function that performs one of 27 conversions, chosen by the type given at construction.
 * Most cases turn media3 or ExoPlayer objects into Bundles or rebuild objects from Bundles; a few
 * build collectors, take an iterator or copy a collection. apply casts its argument to whatever
 * that case expects, so a mismatched argument fails with ClassCastException. Case 16 creates a
 * second instance with type 22 to map each track group, so those two cases depend on each other.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ValueConverter implements Function {
    public final int type;

    public ValueConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // Loop counter shared by the ad-group loop in case 20 and the indexed byte-array loop in
        // case 21. Because it is a fresh local, it begins at 0 on every call.
        int i = 0;
        switch (this.type) {
            case 0:
                // Case 0 relies on the object's own toBundle, whereas cases 4, 11, 12, 23 and 24
                // write their bundles field by field here.
                return ((Bundleable) obj).toBundle();
            case 1:
                // Yields the simple class name of the object returned by the extractor's a()
                // method, which is the extractor's own class name only if a() returns the
                // extractor itself.
                return ((Extractor) obj).a().getClass().getSimpleName();
            case 2:
                return ClosingFuture.Combiner.a((ClosingFuture) obj);
            case 3:
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                Ordering ordering = CuesWithTimingSubtitle.c;
                long cueTime = cuesWithTiming.b;
                // The cue's b time is returned as a boxed Long, except that -9223372036854775807L
                // is reported as 0L. Any other value, negative or not, passes through unchanged.
                if (cueTime == -9223372036854775807L) {
                    return 0L;
                }
                return cueTime;
            case 4:
                TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
                trackGroupArray.getClass();
                Bundle bundle = new Bundle();
                // Serializes each group with its d method into a list sized to the collection,
                // then stores the list under TrackGroupArray.e in the groups' iteration order.
                Collection collection = trackGroupArray.b;
                ArrayList groupBundles = new ArrayList(collection.size());
                for (TrackGroup trackGroup : (Collection<TrackGroup>) collection) {
                    groupBundles.add(trackGroup.d());
                }
                bundle.putParcelableArrayList(TrackGroupArray.e, groupBundles);
                return bundle;
            case 5:
                Clock clock = (Clock) obj;
                // Cases 5 and 6 build a new collector on every call, from an ExoPlayer2 clock and
                // from a media3 clock respectively.
                return new DefaultAnalyticsCollector(clock);
            case 6:
                androidx.media3.common.util.Clock media3Clock = (androidx.media3.common.util.Clock) obj;
                return new androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector(media3Clock);
            case 7:
                return ((Iterable) obj).iterator();
            case 8:
                // Cases 8 and 10 differ only in the boolean passed to d: false here and true in
                // case 10. Case 9 reads a MediaItem from a Bundle through MediaItem.b.
                return ((MediaItem) obj).d(false);
            case 9:
                return MediaItem.b((Bundle) obj);
            case 10:
                return ((MediaItem) obj).d(true);
            case 11:
                StreamKey streamKey = (StreamKey) obj;
                streamKey.getClass();
                Bundle keyBundle = new Bundle();
                int firstValue = streamKey.a;
                // Only nonzero fields are written. A StreamKey whose three fields are all 0
                // becomes an empty Bundle, and one with only b set to 2 holds just the key
                // StreamKey.e.
                if (firstValue != 0) {
                    keyBundle.putInt(StreamKey.d, firstValue);
                }
                int secondValue = streamKey.b;
                if (secondValue != 0) {
                    keyBundle.putInt(StreamKey.e, secondValue);
                }
                int thirdValue = streamKey.c;
                if (thirdValue != 0) {
                    keyBundle.putInt(StreamKey.f, thirdValue);
                }
                return keyBundle;
            case 12:
                MediaItem.SubtitleConfiguration subtitleConfiguration = (MediaItem.SubtitleConfiguration) obj;
                subtitleConfiguration.getClass();
                Bundle configBundle = new Bundle();
                // The URI in a is always written, even when null. The optional strings are skipped
                // when null and the two ints are skipped when 0, which matches the defaults case
                // 13 uses when reading them back.
                configBundle.putParcelable(MediaItem.SubtitleConfiguration.h, subtitleConfiguration.a);
                String configMimeType = subtitleConfiguration.b;
                if (configMimeType != null) {
                    configBundle.putString(MediaItem.SubtitleConfiguration.i, configMimeType);
                }
                String configSecondText = subtitleConfiguration.c;
                if (configSecondText != null) {
                    configBundle.putString(MediaItem.SubtitleConfiguration.j, configSecondText);
                }
                int configFirstInt = subtitleConfiguration.d;
                if (configFirstInt != 0) {
                    configBundle.putInt(MediaItem.SubtitleConfiguration.k, configFirstInt);
                }
                int configSecondInt = subtitleConfiguration.e;
                if (configSecondInt != 0) {
                    configBundle.putInt(MediaItem.SubtitleConfiguration.l, configSecondInt);
                }
                String configThirdText = subtitleConfiguration.f;
                if (configThirdText != null) {
                    configBundle.putString(MediaItem.SubtitleConfiguration.m, configThirdText);
                }
                String configFourthText = subtitleConfiguration.g;
                if (configFourthText != null) {
                    configBundle.putString(MediaItem.SubtitleConfiguration.n, configFourthText);
                }
                return configBundle;
            case 13:
                Bundle configSource = (Bundle) obj;
                Uri subtitleUri = (Uri) configSource.getParcelable(MediaItem.SubtitleConfiguration.h);
                // A bundle without a URI under key h throws NullPointerException here, so the URI
                // is the one required entry; every other field may be absent.
                subtitleUri.getClass();
                String mimeTypeText = configSource.getString(MediaItem.SubtitleConfiguration.i);
                String secondText = configSource.getString(MediaItem.SubtitleConfiguration.j);
                int firstInt = configSource.getInt(MediaItem.SubtitleConfiguration.k, 0);
                int secondInt = configSource.getInt(MediaItem.SubtitleConfiguration.l, 0);
                String thirdText = configSource.getString(MediaItem.SubtitleConfiguration.m);
                String fourthText = configSource.getString(MediaItem.SubtitleConfiguration.n);
                MediaItem.SubtitleConfiguration.Builder configBuilder = new MediaItem.SubtitleConfiguration.Builder();
                configBuilder.a = subtitleUri;
                // The MIME string passes through MimeTypes.l before reaching the builder, while
                // the other strings are stored exactly as read.
                configBuilder.b = MimeTypes.l(mimeTypeText);
                configBuilder.c = secondText;
                configBuilder.d = firstInt;
                configBuilder.e = secondInt;
                configBuilder.f = thirdText;
                configBuilder.g = fourthText;
                return new MediaItem.SubtitleConfiguration(configBuilder);
            case 14:
                return MediaType.a((String) obj);
            case 15:
                // ImmutableMultiset.copyOf keeps duplicate elements as counts and throws
                // NullPointerException on a null element.
                return ImmutableMultiset.copyOf((Collection) obj);
            case 16:
                TrackGroupArray trackGroups = ((MediaPeriod) obj).getTrackGroups();
                ValueConverter converter = new ValueConverter(22);
                // Lists.transform returns a lazy view that applies the type 22 converter per
                // element, so the conversion actually runs inside ImmutableList.copyOf, which also
                // fixes the result. For example, a period with three groups yields a three-element
                // list holding each group's field c.
                return ImmutableList.copyOf(Lists.transform(trackGroups.b, converter));
            case 17:
                return Mp4Extractor.a((Track) obj);
            case 18:
                androidx.media3.extractor.mp4.Track track = (androidx.media3.extractor.mp4.Track) obj;
                int extractorConstant = androidx.media3.extractor.mp4.Mp4Extractor.B;
                // Returns the same Track object it received, unlike case 17, which passes the
                // track to Mp4Extractor.a.
                return track;
            case 19:
                Bundle windowBundle = (Bundle) obj;
                Bundle mediaItemBundle = windowBundle.getBundle(Timeline.Window.t);
                // A window bundle without a media item falls back to MediaItem.g, and a missing
                // live configuration stays null. Missing times default to -9223372036854775807L,
                // except those under keys B and F, which default to 0.
                MediaItem mediaItem = mediaItemBundle != null ? MediaItem.b(mediaItemBundle) : MediaItem.g;
                long firstTime = windowBundle.getLong(Timeline.Window.u, -9223372036854775807L);
                long secondTime = windowBundle.getLong(Timeline.Window.v, -9223372036854775807L);
                long thirdTime = windowBundle.getLong(Timeline.Window.w, -9223372036854775807L);
                boolean firstFlag = windowBundle.getBoolean(Timeline.Window.x, false);
                boolean secondFlag = windowBundle.getBoolean(Timeline.Window.y, false);
                Bundle liveBundle = windowBundle.getBundle(Timeline.Window.z);
                MediaItem.LiveConfiguration liveConfiguration = liveBundle != null ? MediaItem.LiveConfiguration.b(liveBundle) : null;
                boolean thirdFlag = windowBundle.getBoolean(Timeline.Window.A, false);
                long fourthTime = windowBundle.getLong(Timeline.Window.B, 0L);
                long fifthTime = windowBundle.getLong(Timeline.Window.C, -9223372036854775807L);
                int firstIndex = windowBundle.getInt(Timeline.Window.D, 0);
                int secondIndex = windowBundle.getInt(Timeline.Window.E, 0);
                long sixthTime = windowBundle.getLong(Timeline.Window.F, 0L);
                Timeline.Window window = new Timeline.Window();
                window.b(Timeline.Window.r, mediaItem, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag, liveConfiguration, fourthTime, fifthTime, firstIndex, secondIndex, sixthTime);
                // The flag read under key A is not among b's arguments, so it is assigned to field
                // k separately after the call.
                window.k = thirdFlag;
                return window;
            case 20:
                Bundle periodBundle = (Bundle) obj;
                int periodInt = periodBundle.getInt(Timeline.Period.h, 0);
                long periodFirstTime = periodBundle.getLong(Timeline.Period.i, -9223372036854775807L);
                long periodSecondTime = periodBundle.getLong(Timeline.Period.j, 0L);
                boolean periodFlag = periodBundle.getBoolean(Timeline.Period.k, false);
                Bundle adStateBundle = periodBundle.getBundle(Timeline.Period.l);
                AdPlaybackState adPlaybackState = AdPlaybackState.g;
                if (adStateBundle != null) {
                    ArrayList parcelableArrayList = adStateBundle.getParcelableArrayList(AdPlaybackState.i);
                    // The array is sized from the list, or is empty when the list is missing. The
                    // loop condition rechecks for null, so an ad bundle without a group list
                    // builds a state with zero groups.
                    AdPlaybackState.AdGroup[] adGroups = parcelableArrayList == null ? new AdPlaybackState.AdGroup[0] : new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                    while (parcelableArrayList != null && i < parcelableArrayList.size()) {
                        Bundle adGroupBundle = (Bundle) parcelableArrayList.get(i);
                        int[] intArray = adGroupBundle.getIntArray(AdPlaybackState.AdGroup.m);
                        long[] longArray = adGroupBundle.getLongArray(AdPlaybackState.AdGroup.n);
                        long groupTime = adGroupBundle.getLong(AdPlaybackState.AdGroup.j);
                        int groupFirstInt = adGroupBundle.getInt(AdPlaybackState.AdGroup.k);
                        int groupSecondInt = adGroupBundle.getInt(AdPlaybackState.AdGroup.q);
                        long groupLastTime = adGroupBundle.getLong(AdPlaybackState.AdGroup.o);
                        boolean groupFlag = adGroupBundle.getBoolean(AdPlaybackState.AdGroup.p);
                        ArrayList uriList = adGroupBundle.getParcelableArrayList(AdPlaybackState.AdGroup.l);
                        ArrayList itemBundles = adGroupBundle.getParcelableArrayList(AdPlaybackState.AdGroup.r);
                        // A missing int array becomes an empty one. The long array gets the same
                        // treatment further down, before both go into the AdGroup.
                        int[] groupInts = intArray == null ? new int[0] : intArray;
                        MediaItem[] mediaItems;
                        // Media item bundles take precedence over plain URIs.
                        if (itemBundles != null) {
                            mediaItems = new MediaItem[itemBundles.size()];
                            for (int itemIndex = 0; itemIndex < itemBundles.size(); itemIndex++) {
                                Bundle adItemBundle = (Bundle) itemBundles.get(itemIndex);
                                // Null entries stay null, so mediaItems keeps the list's length
                                // and positions; for example, a list of [bundle, null] gives
                                // [item, null].
                                mediaItems[itemIndex] = adItemBundle == null ? null : MediaItem.b(adItemBundle);
                            }
                        } else if (uriList != null) {
                            mediaItems = new MediaItem[uriList.size()];
                            for (int itemIndex = 0; itemIndex < uriList.size(); itemIndex++) {
                                Uri itemUri = (Uri) uriList.get(itemIndex);
                                // The same rule applies to URIs: a null Uri leaves a null slot,
                                // and any other Uri is wrapped through MediaItem.c.
                                mediaItems[itemIndex] = itemUri == null ? null : MediaItem.c(itemUri);
                            }
                        } else {
                            mediaItems = new MediaItem[0];
                        }
                        if (longArray == null) {
                            longArray = new long[0];
                        }
                        adGroups[i] = new AdPlaybackState.AdGroup(groupTime, groupFirstInt, groupSecondInt, groupInts, mediaItems, longArray, groupLastTime, groupFlag);
                        i++;
                    }
                    // When their keys are absent, the top-level ad state values default to 0,
                    // -9223372036854775807L and 0 in that order.
                    long stateFirstTime = adStateBundle.getLong(AdPlaybackState.j, 0L);
                    long stateSecondTime = adStateBundle.getLong(AdPlaybackState.k, -9223372036854775807L);
                    int stateInt = adStateBundle.getInt(AdPlaybackState.l, 0);
                    // The state is rebuilt only when an ad bundle exists; otherwise the period
                    // keeps AdPlaybackState.g.
                    adPlaybackState = new AdPlaybackState(null, adGroups, stateFirstTime, stateSecondTime, stateInt);
                }
                Timeline.Period period = new Timeline.Period();
                // The first two arguments are null, so the rebuilt period takes no object
                // references from the bundle, only the numbers, the flag and the ad state.
                period.k(null, null, periodInt, periodFirstTime, periodSecondTime, adPlaybackState, periodFlag);
                return period;
            case 21:
                Bundle formatBundle = (Bundle) obj;
                Format format = Format.M;
                Format.Builder formatBuilder = new Format.Builder();
                if (formatBundle != null) {
                    // Sets the bundle's class loader before parcelables such as Metadata and
                    // DrmInitData are read from it.
                    ClassLoader classLoader = BundleCollectionUtil.class.getClassLoader();
                    int utilValue = Util.a;
                    formatBundle.setClassLoader(classLoader);
                }
                String firstFormatText = formatBundle.getString(Format.N);
                // Most fields fall back to the value in Format.M when their key or string is
                // missing. The DRM data, the byte array under h0 and the color info have no such
                // fallback.
                formatBuilder.a = firstFormatText == null ? format.a : firstFormatText;
                String secondFormatText = formatBundle.getString(Format.O);
                formatBuilder.b = secondFormatText == null ? format.b : secondFormatText;
                List labelBundles = formatBundle.getParcelableArrayList(Format.t0);
                ImmutableList labels;
                if (labelBundles == null) {
                    labels = ImmutableList.of();
                } else {
                    ImmutableList.Builder labelsBuilder = ImmutableList.builder();
                    for (int labelIndex = 0; labelIndex < labelBundles.size(); labelIndex++) {
                        Bundle labelBundle = (Bundle) labelBundles.get(labelIndex);
                        // Each label bundle must be non-null and must carry a string under
                        // Label.d, or getClass throws NullPointerException; the string under
                        // Label.c may be missing.
                        labelBundle.getClass();
                        String firstLabelText = labelBundle.getString(Label.c);
                        String secondLabelText = labelBundle.getString(Label.d);
                        secondLabelText.getClass();
                        labelsBuilder.add(new Label(firstLabelText, secondLabelText));
                    }
                    labels = labelsBuilder.build();
                }
                formatBuilder.c = ImmutableList.copyOf(labels);
                String thirdFormatText = formatBundle.getString(Format.P);
                formatBuilder.d = thirdFormatText == null ? format.d : thirdFormatText;
                formatBuilder.e = formatBundle.getInt(Format.Q, format.e);
                formatBuilder.f = formatBundle.getInt(Format.R, format.f_2);
                formatBuilder.g = formatBundle.getInt(Format.S, format.g);
                formatBuilder.h = formatBundle.getInt(Format.T, format.h);
                String fourthFormatText = formatBundle.getString(Format.U);
                formatBuilder.i = fourthFormatText == null ? format.j : fourthFormatText;
                Metadata formatMetadata = (Metadata) formatBundle.getParcelable(Format.V);
                formatBuilder.j = formatMetadata == null ? format.k : formatMetadata;
                String fifthFormatText = formatBundle.getString(Format.W);
                // Both MIME strings pass through MimeTypes.l, as in the subtitle case.
                formatBuilder.l = MimeTypes.l(fifthFormatText == null ? format.m : fifthFormatText);
                String sixthFormatText = formatBundle.getString(Format.X);
                formatBuilder.m = MimeTypes.l(sixthFormatText == null ? format.n : sixthFormatText);
                formatBuilder.n = formatBundle.getInt(Format.Y, format.o);
                ArrayList initDataList = new ArrayList();
                // Byte arrays are stored under indexed keys until the first missing one.
                while (true) {
                    // The index is written in base 36, so entries 0, 9 and 10 are read from the
                    // keys ending "_0", "_9" and "_a". A gap at index 1 stops the reading even if
                    // later keys exist.
                    byte[] byteArray = formatBundle.getByteArray(Format.Z + "_" + Integer.toString(i, 36));
                    if (byteArray == null) {
                        // This branch runs once, at the first missing index, and returns, so the
                        // loop can end only here.
                        formatBuilder.p = initDataList;
                        formatBuilder.q = (DrmInitData) formatBundle.getParcelable(Format.a0);
                        formatBuilder.r = formatBundle.getLong(Format.b0, format.s);
                        formatBuilder.s = formatBundle.getInt(Format.c0, format.t);
                        formatBuilder.t = formatBundle.getInt(Format.d0, format.u);
                        formatBuilder.u = formatBundle.getFloat(Format.e0, format.v);
                        formatBuilder.v = formatBundle.getInt(Format.f0, format.w);
                        formatBuilder.w = formatBundle.getFloat(Format.g0, format.x);
                        formatBuilder.x = formatBundle.getByteArray(Format.h0);
                        formatBuilder.y = formatBundle.getInt(Format.i0, format.z);
                        Bundle colorBundle = formatBundle.getBundle(Format.j0);
                        if (colorBundle != null) {
                            Object colorField = ColorInfo.h;
                            // Color integers default to -1 when absent. When the color bundle
                            // itself is absent, the builder's z keeps whatever the Builder set.
                            int firstColorValue = colorBundle.getInt(ColorInfo.i, -1);
                            int secondColorValue = colorBundle.getInt(ColorInfo.j, -1);
                            int thirdColorValue = colorBundle.getInt(ColorInfo.k, -1);
                            byte[] colorBytes = colorBundle.getByteArray(ColorInfo.l);
                            int fourthColorValue = colorBundle.getInt(ColorInfo.m, -1);
                            int fifthColorValue = colorBundle.getInt(ColorInfo.n, -1);
                            formatBuilder.z = new ColorInfo(firstColorValue, secondColorValue, thirdColorValue, fourthColorValue, fifthColorValue, colorBytes);
                        }
                        formatBuilder.A = formatBundle.getInt(Format.k0, format.B);
                        formatBuilder.B = formatBundle.getInt(Format.l0, format.C_2);
                        formatBuilder.C = formatBundle.getInt(Format.m0, format.D);
                        formatBuilder.D = formatBundle.getInt(Format.n0, format.E);
                        formatBuilder.E = formatBundle.getInt(Format.o0, format.F);
                        formatBuilder.F = formatBundle.getInt(Format.p0, format.G);
                        formatBuilder.H = formatBundle.getInt(Format.r0, format.I);
                        formatBuilder.I = formatBundle.getInt(Format.s0, format.J);
                        formatBuilder.J = formatBundle.getInt(Format.q0, format.K);
                        return new Format(formatBuilder);
                    }
                    initDataList.add(byteArray);
                    i++;
                }
            case 22:
                TrackGroup sourceGroup = (TrackGroup) obj;
                TrackGroupArray groupArray = TrackGroupArray.d;
                // Returns the group's field c; case 16 applies this conversion to each group of a
                // period.
                return sourceGroup.c;
            case 23:
                TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) obj;
                trackSelectionOverride.getClass();
                Bundle overrideBundle = new Bundle();
                // The override's group is serialized with d under key c, and its index list is
                // converted to an int array by Ints.toArray under key d.
                overrideBundle.putBundle(TrackSelectionOverride.c, trackSelectionOverride.a.d());
                overrideBundle.putIntArray(TrackSelectionOverride.d, Ints.toArray(trackSelectionOverride.b));
                return overrideBundle;
            case 24:
                Tracks.Group group = (Tracks.Group) obj;
                group.getClass();
                Bundle groupBundle = new Bundle();
                // Writes the track group, the int array d, the boolean array e and the flag c
                // under keys f, g, h and i, which case 25 reads back.
                groupBundle.putBundle(Tracks.Group.f, group.b.d());
                groupBundle.putIntArray(Tracks.Group.g, group.d);
                groupBundle.putBooleanArray(Tracks.Group.h, group.e);
                groupBundle.putBoolean(Tracks.Group.i, group.c);
                return groupBundle;
            case 25:
                Bundle groupSource = (Bundle) obj;
                Bundle trackGroupBundle = groupSource.getBundle(Tracks.Group.f);
                // The track group entry is required: a missing one throws NullPointerException
                // here.
                trackGroupBundle.getClass();
                TrackGroup restoredGroup = TrackGroup.b(trackGroupBundle);
                int[] groupIntArray = groupSource.getIntArray(Tracks.Group.g);
                int groupLength = restoredGroup.a;
                // Missing arrays are replaced by arrays sized to the group's a and filled with 0
                // or false; for a = 3 and no int array, the group gets {0, 0, 0}. The flag under i
                // defaults to false.
                return new Tracks.Group(restoredGroup, groupSource.getBoolean(Tracks.Group.i, false), MoreObjects.firstNonNull(groupIntArray, new int[groupLength]), MoreObjects.firstNonNull(groupSource.getBooleanArray(Tracks.Group.h), new boolean[groupLength]));
            default:
                // Any type above 25 or below 0 builds a TreeBasedTable from the given Map through
                // the static a.
                return TreeBasedTable.a((Map) obj);
        }
    }
}
