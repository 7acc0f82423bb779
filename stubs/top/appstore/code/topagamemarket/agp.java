// Adapter: the short name of protobuf-javanano's WireFormatNano in MarketProtos: a is
// getRepeatedFieldArrayLength and the fields are its empty arrays.
package top.appstore.code.topagamemarket;

import com.google.protobuf.nano.WireFormatNano;

public final class agp {
    public static final byte[] l = WireFormatNano.EMPTY_BYTES;
    public static final int[] e = WireFormatNano.EMPTY_INT_ARRAY;
    public static final long[] f = WireFormatNano.EMPTY_LONG_ARRAY;
    public static final String[] j = WireFormatNano.EMPTY_STRING_ARRAY;
    public static final byte[][] k = WireFormatNano.EMPTY_BYTES_ARRAY;

    public static int a(age input, int tag) {
        return age.read(() -> WireFormatNano.getRepeatedFieldArrayLength(input.buffer, tag));
    }
}
