/*
 * One Comparator class serving many unrelated sort orders, with kind fixed at construction picking
 * the branch in compare. Most kinds cast both arguments to one type and delegate to a static
 * helper; the rest are inline: descending by an int field, a -1-first integer order, null-last
 * file orders by path or by name, a length-then-bytes order for byte arrays, natural and Double
 * orders, and ascending by a long field of WebvttCueInfo. Values of the wrong type for the kind
 * throw ClassCastException.
 */
package unnamed;

import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.common.collect.Ordering;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.TargetIndexMatcher;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Util;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
   // Selects which comparison this instance performs.
   public final int kind;

   /**
    * No range check: kinds outside 0 to 25, negatives included, reach the default branch and
    * compare WebvttCueInfo objects.
    */
   public MultiComparator(int kind) {
      this.kind = kind;
   }

   public final int compare(Object first, Object second) {
      switch(this.kind) {
      case 0:
         // Kinds 0 and 5 both order InstrumentData, through different helpers.
         return ANRHandler.a((InstrumentData)first, (InstrumentData)second);
      case 1:
         return AsyncQueue.a((AsyncQueue.DelayedTask)first, (AsyncQueue.DelayedTask)second);
      case 2:
         return BaseTrackSelection.a((Format)first, (Format)second);
      case 3:
         androidx.media3.common.Format firstFormat = (androidx.media3.common.Format)first;
         // Reversed subtraction sorts descending by field i: with i of 3 for first and 7 for
         // second, 7 minus 3 gives 4, so first goes after second.
         return ((androidx.media3.common.Format)second).i - firstFormat.i;
      case 4:
         return BaseUrlExclusionList.a((BaseUrl)first, (BaseUrl)second);
      case 5:
         return ((CrashHandler.Companion)null).b((InstrumentData)first, (InstrumentData)second);
      case 6:
         return CrashlyticsReportPersistence.d((File)first, (File)second);
      case 7:
         return CrashlyticsReportPersistence.c((File)first, (File)second);
      case 8:
         return DefaultTrackSelector.d((Integer)first, (Integer)second);
      case 9:
         Integer firstValue = (Integer)first;
         Integer secondValue = (Integer)second;
         Ordering ordering = androidx.media3.exoplayer.trackselection.DefaultTrackSelector.j;
         // -1 sorts before every other value
         if(firstValue.intValue() == -1) {
            return secondValue.intValue() == -1?0:-1;
         } else {
            // With neither value -1 it orders ascending by subtraction, e.g. 2 and 5 give -3 so 2
            // comes first.
            return secondValue.intValue() == -1?1:firstValue.intValue() - secondValue.intValue();
         }
      case 10:
         return DefaultTrackSelector.c((Integer)first, (Integer)second);
      case 11:
         return Document.a((Document)first, (Document)second);
      case 12:
         return ((DocumentKey)first).compareTo((DocumentKey)second);
      case 13:
         return ErrorReportHandler.c((ErrorReportData)first, (ErrorReportData)second);
      case 14:
         File firstFile = (File)first;
         File secondFile = (File)second;
         // Nulls sort last: a null first returns 1, a null second -1; two non-null files use
         // File.compareTo, which compares their abstract path names lexicographically.
         if(firstFile == null && secondFile == null) {
            return 0;
         } else {
            return firstFile == null?1:(secondFile == null?-1:firstFile.compareTo(secondFile));
         }
      case 15:
         return FieldIndex.a((FieldIndex)first, (FieldIndex)second);
      case 16:
         return FieldIndex.IndexOffset.a((MutableDocument)first, (MutableDocument)second);
      case 17:
         byte[] firstBytes = (byte[])first;
         byte[] secondBytes = (byte[])second;
         // Shorter arrays sort first whatever their content, so {9} comes before {0, 0}; only
         // arrays of equal length are compared byte by byte.
         if(firstBytes.length != secondBytes.length) {
            return firstBytes.length - secondBytes.length;
         } else {
            for(int index = 0; index < firstBytes.length; ++index) {
               byte firstByte = firstBytes[index];
               byte secondByte = secondBytes[index];
               if(firstByte != secondByte) {
                  // Java bytes are signed, so a byte with the high bit set is negative and sorts
                  // before 0, e.g. -128 minus 0 gives -128.
                  return firstByte - secondByte;
               }
            }

            return 0;
         }
      case 18:
         return LeastRecentlyUsedCacheEvictor.a((CacheSpan)first, (CacheSpan)second);
      case 19:
         return SessionReportingCoordinator.a((CrashlyticsReport.CustomAttribute)first, (CrashlyticsReport.CustomAttribute)second);
      case 20:
         File firstNamedFile = (File)first;
         File secondNamedFile = (File)second;
         if(firstNamedFile == null && secondNamedFile == null) {
            return 0;
         } else {
            // Same null-last rule as kind 14, but only the final name from getName is compared, so
            // files with the same name in different directories compare as equal.
            return firstNamedFile == null?1:(secondNamedFile == null?-1:firstNamedFile.getName().compareTo(secondNamedFile.getName()));
         }
      case 21:
         return SlowMotionData.Segment.a((SlowMotionData.Segment)first, (SlowMotionData.Segment)second);
      case 22:
         return TargetIndexMatcher.a((FieldFilter)first, (FieldFilter)second);
      case 23:
         // Double.compareTo puts NaN after positive infinity and -0.0 before 0.0, unlike the
         // primitive comparison operators.
         return ((Double)first).compareTo((Double)second);
      case 24:
         return Util.a((Comparable)first, (Comparable)second);
      case 25:
         // Natural ordering; both arguments must be mutually Comparable or compareTo throws
         // ClassCastException.
         return ((Comparable)first).compareTo((Comparable)second);
      default:
         WebvttCueInfo firstCue = (WebvttCueInfo)first;
         WebvttCueInfo secondCue = (WebvttCueInfo)second;
         // Ascending by field b; Long.compare is used because a difference of two longs cannot be
         // returned as an int without loss.
         return Long.compare(firstCue.b, secondCue.b);
      }
   }
}
