// Adapter: the short name under which MarketProtos extends protobuf-javanano's
// ExtendableMessageNano. ag keeps the unknown fields that a(age, int) stores (storeUnknownField)
// and a(agf) writes back; ah is the cached size; c() is clone.
package top.appstore.code.topagamemarket;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public abstract class agg extends agm {
    /** Unknown fields as read: each tag followed by its raw value bytes. */
    public static final class UnknownFields {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public boolean b() {
            return bytes.size() == 0;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof UnknownFields
                    && Arrays.equals(bytes.toByteArray(), ((UnknownFields) o).bytes.toByteArray());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes.toByteArray());
        }
    }

    protected UnknownFields ag;
    protected int ah = -1;

    @Override
    public void a(agf output) throws agf.a {
        if (ag != null)
            output.raw(ag.bytes.toByteArray());
    }

    @Override
    protected int a() {
        return ag == null ? 0 : ag.bytes.size();
    }

    protected boolean a(age input, int tag) {
        int start = input.p();
        if (!age.read(() -> WireFormatNano.parseUnknownField(input.buffer, tag)))
            return false;
        if (ag == null)
            ag = new UnknownFields();
        byte[] tagBytes = new byte[CodedOutputByteBufferNano.computeRawVarint32Size(tag)];
        age.read(() -> {
            CodedOutputByteBufferNano.newInstance(tagBytes).writeRawVarint32(tag);
            return null;
        });
        ag.bytes.writeBytes(tagBytes);
        ag.bytes.writeBytes(input.buffer.getData(start, input.p() - start));
        return true;
    }

    public agg c() throws CloneNotSupportedException {
        agg clone = (agg) super.clone();
        if (ag != null) {
            clone.ag = new UnknownFields();
            clone.ag.bytes.writeBytes(ag.bytes.toByteArray());
        }
        return clone;
    }
}
