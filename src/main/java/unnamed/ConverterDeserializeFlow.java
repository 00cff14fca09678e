/*
 * A sequence adapter. Each next call pulls the next converter from upstream and runs its
 * deserialize on the same charset, type info and body, so nothing is converted until the sequence
 * is iterated and only as far as it is iterated.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Lazily maps each converter of the upstream sequence to its attempt at reading the body.
 */
public final class ConverterDeserializeFlow implements SequenceSource {
    public final SequenceSource converters;
    public final Charset charset;
    public final TypeInfo typeInfo;
    public final ByteReadChannel body;

    /**
     * The last parameter is ignored.
     */
    public ConverterDeserializeFlow(SequenceSource converters, Charset charset, TypeInfo typeInfo, ByteReadChannel body, int unused) {
        this.converters = converters;
        this.charset = charset;
        this.typeInfo = typeInfo;
        this.body = body;
    }

    @Override
    public final Iterator iterator() {
        Iterator upstream = converters.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return upstream.hasNext();
            }

            @Override
            public Object next() {
                // Each upstream element must be a ContentConverter, or the cast throws; an element
                // is null where its converter cannot read the body.
                return ((ContentConverter) upstream.next()).deserialize(charset, typeInfo, body);
            }
        };
    }
}
