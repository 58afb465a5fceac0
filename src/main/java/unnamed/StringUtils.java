/*
 * Static helpers that build strings with StringBuilder, fill maps, build a protobuf-tagged field
 * descriptor, read a list from its end and do small integer arithmetic. Arguments are appended in
 * the order the parameters are listed, except where a comment notes otherwise.
 */
package unnamed;

import com.bribetra.video.utils.DebugLog;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class StringUtils {
    public static StringBuilder builderWithLong(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    public static StringBuilder builderWithTwoInts(String str, int i, String str2, int i2, String str3) {
        // For example, ("w=", 3, ", h=", 4, "") gives a builder holding "w=3, h=4", which the
        // caller can keep appending to.
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static void appendTwoInts(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The int comes first in the parameters but lands between the two strings: (7, "n=", ";")
     * gives "n=7;".
     */
    public static StringBuilder builderWithInt(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder builderOfThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static String prependTo(String str, StringBuilder sb) {
        // The builder's contents go after str, and sb itself is not changed.
        return new StringBuilder(str).append((Object) sb).toString();
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String appendStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendObjectString(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static String formatTwoIntsWithSuffix(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static void debugLog(String str, String str2) {
        // The two strings are joined with no separator before they are logged.
        DebugLog.Companion.log(str + str2);
    }

    public static void putTwoInts(int i, HashMap hashMap, String str, int i2, String str2) {
        // The ints are boxed to Integer. If str equals str2, the second put replaces the first, so
        // only i2 remains.
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    public static FieldDescriptor withProtobufTag(int i, FieldDescriptor.Builder builder) {
        // Builds the tag property with AtProtobuf, attaches it to the caller's builder, and
        // returns the built descriptor.
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts from the end, so 1 gives the last element. An i of 0 or larger than the size
        // throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static String joinThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing with integer division, so (7, 3, 2, 1) gives 21 / 2 = 10,
        // plus 1 = 11. The product can overflow int.
        return value * multiplier / divisor + offset;
    }

    public static int sizeTimesPlus(int factor, int offset, List list) {
        return list.size() * factor + offset;
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean flag) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (0, 31, true) gives 1231 *
        // 31 = 38161.
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }

    public static String formatTwoInts(int i, int i2, String str, String str2) {
        // The ints come first in the parameters but are placed after each string: (3, 4, "a", "b")
        // gives "a3b4".
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static void putIntPair(int i, HashMap hashMap, String str, int i2, String str2) {
        // The same as putTwoInts: later keys overwrite earlier equal ones.
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }
}
