/*
 * Declares the writing side of an encoder: one method per primitive type, string and null,
 * writeValue for a value with its serialization strategy, and begin calls that return a composite
 * writer for objects or another writer for arrays.
 */
package unnamed;

public interface ValueWriter {
    EncoderContext getEncoder();

    CompositeWriter beginObject(TypeDescriptor descriptor);

    void writeNull();

    void writeValue(SerializationStrategy serializer, Object obj);

    void writeDouble(double d);

    void writeShort(short s);

    void writeByte(byte b);

    void writeBoolean(boolean z);

    ValueWriter beginArray(TypeDescriptor descriptor);

    void writeFloat(float f);

    void writeChar(char c);

    void writeField(TypeDescriptor descriptor, int index);

    void writeInt(int value);

    void writeLong(long value);

    void writeString(String s);
}
