// Adapter: the short name of protobuf-javanano's CodedOutputByteBufferNano in MarketProtos, with
// a = OutOfSpaceException. a(int, ...) writes a string, message, bytes, bool or int32 field,
// b(int, long) an int64 and c(int, long) an sint64; the static b, c, e and f compute sizes.
package top.appstore.code.topagamemarket;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class agf {
    public static class a extends IOException {
        a(IOException cause) {
            super(cause.getMessage(), cause);
        }
    }

    interface Write {
        void run() throws IOException;
    }

    final CodedOutputByteBufferNano output;

    agf(CodedOutputByteBufferNano output) {
        this.output = output;
    }

    private static void call(Write write) throws a {
        try {
            write.run();
        } catch (a e) {
            throw e;
        } catch (IOException e) {
            throw new a(e);
        }
    }

    public void a(int field, String value) throws a {
        call(() -> output.writeString(field, value));
    }

    public void a(int field, agm value) throws a {
        call(() -> output.writeMessage(field, value.nano()));
    }

    public void a(int field, byte[] value) throws a {
        call(() -> output.writeBytes(field, value));
    }

    public void a(int field, boolean value) throws a {
        call(() -> output.writeBool(field, value));
    }

    public void a(int field, int value) throws a {
        call(() -> output.writeInt32(field, value));
    }

    public void b(int field, long value) throws a {
        call(() -> output.writeInt64(field, value));
    }

    public void c(int field, long value) throws a {
        call(() -> output.writeSInt64(field, value));
    }

    void raw(byte[] bytes) throws a {
        call(() -> output.writeRawBytes(bytes));
    }

    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int b(int field, byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSize(field, value);
    }

    public static int b(int field, boolean value) {
        return CodedOutputByteBufferNano.computeBoolSize(field, value);
    }

    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int c(int field, agm value) {
        return CodedOutputByteBufferNano.computeMessageSize(field, value.nano());
    }

    public static int e(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int f(int field, long value) {
        return CodedOutputByteBufferNano.computeSInt64Size(field, value);
    }

    public static int b(String value) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
    }

    public static int b(int value) {
        return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
    }

    public static int c(byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSizeNoTag(value);
    }

    public static int e(long value) {
        return CodedOutputByteBufferNano.computeInt64SizeNoTag(value);
    }
}
