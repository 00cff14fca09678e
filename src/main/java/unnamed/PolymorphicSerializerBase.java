/*
 * Lookup contract: a deserializer is found from a class name given with the decoder, a serializer
 * from the runtime value being written; either lookup can give null.
 */
package unnamed;

/**
 * Serializer of a base class whose values are of registered subclasses; finds the serializer of
 * each subclass, or null when none is registered.
 */
public interface PolymorphicSerializerBase {
    KClassRef getBaseClass();

    DeserializationStrategy findPolymorphicDeserializer(CompositeDecoder decoder, String className);

    SerializationStrategy findPolymorphicSerializer(ValueWriter encoder, Object value);
}
