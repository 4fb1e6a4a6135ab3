package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.NoSuchPaddingException;

public abstract class EdwardsCurveMath {
    public static final CachedPoint EMPTY_POINT;
    public static final PartialPoint BASE_POINT;
    public static final byte[] EMPTY_BYTES;

    static {
        long[] yPlusX = {};
        long[] yMinusX = {};
        long[] t2d = {};
        EMPTY_POINT = new CachedPoint(yPlusX, yMinusX, t2d);
        long[] x = {};
        long[] y = {};
        long[] z = {};
        PointCoordinates coordinates = new PointCoordinates(x, y, z, (byte) 9);
        long[] t = {};
        BASE_POINT = new PartialPoint(coordinates, t);
        byte[] bytes = {};
        EMPTY_BYTES = bytes;
    }

    public static void pointAdd(PartialPoint partial, PartialPoint extended, CachedPoint cached) {
        PartialPoint result = partial;
        PartialPoint other = extended;
        CachedPoint cachedPoint;
        cachedPoint = (CachedPoint) cached;
        long[] t0 = new long[10];

        long[] arr1 = (long[]) result.xyz.x;
        PointCoordinates otherXyz = other.xyz;
        long[] arr2 = (long[]) otherXyz.y;
        long[] arr3 = (long[]) otherXyz.x;

        FieldMath.sum(arr1, arr2, arr3);


        long[] eArr2 = (long[]) result.xyz.y;
        long[] eArr4 = (long[]) other.xyz.y;
        long[] eArr6 = (long[]) other.xyz.x;

        FieldMath.sub(eArr2, eArr4, eArr6);

        long[] m2r3 = (long[]) result.xyz.y;
        long[] m2r5 = (long[]) cachedPoint.yMinusX;

        FieldMath.mult(m2r3, m2r3, m2r5);

        long[] eError1 = (long[]) result.xyz.z;
        long[] eError3 = (long[]) result.xyz.x;
        long[] eError5 = (long[]) cachedPoint.yPlusX;

        FieldMath.mult(eError1, eError3, eError5);

        long[] eError21 = (long[]) result.t;
        long[] eError23 = (long[]) other.t;
        long[] eError25 = (long[]) cachedPoint.t2d;

        FieldMath.mult(eError21, eError23, eError25);

        long[] temp1 = (long[]) result.xyz.x;
        long[] temp2 = (long[]) other.xyz.z;

        cachedPoint.multByZ(temp1, temp2);

        long[] m2r2 = (long[]) result.xyz.x;
        long[] m2r4 = (long[]) result.xyz.x;

        FieldMath.sum(t0, m2r2, m2r4);

        long[] coordX = (long[]) result.xyz.x;
        long[] coordY = (long[]) result.xyz.y;
        long[] coordZ = (long[]) result.xyz.z;

        FieldMath.sub(coordX, coordZ, coordY);

        long[] m3r2 = (long[]) result.xyz.y;
        long[] m3r4 = (long[]) result.xyz.z;
        long[] m3r6 = (long[]) result.xyz.y;

        FieldMath.sum(m3r2, m3r4, m3r6);

        long[] coordZ3 = (long[]) result.xyz.z;
        long[] coordX3 = (long[]) result.t;

        FieldMath.sum(coordZ3, t0, coordX3);

        long[] t03 = (long[]) result.t;
        long[] t01 = (long[]) result.t;

        FieldMath.sub(t03, t0, t01);
    }

    public static void pointDouble(PointCoordinates input, PartialPoint output) {
        PointCoordinates point;
        point = (PointCoordinates) input;
        long[] r0 = new long[10];
        FieldMath.square((long[]) output.xyz.x, (long[]) point.x);
        long[] rf3 = (long[]) output.xyz.z;
        long[] rf4 = (long[]) point.y;

        FieldMath.square(rf3, rf4);

        long[] rf5 = (long[]) point.z;

        FieldMath.square(output.t, rf5);

        long[] temp1 = (long[]) output.t;
        long[] temp2 = (long[]) output.t;

        FieldMath.sum(temp1, temp1, temp2);

        long[] c8 = (long[]) output.xyz.y;
        long[] b4 = (long[]) point.x;
        long[] fy1 = (long[]) point.y;

        FieldMath.sum(c8, b4, fy1);

        FieldMath.square(r0, c8);

        long[] bt1 = (long[]) output.xyz.x;
        long[] bt2 = (long[]) output.xyz.y;
        long[] bt3 = (long[]) output.xyz.z;

        FieldMath.sum(bt2, bt3, bt1);
        FieldMath.sub(bt3, bt3, bt1);
        FieldMath.sub(bt1, r0, bt2);

        long[] b8 = (long[]) output.t;
        long[] g5 = (long[]) output.t;
        long[] fx2 = (long[]) output.xyz.z;

        FieldMath.sub(b8, g5, fx2);
    }

    public static int constantTimeEquals(int left, int right) {

        int res = (left ^ right);

        int start = ~res;
        start = start & 0xFF;

        int next1 = start << 4;
        start = start & next1;
        next1 = start & (start << 2);
        next1 = next1 & (next1 << 1);

        res = (next1 >> 7) & 0x01;
        return res;
    }


