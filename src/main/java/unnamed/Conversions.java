package unnamed;

import ads_mobile_sdk.cy3;
import ads_mobile_sdk.mx3;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class Conversions {
    public static int plusOne(int value) {
        switch (value) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            case 5: return 6;
            case 6: return 7;
            case 7: return 8;
            case 8: return 9;
            case 9: return 10;
            case 10: return 11;
            case 11: return 12;
            case 12: return 13;
            case 13: return 14;
            default: return 0;
        }
    }

    public static int codeToIndex(int code) {
        if (code == 0) return 1;
        if (code == 1) return 2;
        if (code == 2) return 3;
        if (code != 1000) return 0;
        return 4;
    }

    public static final int _getNumber(int value) {
        if (value == 11) {
            ads_mobile_sdk.dk1.a();
            throw null;
        }
        switch (value) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 3;
            case 5: return 4;
            case 6: return 5;
            case 7: return 6;
            case 8: return 7;
            case 9: return 8;
            case 10: return 9;
            case 11: return -1;
            default:
                throw null;
        }
    }

    public static byte codeToByte(int code) {
        switch (code) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 3;
            case 5: return 4;
            case 6: return 5;
            case 7: return 6;
            default:
                throw null;
        }
    }

    public static String emptyString(int code) {
        switch (code) {
            case 1: return "";
            case 2: return "";
            case 3: return "";
            default:
                throw null;
        }
    }

    public static short codeToShort(int code) {
        switch (code) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 1000;
            default:
                throw null;
        }
    }

    public static int codeToOrdinal(int code) {
        if (code == 1) return 0;
        if (code == 2) return 1;
        if (code == 3) return 2;
        if (code != 4) throw null;
        return -1;
    }

    public static int codeToOrdinal2(int code) {
        if (code == 1) return 0;
        if (code == 2) return 1;
        if (code == 3) return 2;
        if (code != 4) throw null;
        return -1;
    }

    public static int indexToBitMask(int index) {
        switch (index) {
            case 1: return 1;
            case 2: return 3;
            case 3: return 5;
            case 4: return 7;
            case 5: return 9;
            case 6: return 11;
            case 7: return 13;
            case 8: return 15;
            case 9: return 17;
            case 10: return 19;
            case 11: return 2;
            case 12: return 4;
            case 13: return 8;
            case 14: return 16;
            case 15: return 32;
            case 16: return 64;
            case 17: return 128;
            case 18: return 256;
            case 19: return 512;
            case 20: return 1024;
            case 21: return 2048;
            case 22: return 4096;
            case 23: return 8192;
            case 24: return 16384;
            case 25: return 32768;
            case 26: return 65536;
            case 27: return 131072;
            default:
                throw null;
        }
    }

    public static int scaledMax(int a, int b, int c, int d, int e) {
        int part = a * b / c;
        return Math.max(part + d, e);
    }

    public static int combinedHash(int a, int b, long value) {
        return (Long.hashCode(value) + a) * b;
    }

    public static int listHash(ArrayList obj, int a, int b) {
        return (obj.hashCode() + a) * b;
    }

    public static ads_mobile_sdk.jm2 errorResult(Exception e) {
        mx3 builder = cy3.a();
        builder.a(e);
        return builder.e();
    }

    public static ads_mobile_sdk.xw1 putAndWrap(LinkedHashMap map, String key, FieldValue value, LinkedHashMap other) {
        map.put(key, value);
        return new ads_mobile_sdk.xw1(other);
    }

    public static ClassCastException castFailure(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    public static String formatTwoInts(int a, int b, String prefix, String suffix) {
        return new StringBuilder(prefix).append(a).append(suffix).append(b).toString();
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendIntToBuilder(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String appendBoth(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilderInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderLong(String prefix, String suffix, long value) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String clickTypeName(int type) {
        switch (type) {
            case 1: return "UNDEFINED";
            case 2: return "CLICK";
            case 3: return "NOTIFICATION_CLICK";
            default: return "null";
        }
    }

    public static String eventTypeName(int type) {
        switch (type) {
            case 1: return "CLICK";
            case 2: return "IMPRESSION";
            case 3: return "REWARD";
            default: return "null";
        }
    }
}
