/*
 * Holds six nano protocol buffer message classes, with Payload as the outer message that nests the
 * other five as its submessages. Each class follows the same cycle: clear() sets the defaults,
 * writeTo() writes only fields that differ from those defaults, computeSerializedSize() must count
 * exactly the bytes writeTo() produces, and mergeFrom() reads tags until the input ends. Tags that
 * a class does not recognise are kept through storeUnknownField and written back by super.writeTo,
 * so they survive a parse and write round trip. clone(), equals() and hashCode() work on the same
 * public fields that the wire methods use.
 */
package top.appstore.code.topagamemarket;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Its only members are the nested message classes, so the interface acts as a namespace for them.
 */
public interface MarketProtos {
  /**
   * Outer message: Item is repeated field 3, Lists is field 7, Info is field 9, Chunk is field 16
   * and Status is field 23. No field uses number 5, so a field 5 tag from the wire falls to the
   * unknown-field store.
   */
  public static final class Payload extends ExtendableMessageNano<Payload>
      implements Cloneable {
    public long id;
    public String label;
    public Item[] items;
    public byte[] extra;
    public byte[] key;
    public Lists lists;
    public String host;
    public Info info;
    public boolean enabled;
    public int kind;
    public int flags;
    public String path;
    public String caption;
    /**
     * This is the only Payload field whose default is not zero, empty or null; see clear() and the
     * matching checks in writeTo and computeSerializedSize.
     */
    public long timeoutMillis;
    public Chunk chunk;
    public long length;
    public long position;
    public byte[] token;
    public int mode;
    public int[] codes;
    public String note;
    public long stamp;
    public Status status;

    /**
     * Running clear() here means a new instance already holds the same defaults that writeTo
     * treats as absent.
     */
    public Payload() {
      clear();
    }

    /**
     * Resets every field to the value writeTo skips. A cleared Payload with no unknown data
     * therefore serializes to zero bytes. Returns this so that calls can be chained.
     */
    public Payload clear() {
      id = 0L;
      label = "";
      // Uses the shared zero-length array from Item.emptyArray instead of allocating a new one on
      // each clear.
      items = Item.emptyArray();
      extra = WireFormatNano.EMPTY_BYTES;
      key = WireFormatNano.EMPTY_BYTES;
      lists = null;
      host = "";
      info = null;
      enabled = false;
      kind = 0;
      flags = 0;
      path = "";
      caption = "";
      // This default must stay equal to the 180000L constants in writeTo and
      // computeSerializedSize. If they differ, a default value is written or a changed value is
      // skipped, and the reader then falls back to its own clear() value.
      timeoutMillis = 180000L;
      chunk = null;
      length = 0L;
      position = 0L;
      token = WireFormatNano.EMPTY_BYTES;
      mode = 0;
      codes = WireFormatNano.EMPTY_INT_ARRAY;
      note = "";
      stamp = 0L;
      status = null;
      // Discards any fields kept from an earlier parse, so they are no longer written back or
      // compared.
      unknownFieldData = null;
      // A value of -1 marks the size as not yet computed, so the next size request recomputes it
      // instead of reusing a size from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Emits each field that differs from its clear() default, in ascending field number, and then
     * the unknown fields. A field at its default produces no bytes, and the reader recovers it
     * from its own clear().
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (id != 0L) {
        output.writeInt64(1, id);
      }
      if (label != null && !label.equals("")) {
        output.writeString(2, label);
      }
      // Null elements are skipped, so an array that contains nulls writes fewer entries than its
      // length. computeSerializedSize skips the same elements.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item element = items[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      // Byte arrays are compared by content, so any empty array counts as the default only if it
      // has the same content as WireFormatNano.EMPTY_BYTES.
      if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, extra);
      }
      if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, key);
      }
      if (lists != null) {
        output.writeMessage(7, lists);
      }
      if (host != null && !host.equals("")) {
        output.writeString(8, host);
      }
      if (info != null) {
        output.writeMessage(9, info);
      }
      if (enabled != false) {
        output.writeBool(10, enabled);
      }
      if (kind != 0) {
        output.writeInt32(11, kind);
      }
      if (flags != 0) {
        output.writeInt32(12, flags);
      }
      if (path != null && !path.equals("")) {
        output.writeString(13, path);
      }
      if (caption != null && !caption.equals("")) {
        output.writeString(14, caption);
      }
      // This field is an sint64, unlike the other longs, which are int64, so its encoding differs.
      // Any change here must also be made in the size computation and in mergeFrom case 120.
      if (timeoutMillis != 180000L) {
        output.writeSInt64(15, timeoutMillis);
      }
      if (chunk != null) {
        output.writeMessage(16, chunk);
      }
      if (length != 0L) {
        output.writeInt64(17, length);
      }
      if (!Arrays.equals(token, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(18, token);
      }
      if (mode != 0) {
        output.writeInt32(19, mode);
      }
      // Codes are written unpacked, one field-20 tag per element. mergeFrom also accepts the
      // packed form under tag 162.
      if (codes != null && codes.length > 0) {
        for (int i = 0; i < codes.length; i++) {
          output.writeInt32(20, codes[i]);
        }
      }
      if (position != 0L) {
        output.writeInt64(21, position);
      }
      if (stamp != 0L) {
        output.writeInt64(22, stamp);
      }
      if (status != null) {
        output.writeMessage(23, status);
      }
      if (note != null && !note.equals("")) {
        output.writeString(24, note);
      }
      // Appends the unknown fields that storeUnknownField kept during parsing, after all the known
      // ones.
      super.writeTo(output);
    }

    /**
     * Each check mirrors the condition in writeTo, so the total matches the bytes written.
     * Changing one side without the other makes the computed size disagree with the output.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the size of the unknown fields held by the base class.
      int size = super.computeSerializedSize();
      if (id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, id);
      }
      if (label != null && !label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, label);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (!Arrays.equals(extra, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, extra);
      }
      if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(6, key);
      }
      if (lists != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, lists);
      }
      if (host != null && !host.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, host);
      }
      if (info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, info);
      }
      if (enabled != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, enabled);
      }
      if (kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, kind);
      }
      if (flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, flags);
      }
      if (path != null && !path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, path);
      }
      if (caption != null && !caption.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, caption);
      }
      if (timeoutMillis != 180000L) {
        size += CodedOutputByteBufferNano.computeSInt64Size(15, timeoutMillis);
      }
      if (chunk != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, chunk);
      }
      if (length != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, length);
      }
      if (!Arrays.equals(token, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(18, token);
      }
      if (mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, mode);
      }
      if (codes != null && codes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < codes.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
        }
        size += dataSize;
        // Tag 160 (field 20, varint) is at least 128, so it takes two bytes as a varint, hence 2
        // per element. Example: codes {1, 300} gives 1 + 2 data bytes plus 2 * 2 tag bytes, 7 in
        // total.
        size += 2 * codes.length;
      }
      if (position != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(21, position);
      }
      if (stamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(22, stamp);
      }
      if (status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(23, status);
      }
      if (note != null && !note.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, note);
      }
      return size;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input. A tag is field number * 8 + wire
     * type, so 8 is field 1 as a varint and 18 is field 2 as length-delimited. Scalars and strings
     * are replaced by the last occurrence, repeated fields append, and message fields merge into
     * any instance already present.
     */
    @Override
    public Payload mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // The position of default ahead of the other cases does not change which case a tag
          // selects. If storeUnknownField returns false, parsing of this message stops and the
          // fields read so far are kept.
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            id = input.readInt64();
            break;
          }
          case 18: {
            label = input.readString();
            break;
          }
          case 26: {
            // getRepeatedFieldArrayLength counts how many tag-26 entries follow in a row. New
            // items are appended after the existing ones, so repeated merges accumulate.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // Starting at the current length places the new entries after any items already held.
            int i = items == null ? 0 : items.length;
            Item[] newArray = new Item[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            // Example: with 2 items held and 3 consecutive tag-26 entries, newArray has 5 slots.
            // This loop fills slots 2 and 3, calling readTag after each to consume the next
            // repeated tag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Item();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last entry is read without a following readTag, so the outer loop's readTag sees
            // the next tag.
            newArray[i] = new Item();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
          case 34: {
            extra = input.readBytes();
            break;
          }
          case 50: {
            key = input.readBytes();
            break;
          }
          case 58: {
            // An existing Lists is reused, so two field-7 occurrences merge into one object
            // instead of the second replacing the first.
            if (lists == null) {
              lists = new Lists();
            }
            input.readMessage(lists);
            break;
          }
          case 66: {
            host = input.readString();
            break;
          }
          case 74: {
            if (info == null) {
              info = new Info();
            }
            input.readMessage(info);
            break;
          }
          case 80: {
            enabled = input.readBool();
            break;
          }
          case 88: {
            kind = input.readInt32();
            break;
          }
          case 96: {
            flags = input.readInt32();
            break;
          }
          case 106: {
            path = input.readString();
            break;
          }
          case 114: {
            caption = input.readString();
            break;
          }
          case 120: {
            // Tag 120 is field 15 as a varint (15 * 8 + 0), decoded with readSInt64 to match
            // writeSInt64.
            timeoutMillis = input.readSInt64();
            break;
          }
          // Tag 130 is field 16 as length-delimited (16 * 8 + 2). Being above 127, it is two bytes
          // on the wire.
          case 130: {
            if (chunk == null) {
              chunk = new Chunk();
            }
            input.readMessage(chunk);
            break;
          }
          case 136: {
            length = input.readInt64();
            break;
          }
          case 146: {
            token = input.readBytes();
            break;
          }
          case 152: {
            int value = input.readInt32();
            // Only 0, 1 and 2 are stored. Any other value is read and dropped, so mode keeps its
            // previous value and nothing goes to the unknown-field store.
            switch (value) {
              case 0:
              case 1:
              case 2:
                mode = value;
                break;
            }
            break;
          }
          case 160: {
            // Tag 160 is field 20 in unpacked form, with one varint per tag, read the same way as
            // items above.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 160);
            int i = codes == null ? 0 : codes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(codes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            newArray[i] = input.readInt32();
            codes = newArray;
            break;
          }
          // Tag 162 is field 20 in packed form (20 * 8 + 2): one length prefix followed by varints
          // with no tags between them.
          case 162: {
            // This local length hides the Payload field of the same name inside this block. It
            // holds the previous limit returned by pushLimit, not the message's length value.
            int length = input.pushLimit(input.readRawVarint32());
            int pos = input.getPosition();
            int arrayLength = 0;
            // The first pass only counts varints up to the limit, because their byte widths vary
            // and the count cannot come from the length alone.
            while(input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            // Goes back to the start of the packed data so the second pass can decode the same
            // values into the sized array.
            input.rewindToPosition(pos);
            int i = codes == null ? 0 : codes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(codes, 0, newArray, 0, i);
            }
            // This loop runs to the full array length with no readTag, since packed entries share
            // one prefix and carry no tags of their own.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            codes = newArray;
            // Passes back the limit from pushLimit, so parsing continues after the packed block.
            input.popLimit(length);
            break;
          }
          case 168: {
            position = input.readInt64();
            break;
          }
          case 176: {
            stamp = input.readInt64();
            break;
          }
          case 186: {
            if (status == null) {
              status = new Status();
            }
            input.readMessage(status);
            break;
          }
          case 194: {
            note = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Starts from the shallow copy made by super.clone, then gives the clone its own copies of the
     * items array and each Item, the submessages and the codes array.
     */
    @Override
    public Payload clone() {
      Payload clone;
      try {
        clone = super.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      // An empty or null items array is not copied, so the clone keeps the same reference. Since
      // it has no elements, nothing in it can be changed.
      if (items != null && items.length > 0) {
        clone.items = items.clone();
        for (int i = 0; i < items.length; i++) {
          if (items[i] != null) {
            clone.items[i] = items[i].clone();
          }
        }
      }
      
      // Submessages are cloned through their own clone methods, so editing the clone's Info,
      // Lists, Chunk or Status leaves the original's untouched.
      if (info != null) {
        clone.info = info.clone();
      }
      if (lists != null) {
        clone.lists = lists.clone();
      }
      if (chunk != null) {
        clone.chunk = chunk.clone();
      }
      if (codes != null && codes.length > 0) {
        clone.codes = codes.clone();
      }
      if (status != null) {
        clone.status = status.clone();
      }
      // extra, key and token are not copied, so clone and original share those byte arrays.
      // Assigning a new array in one leaves the other alone, but writing into the bytes shows in
      // both.
      return clone;
    }

    /**
     * Compares every field. Unknown data held in unknownFieldData counts as absent when it is null
     * or empty, so those two states are equal.
     */
    @Override
    public boolean equals(Object o) {
      // Same reference means equal without comparing any fields.
      if (o == this) {
        return true;
      }
      if (!(o instanceof Payload)) {
        return false;
      }
      // Fields are compared in a different order from their declaration. The order affects only
      // how soon a mismatch returns false, not the result.
      Payload other = (Payload) o;
      if (id != other.id) {
        return false;
      }
      if (length != other.length) {
        return false;
      }
      if (position != other.position) {
        return false;
      }
      if (label == null) {
        if (other.label != null) {
          return false;
        }
      } else if (!label.equals(other.label)) {
        return false;
      }
      if (kind != other.kind) {
        return false;
      }
      if (flags != other.flags) {
        return false;
      }
      if (enabled != other.enabled) {
        return false;
      }
      // Items are compared element by element through their own equals, not by reference.
      if (!InternalNano.equals(items, other.items)) {
        return false;
      }
      if (!Arrays.equals(extra, other.extra)) {
        return false;
      }
      if (info == null) {
        if (other.info != null) {
          return false;
        }
      } else if (!info.equals(other.info)) {
        return false;
      }
      if (!Arrays.equals(key, other.key)) {
        return false;
      }
      if (host == null) {
        if (other.host != null) {
          return false;
        }
      } else if (!host.equals(other.host)) {
        return false;
      }
      if (path == null) {
        if (other.path != null) {
          return false;
        }
      } else if (!path.equals(other.path)) {
        return false;
      }
      if (lists == null) {
        if (other.lists != null) {
          return false;
        }
      } else if (!lists.equals(other.lists)) {
        return false;
      }
      if (caption == null) {
        if (other.caption != null) {
          return false;
        }
      } else if (!caption.equals(other.caption)) {
        return false;
      }
      // Compared as a plain long, so two messages that both hold the default 180000 are equal even
      // though neither writes it.
      if (timeoutMillis != other.timeoutMillis) {
        return false;
      }
      if (chunk == null) {
        if (other.chunk != null) {
          return false;
        }
      } else if (!chunk.equals(other.chunk)) {
        return false;
      }
      if (!Arrays.equals(token, other.token)) {
        return false;
      }
      if (note == null) {
        if (other.note != null) {
          return false;
        }
      } else if (!note.equals(other.note)) {
        return false;
      }
      if (mode != other.mode) {
        return false;
      }
      if (!InternalNano.equals(codes, other.codes)) {
        return false;
      }
      if (stamp != other.stamp) {
        return false;
      }
      if (status == null) {
        if (other.status != null) {
          return false;
        }
      } else if (!status.equals(other.status)) {
        return false;
      }
      if (unknownFieldData == null || unknownFieldData.isEmpty()) {
        return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
      } else {
        return unknownFieldData.equals(other.unknownFieldData);
      }
    }

    /**
     * Uses the same fields and the same treatment of unknownFieldData as equals, keeping the two
     * consistent. 1231 and 1237 are the values Boolean.hashCode uses.
     */
    @Override
    public int hashCode() {
      // Starts from 17 and folds in each field as 31 * result + value, in the same field order as
      // equals.
      int result = 17;
      // Mixing in the class name gives different message types with equal field values different
      // hashes.
      result = 31 * result + getClass().getName().hashCode();
      // Folds the 64-bit value into 32 bits by XOR of its halves. Example: id = 1L << 32 gives
      // 0x1_0000_0001, which casts to 1.
      result = 31 * result + (int) (id ^ (id >>> 32));
      result = 31 * result + (int) (length ^ (length >>> 32));
      result = 31 * result + (int) (position ^ (position >>> 32));
      result = 31 * result + (label == null ? 0 : label.hashCode());
      result = 31 * result + kind;
      result = 31 * result + flags;
      result = 31 * result + (enabled ? 1231 : 1237);
      result = 31 * result + InternalNano.hashCode(items);
      result = 31 * result + Arrays.hashCode(extra);
      result = 31 * result + (info == null ? 0 : info.hashCode());
      result = 31 * result + Arrays.hashCode(key);
      result = 31 * result + (host == null ? 0 : host.hashCode());
      result = 31 * result + (path == null ? 0 : path.hashCode());
      result = 31 * result + (lists == null ? 0 : lists.hashCode());
      result = 31 * result + (caption == null ? 0 : caption.hashCode());
      result = 31 * result + (int) (timeoutMillis ^ (timeoutMillis >>> 32));
      result = 31 * result + (chunk == null ? 0 : chunk.hashCode());
      result = 31 * result + Arrays.hashCode(token);
      result = 31 * result + (note == null ? 0 : note.hashCode());
      result = 31 * result + mode;
      result = 31 * result + InternalNano.hashCode(codes);
      result = 31 * result + (int) (stamp ^ (stamp >>> 32));
      result = 31 * result + (status == null ? 0 : status.hashCode());
      result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty())
          ? 0 : unknownFieldData.hashCode());
      return result;
    }
  }

  /**
   * Two int fields whose decoder stores only listed values and drops the rest.
   */
  public static final class Status extends ExtendableMessageNano<Status>
      implements Cloneable {
    public int state;
    public int level;

    public Status() {
      clear();
    }

    public Status clear() {
      // state defaults to -1 rather than 0, so 0 is a real value that gets written. Example: state
      // = 0 is emitted as tag 8 plus a one-byte varint 0, two bytes in all.
      state = -1;
      level = 0;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Tests against -1 to match the default set in clear(). computeSerializedSize uses the same
      // test.
      if (state != -1) {
        output.writeInt32(1, state);
      }
      if (level != 0) {
        output.writeInt32(2, level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (state != -1) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, state);
      }
      if (level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, level);
      }
      return size;
    }

    @Override
    public Status mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Same tag loop as Payload.mergeFrom, with fields 1 and 2 as varints (tags 8 and 16).
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int value = input.readInt32();
            // Only -1 through 17 are stored. Other values are read and dropped, leaving state as
            // it was.
            switch (value) {
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
                state = value;
                break;
            }
            break;
          }
          case 16: {
            int value = input.readInt32();
            // Only 0 through 16 and 100 are stored. Other values are read and dropped, leaving
            // level as it was.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 100:
                level = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Both fields are ints, so the shallow copy from super.clone already separates the clone from
     * the original.
     */
    @Override
    public Status clone() {
      Status clone;
      try {
        clone = super.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      return clone;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Status)) {
        return false;
      }
      Status other = (Status) o;
      if (state != other.state) {
        return false;
      }
      if (level != other.level) {
        return false;
      }
      // A null and an empty unknown-field store count as equal, the same rule Payload uses.
      if (unknownFieldData == null || unknownFieldData.isEmpty()) {
        return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
      } else {
        return unknownFieldData.equals(other.unknownFieldData);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      // Adds the ints directly. The -1 default of state still gives a defined contribution.
      result = 31 * result + state;
      result = 31 * result + level;
      result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty())
          ? 0 : unknownFieldData.hashCode());
      return result;
    }
  }

  /**
   * Holds one byte array, a repeated list of byte arrays, a flag and a name, as fields 1 to 4.
   */
  public static final class Chunk extends ExtendableMessageNano<Chunk>
      implements Cloneable {
    public byte[] data;
    public byte[][] parts;
    public boolean flag;
    public String name;

    public Chunk() {
      clear();
    }

    public Chunk clear() {
      data = WireFormatNano.EMPTY_BYTES;
      // Uses the shared empty array of byte arrays as the default for the repeated field.
      parts = WireFormatNano.EMPTY_BYTES_ARRAY;
      flag = false;
      name = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, data);
      }
      // Each non-null element becomes its own field-2 entry. Null elements are skipped here and in
      // the size count.
      if (parts != null && parts.length > 0) {
        for (int i = 0; i < parts.length; i++) {
          byte[] element = parts[i];
          if (element != null) {
            output.writeBytes(2, element);
          }
        }
      }
      if (flag != false) {
        output.writeBool(3, flag);
      }
      if (name != null && !name.equals("")) {
        output.writeString(4, name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, data);
      }
      // Tag 18 is below 128, so each entry costs one tag byte. Example: parts {a 3-byte array,
      // null} gives 1 length byte + 3 data bytes + 1 tag byte, 5 in total. The null is not
      // counted.
      if (parts != null && parts.length > 0) {
        int dataSize = 0;
        int elements = 0;
        for (int i = 0; i < parts.length; i++) {
          byte[] element = parts[i];
          if (element != null) {
            elements++;
            dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * elements;
      }
      if (flag != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, flag);
      }
      if (name != null && !name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, name);
      }
      return size;
    }

    @Override
    public Chunk mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            data = input.readBytes();
            break;
          }
          case 18: {
            // Appends the run of consecutive tag-18 entries after any parts already held, one
            // readBytes per entry.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = parts == null ? 0 : parts.length;
            byte[][] newArray = new byte[i + arrayLength][];
            if (i != 0) {
              System.arraycopy(parts, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readBytes();
              input.readTag();
            }
            newArray[i] = input.readBytes();
            parts = newArray;
            break;
          }
          case 24: {
            flag = input.readBool();
            break;
          }
          case 34: {
            name = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Only the outer parts array is copied, so clone and original share each inner byte array and
     * the data array.
     */
    @Override
    public Chunk clone() {
      Chunk clone;
      try {
        clone = super.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      // Skipped when parts is empty or null, leaving the clone with the same reference.
      if (parts != null && parts.length > 0) {
        clone.parts = parts.clone();
      }
      return clone;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Chunk)) {
        return false;
      }
      Chunk other = (Chunk) o;
      if (!Arrays.equals(data, other.data)) {
        return false;
      }
      if (name == null) {
        if (other.name != null) {
          return false;
        }
      } else if (!name.equals(other.name)) {
        return false;
      }
      // The parts arrays are compared through InternalNano.equals rather than by reference.
      if (!InternalNano.equals(parts, other.parts)) {
        return false;
      }
      if (flag != other.flag) {
        return false;
      }
      if (unknownFieldData == null || unknownFieldData.isEmpty()) {
        return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
      } else {
        return unknownFieldData.equals(other.unknownFieldData);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + Arrays.hashCode(data);
      result = 31 * result + (name == null ? 0 : name.hashCode());
      result = 31 * result + InternalNano.hashCode(parts);
      // 1231 and 1237 stand for true and false here as they do in Payload.hashCode.
      result = 31 * result + (flag ? 1231 : 1237);
      result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty())
          ? 0 : unknownFieldData.hashCode());
      return result;
    }
  }

  /**
   * Five repeated fields numbered 1 to 5. writeTo always emits them unpacked with one-byte tags,
   * while mergeFrom accepts both packed and unpacked forms for the numeric ones.
   */
  public static final class Lists extends ExtendableMessageNano<Lists>
      implements Cloneable {
    public String[] names;
    public String[] tags;
    public int[] ids;
    public long[] times;
    public long[] sizes;

    public Lists() {
      clear();
    }

    public Lists clear() {
      names = WireFormatNano.EMPTY_STRING_ARRAY;
      tags = WireFormatNano.EMPTY_STRING_ARRAY;
      ids = WireFormatNano.EMPTY_INT_ARRAY;
      times = WireFormatNano.EMPTY_LONG_ARRAY;
      sizes = WireFormatNano.EMPTY_LONG_ARRAY;
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Null names are skipped, and the size count skips the same entries.
      if (names != null && names.length > 0) {
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          String element = tags[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      // Every int gets its own tag 24 entry. No packed form is written, although tag 26 is
      // accepted when reading.
      if (ids != null && ids.length > 0) {
        for (int i = 0; i < ids.length; i++) {
          output.writeInt32(3, ids[i]);
        }
      }
      if (times != null && times.length > 0) {
        for (int i = 0; i < times.length; i++) {
          output.writeInt64(4, times[i]);
        }
      }
      if (sizes != null && sizes.length > 0) {
        for (int i = 0; i < sizes.length; i++) {
          output.writeInt64(5, sizes[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (names != null && names.length > 0) {
        int dataSize = 0;
        int elements = 0;
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          if (element != null) {
            elements++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tag 10 fits in one byte, so each non-null name adds one tag byte. Nulls were not counted
        // in elements, which keeps this equal to what writeTo emits.
        size += 1 * elements;
      }
      if (tags != null && tags.length > 0) {
        int dataSize = 0;
        int elements = 0;
        for (int i = 0; i < tags.length; i++) {
          String element = tags[i];
          if (element != null) {
            elements++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * elements;
      }
      if (ids != null && ids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < ids.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(ids[i]);
        }
        size += dataSize;
        // Primitive ints cannot be null, so every element is written and costs one tag byte.
        size += 1 * ids.length;
      }
      if (times != null && times.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < times.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(times[i]);
        }
        size += dataSize;
        size += 1 * times.length;
      }
      if (sizes != null && sizes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < sizes.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(sizes[i]);
        }
        size += dataSize;
        size += 1 * sizes.length;
      }
      return size;
    }

    @Override
    public Lists mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Tag 10 is names, field 1 as length-delimited. Each string entry has its own tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = names == null ? 0 : names.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(names, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            names = newArray;
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = tags == null ? 0 : tags.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tags, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            tags = newArray;
            break;
          }
          case 24: {
            // Tag 24 is unpacked ids, one varint per tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
            int i = ids == null ? 0 : ids.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(ids, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            newArray[i] = input.readInt32();
            ids = newArray;
            break;
          }
          // Tag 26 is packed ids (3 * 8 + 2). In this message that number means packed ids, while
          // in Payload the same tag is items, because numbering is per message.
          case 26: {
            // The local length holds the limit in force before pushLimit. popLimit restores it
            // after the block.
            int length = input.pushLimit(input.readRawVarint32());
            int pos = input.getPosition();
            int arrayLength = 0;
            while(input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(pos);
            int i = ids == null ? 0 : ids.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(ids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            ids = newArray;
            input.popLimit(length);
            break;
          }
          case 32: {
            // Tag 32 is unpacked times, with each readInt64 followed by readTag except for the
            // last entry.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
            int i = times == null ? 0 : times.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(times, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            times = newArray;
            break;
          }
          // Packed times (field 4). It uses the same readInt64 as the unpacked case 32, so
          // both forms decode alike.
          case 34: {
            int length = input.pushLimit(input.readRawVarint32());
            int pos = input.getPosition();
            int arrayLength = 0;
            while(input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(pos);
            int i = times == null ? 0 : times.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(times, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            times = newArray;
            input.popLimit(length);
            break;
          }
          case 40: {
            // Tag 40 is unpacked sizes. Tag 42 below is the packed form of the same field.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
            int i = sizes == null ? 0 : sizes.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(sizes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            sizes = newArray;
            break;
          }
          case 42: {
            // Counts the int64 varints up to the limit, rewinds, then decodes them into the
            // enlarged array, as the packed ids case does.
            int length = input.pushLimit(input.readRawVarint32());
            int pos = input.getPosition();
            int arrayLength = 0;
            while(input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(pos);
            int i = sizes == null ? 0 : sizes.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(sizes, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            sizes = newArray;
            input.popLimit(length);
            break;
          }
        }
      }
    }

    /**
     * Copies every non-empty array. The String elements stay shared, but Strings cannot be
     * changed, so the copied arrays already separate clone from original.
     */
    @Override
    public Lists clone() {
      Lists clone;
      try {
        clone = super.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      if (names != null && names.length > 0) {
        clone.names = names.clone();
      }
      if (tags != null && tags.length > 0) {
        clone.tags = tags.clone();
      }
      if (ids != null && ids.length > 0) {
        clone.ids = ids.clone();
      }
      if (times != null && times.length > 0) {
        clone.times = times.clone();
      }
      if (sizes != null && sizes.length > 0) {
        clone.sizes = sizes.clone();
      }
      return clone;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Lists)) {
        return false;
      }
      Lists other = (Lists) o;
      // All five arrays are compared with InternalNano.equals, which covers both String and
      // primitive arrays.
      if (!InternalNano.equals(names, other.names)) {
        return false;
      }
      if (!InternalNano.equals(tags, other.tags)) {
        return false;
      }
      if (!InternalNano.equals(ids, other.ids)) {
        return false;
      }
      if (!InternalNano.equals(times, other.times)) {
        return false;
      }
      if (!InternalNano.equals(sizes, other.sizes)) {
        return false;
      }
      if (unknownFieldData == null || unknownFieldData.isEmpty()) {
        return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
      } else {
        return unknownFieldData.equals(other.unknownFieldData);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + InternalNano.hashCode(names);
      result = 31 * result + InternalNano.hashCode(tags);
      result = 31 * result + InternalNano.hashCode(ids);
      result = 31 * result + InternalNano.hashCode(times);
      result = 31 * result + InternalNano.hashCode(sizes);
      result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty())
          ? 0 : unknownFieldData.hashCode());
      return result;
    }
  }

  /**
   * A key and value string pair, used as the repeated field 3 of Payload.
   */
  public static final class Item extends ExtendableMessageNano<Item>
      implements Cloneable {
    /**
     * volatile ensures that a thread which sees a non-null value also sees the finished array.
     */
    private static volatile Item[] cachedEmpty;
    public String key;
    public String value;

    /**
     * Returns one shared zero-length array, created on first use. Every caller gets the same
     * instance.
     */
    public static Item[] emptyArray() {
      if (cachedEmpty == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Item[0];
          }
        }
      }
      return cachedEmpty;
    }

    public Item() {
      clear();
    }

    /**
     * Empty strings are the defaults that writeTo skips, so a cleared Item writes no bytes.
     */
    public Item clear() {
      key = "";
      value = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Null and empty strings are both treated as absent and produce no field.
      if (key != null && !key.equals("")) {
        output.writeString(1, key);
      }
      if (value != null && !value.equals("")) {
        output.writeString(2, value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (key != null && !key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, key);
      }
      if (value != null && !value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, value);
      }
      return size;
    }

    @Override
    public Item mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Field 1 (tag 10) and field 2 (tag 18) are both length-delimited strings. A repeated
      // occurrence replaces the earlier value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            key = input.readString();
            break;
          }
          case 18: {
            value = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Only String fields, which cannot be changed, so the shallow copy is a full separate Item.
     */
    @Override
    public Item clone() {
      Item clone;
      try {
        clone = super.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      return clone;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Item)) {
        return false;
      }
      Item other = (Item) o;
      // Null and empty string differ here, although writeTo writes neither of them.
      if (key == null) {
        if (other.key != null) {
          return false;
        }
      } else if (!key.equals(other.key)) {
        return false;
      }
      if (value == null) {
        if (other.value != null) {
          return false;
        }
      } else if (!value.equals(other.value)) {
        return false;
      }
      if (unknownFieldData == null || unknownFieldData.isEmpty()) {
        return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
      } else {
        return unknownFieldData.equals(other.unknownFieldData);
      }
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      // Null strings add 0, matching how equals treats two nulls as equal.
      result = 31 * result + (key == null ? 0 : key.hashCode());
      result = 31 * result + (value == null ? 0 : value.hashCode());
      result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty())
          ? 0 : unknownFieldData.hashCode());
      return result;
    }
  }

  /**
   * An int code with two strings, as fields 1 to 3. It serves as field 9 of Payload.
   */
  public static final class Info extends ExtendableMessageNano<Info>
      implements Cloneable {
    public int code;
    public String title;
    public String text;

    public Info() {
      clear();
    }

    public Info clear() {
      code = 0;
      title = "";
      text = "";
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // A code of 0 is the default and is not written, so after a round trip it reads back as 0
      // from clear().
      if (code != 0) {
        output.writeInt32(1, code);
      }
      if (title != null && !title.equals("")) {
        output.writeString(2, title);
      }
      if (text != null && !text.equals("")) {
        output.writeString(3, text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, code);
      }
      if (title != null && !title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, title);
      }
      if (text != null && !text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, text);
      }
      return size;
    }

    @Override
    public Info mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 8, 18 and 26 are fields 1 to 3. The code is stored whatever its value, unlike the
          // filtered ints in Status.
          case 8: {
            code = input.readInt32();
            break;
          }
          case 18: {
            title = input.readString();
            break;
          }
          case 26: {
            text = input.readString();
            break;
          }
        }
      }
    }

    /**
     * The shallow copy already separates clone from original, since the fields are an int and
     * Strings that cannot be changed.
     */
    @Override
    public Info clone() {
      Info clone;
      try {
        clone = super.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
      return clone;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Info)) {
        return false;
      }
      Info other = (Info) o;
      if (code != other.code) {
        return false;
      }
      if (title == null) {
        if (other.title != null) {
          return false;
        }
      } else if (!title.equals(other.title)) {
        return false;
      }
      if (text == null) {
        if (other.text != null) {
          return false;
        }
      } else if (!text.equals(other.text)) {
        return false;
      }
      // A null and an empty unknown-field store count as equal, so a parsed Info with no unknown
      // fields equals a new one.
      if (unknownFieldData == null || unknownFieldData.isEmpty()) {
        return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
      } else {
        return unknownFieldData.equals(other.unknownFieldData);
      }
    }

    @Override
    public int hashCode() {
      // Uses the same 17 and 31 scheme and the same fields as equals, so equal Info objects hash
      // alike.
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + code;
      result = 31 * result + (title == null ? 0 : title.hashCode());
      result = 31 * result + (text == null ? 0 : text.hashCode());
      result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty())
          ? 0 : unknownFieldData.hashCode());
      return result;
    }
  }
}