    /**
     * Hashes the first 32 bytes of {@code input} with SHA-512 and clamps the digest for use as a scalar.
     */
    public static byte[] sha512Clamp(byte[] input) throws NoSuchAlgorithmException, NoSuchPaddingException {
        MessageDigest messageDigest = (MessageDigest) Engines.MESSAGE_DIGEST.factory.getInstance("SHA-512");
        messageDigest.update(input, 0, 32);

        byte[] hash = messageDigest.digest();
        hash[0] &= (byte) 0xF8;

        hash[31] &= (byte) 127;
        hash[31] |= (byte) 64;
        return hash;
    }

    public static boolean isNonZero(long[] value) {
        long[] canon = new long[value.length + 1];

        System.arraycopy(value, 0, canon, 0, value.length);

        FieldMath.reduceCoefficients(canon);

        byte[] canonBytes = FieldMath.toBytes(canon);
        for (int i = 0; i < 32; ++i) {
            if (canonBytes[i] != 0) {
                return true;
            }
        }
        return false;
    }

    public static long load3(int offset, byte[] input) {

        byte testLoad = input[offset];
        long ret = ((long) testLoad) & 255;


        byte middle = input[offset + 1];
        ret |= ((((long) middle) & 255) << 8);

        byte high = input[offset + 2];
        ret |= ((((long) high) & 255) << 16);

        return ret;
    }

    public static long load4(int offset, byte[] input) {

        long ret = load3(offset, input);
        ret |= ((((long) input[offset + 3]) & 255) << 24);

        return ret;
    }

    /**
     * Multiplies the table point by the 32-byte scalar in {@code encoded} using signed 4-bit digits, then checks
     * that the result satisfies the curve equation.
     *
     * @param encoded the scalar, least significant byte first
     */
    public static PointCoordinates decodePoint(byte[] encoded) {

        byte[] e = new byte[64];
        for (int i = 0; i < 32; ++i) {
            e[2 * i] = (byte) ((encoded[i] & 15));
            e[2 * i + 1] = (byte) (((encoded[i] & 255) >> 4) & 15);
        }

        byte carry = 0;
        for (int i = 0; i < 63; ++i) {
            e[i] += carry;
            carry = (byte) (e[i] + 8);
            carry >>= 4;
            e[i] -= carry << 4;
        }

        e[63] += carry;

        PartialPoint h = new PartialPoint((byte) 0);
        PartialPoint p = new PartialPoint((byte) 1);

        for(int i = 1; i < 64; i += 2){
            CachedPoint t = new CachedPoint();
            selectCached(t, i / 2, e[i]);
            PartialPoint.complete(p, h);
            pointAdd(h, p, t);
        }

        PointCoordinates r = new PointCoordinates((byte) 9);

        PointCoordinates.fromPartial(r, h);
        pointDouble(r, h);
        PointCoordinates.fromPartial(r, h);
        pointDouble(r, h);
        PointCoordinates.fromPartial(r, h);
        pointDouble(r, h);
        PointCoordinates.fromPartial(r, h);
        pointDouble(r, h);

        for (int i = 0; i < 64; i += 2) {
            CachedPoint t = new CachedPoint();
            selectCached(t, i / 2, e[i]);
            PartialPoint.complete(p, h);
            pointAdd(h, p, t);
        }

        PointCoordinates pd = new PointCoordinates(h);


        long[] t1 = new long[10];
        FieldMath.square(t1, (long[]) pd.x);
        long[] t2 = new long[10];
        FieldMath.square(t2, (long[]) pd.y);
        long[] t3 = new long[10];
        FieldMath.square(t3, (long[]) pd.z);

        long[] t4 = new long[10];
        FieldMath.square(t4, t3);

        long[] t5 = new long[10];
        FieldMath.sub(t5, t2, t1);

        long[] t6 = new long[10];
        FieldMath.mult(t6, t5, t3);


        long[] t8 = new long[10];
        FieldMath.mult(t8, t1, t2);
        FieldMath.mult(t8, t8, (long[]) CurveConstants.D);
        long[] t9 = new long[10];
        FieldMath.sum(t9, t8, t4);

        long[] t11 = new long[10];

        FieldMath.reduce(t11, t9);

        byte[] eByte1 = FieldMath.toBytes(t6);
        byte[] eByte2 = FieldMath.toBytes(t11);

        if (MessageDigest.isEqual(eByte1, eByte2)) {
            return pd;
        } else {
            StateChecks.fail("arithmetic error in scalar multiplication");
            return null;
        }
    }

