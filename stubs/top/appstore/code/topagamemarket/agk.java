// Adapter: the short name of protobuf-javanano's InternalNano in MarketProtos: a compares or hashes
// arrays and c is the lock for lazy initialisation.
package top.appstore.code.topagamemarket;

import com.google.protobuf.nano.InternalNano;

public final class agk {
    public static final Object c = InternalNano.LAZY_INIT_LOCK;

    public static boolean a(Object[] a, Object[] b) {
        return InternalNano.equals(a, b);
    }

    public static boolean a(int[] a, int[] b) {
        return InternalNano.equals(a, b);
    }

    public static boolean a(long[] a, long[] b) {
        return InternalNano.equals(a, b);
    }

    public static boolean a(byte[][] a, byte[][] b) {
        return InternalNano.equals(a, b);
    }

    public static int a(Object[] a) {
        return InternalNano.hashCode(a);
    }

    public static int a(int[] a) {
        return InternalNano.hashCode(a);
    }

    public static int a(long[] a) {
        return InternalNano.hashCode(a);
    }

    public static int a(byte[][] a) {
        return InternalNano.hashCode(a);
    }
}
