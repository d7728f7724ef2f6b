/*
 * Helpers that build values from other values.
 */
package org.fenvalio;

public final class Values
{
    private Values()
    {
    }

    /**
     * Returns a value that reads and writes the source through the converter; its listeners get
     * the source's events, converted.
     */
    public static <S, T> Value<T> convert(final Value<S> source, final BiDiConverter<S, T> converter)
    {
        return new Value<T>()
        {
            @Override
            public T get()
            {
                return converter.sourceToTarget(source.get());
            }

            @Override
            public void set(T content)
            {
                source.set(converter.targetToSource(content));
            }

            @Override
            public void addValueListener(final ValueListener<T> listener)
            {
                source.addValueListener(new ValueListener<S>()
                {
                    @Override
                    public void contentChanged(ValueEvent<S> valueEvent)
                    {
                        listener.contentChanged(new ValueEvent<>(converter.sourceToTarget(valueEvent.oldContent()),
                                converter.sourceToTarget(valueEvent.newContent())));
                    }
                });
            }
        };
    }
}