    /**
     * Stores in {@code t} the entry {@code |digit| &times; P} of the {@code tableIndex}th 8-point table.
     *
     * If {@code digit < 0} the negation of the selected point is stored instead. Both the lookup and negation are
     * constant-time operations.
     *
     * @param t {@code CachedPoint} to store the result
     * @param tableIndex Integer that specifies the table to select from
     * @param digit The value (-8..8) representing how many times (and the sign) to multiply the table entry by. If the
     *     sign is negative, return the negative value instead
     */
    public static void selectCached(CachedPoint t, int tableIndex, byte digit) {

        int sign = (digit & 255) >> 7;

        int twiceNegative = -sign;

        twiceNegative = twiceNegative & digit;

        twiceNegative <<= 1;

        int absDigit = (digit - twiceNegative);

        CachedPoint[] temp = CurveConstants.BASE_TABLE[tableIndex];


        int firstIndex = 0;

        CachedPoint ret = t;


        ret.copyConditional(temp[firstIndex], constantTimeEquals(absDigit, 1));

        t.copyConditional(CurveConstants.BASE_TABLE[tableIndex][1], constantTimeEquals(absDigit, 2));
        t.copyConditional(CurveConstants.BASE_TABLE[tableIndex][2], constantTimeEquals(absDigit, 3));
        t.copyConditional(CurveConstants.BASE_TABLE[tableIndex][3], constantTimeEquals(absDigit, 4));
        t.copyConditional(CurveConstants.BASE_TABLE[tableIndex][4], constantTimeEquals(absDigit, 5));
        t.copyConditional(CurveConstants.BASE_TABLE[tableIndex][5], constantTimeEquals(absDigit, 6));
        t.copyConditional(CurveConstants.BASE_TABLE[tableIndex][6], constantTimeEquals(absDigit, 7));
        t.copyConditional(CurveConstants.BASE_TABLE[tableIndex][7], constantTimeEquals(absDigit, 8));
        long[] cloneY = Arrays.copyOf(t.yMinusX, 10);

        long[] cloneX = Arrays.copyOf(t.yPlusX, 10);

        long[] cloneZ = Arrays.copyOf(t.t2d, 10);

        for (int i = 0; i < cloneZ.length; ++i) {
            cloneZ[i] = -cloneZ[i];
        }

        FieldSelect.copyConditional(t.yPlusX, cloneY, sign);
        FieldSelect.copyConditional(t.yMinusX, cloneX, sign);
        FieldSelect.copyConditional(t.t2d, cloneZ, sign);
    }

    /**
     * Recodes the 256 bits of {@code scalar} (least significant first) into signed digits between -15 and 15.
     *
     * @param scalar the scalar as 32 little-endian bytes
     * @return one signed digit per bit position
     */
    public static byte[] toSignedWindows(byte[] scalar) {


        int expectNotes = 256;

        byte[] nafOfNums = new byte[expectNotes];
        for (int i = 0; i < expectNotes; i++) {
            nafOfNums[i] = (byte) (1 & (((scalar[i >> 3] & (byte)0xff) >> (i & 7))));
        }

        for (int i = 0; i < expectNotes; ++i) {
            if (nafOfNums[i] != 0) {
                for (int k = 1; k <= 6; ++k) {
                    if (i + k >= expectNotes) {
                        break;
                    }

                    byte currentNotes = nafOfNums[i];
                    byte nextNotes = nafOfNums[i + k];
                    if (nextNotes != 0) {
                        currentNotes = (byte) (currentNotes + (byte) (nextNotes << k));
                    }
                    if (currentNotes <= 15) {
                        nextNotes = 0;
                        nafOfNums[i + k] = (byte) (nextNotes);
                        nafOfNums[i] = (byte) (nextNotes | currentNotes);
                    } else {
                        byte newVal = (byte) (nafOfNums[i] - (byte) (nafOfNums[i + k] << k));
                        if (newVal < -15) {
                            break;
                        }
                        nafOfNums[i] = newVal;
                        for (int j = i + k; j < expectNotes; j++) {
                            if (nafOfNums[j] == 0) {
                                nafOfNums[j] = 1;
                                break;
                            }
                            nafOfNums[j] = 0;
                        }
                    }
                }
            }
        }
        return nafOfNums;
    }

    /**
     * Like {@link #pointAdd}, but with the cached point's first two terms and the final sum and difference swapped,
     * so the negated cached point is added to {@code q}; the result is stored in {@code p}.
     */
    public static void pointAddAlt(PartialPoint p, PartialPoint q, CachedPoint ret) {
        long[] t0 = new long[10];
        FieldMath.sum((long[])p.xyz.x, (long[])q.xyz.y, (long[])q.xyz.x);
        FieldMath.sub((long[])p.xyz.y, (long[])q.xyz.y, (long[])q.xyz.x);
        FieldMath.mult((long[])p.xyz.y, (long[])p.xyz.y, (long[])ret.yPlusX);
        FieldMath.mult((long[])p.xyz.z, (long[])p.xyz.x, (long[])ret.yMinusX);
        FieldMath.mult(p.t, (long[])q.t, (long[])ret.t2d);
        ret.multByZ((long[])p.xyz.x, (long[])q.xyz.z);
        FieldMath.sum(t0, (long[])p.xyz.x, (long[])p.xyz.x);
        FieldMath.sub((long[])p.xyz.x, (long[])p.xyz.z, (long[])p.xyz.y);
        FieldMath.sum((long[])p.xyz.y, (long[])p.xyz.z, (long[])p.xyz.y);
        FieldMath.sub((long[])p.xyz.z, t0, (long[])p.t);
        FieldMath.sum(p.t, t0, (long[])p.t);
    }
}
