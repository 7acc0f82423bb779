// Adapter: the short name of protobuf-javanano's MessageNano in MarketProtos. a(agf) is writeTo,
// a() computeSerializedSize, b(age) mergeFrom and d() clone; nano() hands the message to
// javanano's own reader and writer.
package top.appstore.code.topagamemarket;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class agm {
    public void a(agf output) throws agf.a {
    }

    protected int a() {
        return 0;
    }

    public abstract agm b(age input);

    public abstract agm d();

    MessageNano nano() {
        return new MessageNano() {
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                a(new agf(output));
            }

            @Override
            protected int computeSerializedSize() {
                return a();
            }

            @Override
            public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
                age.call(() -> b(new age(input)));
                return this;
            }
        };
    }
}
