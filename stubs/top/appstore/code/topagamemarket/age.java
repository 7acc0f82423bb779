// Adapter: the short name of protobuf-javanano's CodedInputByteBufferNano in MarketProtos. Its
// readers throw no checked exception, so a read error travels as age.a and leaves mergeFrom as
// the IOException it wraps.
package top.appstore.code.topagamemarket;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class age {
    public static class a extends RuntimeException {
        a(IOException cause) {
            super(cause);
        }

        @Override
        public synchronized IOException getCause() {
            return (IOException) super.getCause();
        }
    }

    interface Read<T> {
        T run() throws IOException;
    }

    final CodedInputByteBufferNano buffer;

    age(CodedInputByteBufferNano buffer) {
        this.buffer = buffer;
    }

    static <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new a(e);
        }
    }

    /** Runs a step that reads through the adapter and gives its read error back as IOException. */
    static void call(Runnable step) throws IOException {
        try {
            step.run();
        } catch (a e) {
            throw e.getCause();
        }
    }

    public int a() {
        return read(buffer::readTag);
    }

    public void a(agm message) {
        read(() -> {
            buffer.readMessage(message.nano());
            return null;
        });
    }

    public int c(int byteLimit) {
        return read(() -> buffer.pushLimit(byteLimit));
    }

    public long d() {
        return read(buffer::readInt64);
    }

    public void d(int oldLimit) {
        buffer.popLimit(oldLimit);
    }

    public int e() {
        return read(buffer::readInt32);
    }

    public void e(int position) {
        buffer.rewindToPosition(position);
    }

    public boolean f() {
        return read(buffer::readBool);
    }

    public String g() {
        return read(buffer::readString);
    }

    public byte[] h() {
        return read(buffer::readBytes);
    }

    public long i() {
        return read(buffer::readSInt64);
    }

    public int j() {
        return read(buffer::readRawVarint32);
    }

    public int n() {
        return buffer.getBytesUntilLimit();
    }

    public int p() {
        return buffer.getPosition();
    }
}
