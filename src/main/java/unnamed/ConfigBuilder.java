/*
 * Fluent builder contract in which each setter is declared to return a ConfigBuilder so calls can
 * be chained; build() turns the accumulated settings into a BuildResult.
 */
package unnamed;

import java.util.List;

public interface ConfigBuilder {
    ConfigBuilder setHandler(ItemHandler handler);

    ConfigBuilder setItems(List items);

    ConfigBuilder setOffset(int offset);

    ConfigBuilder setFormatter(ValueFormatter formatter);

    ConfigBuilder setCallback(DrawCallback onDrawCallback);

    ConfigBuilder setClassId(DeclarationName name);

    ConfigBuilder setLimit(int limit);

    ConfigBuilder setListener(FlingOption option);

    ConfigBuilder enableCache();

    ConfigBuilder disableCache();

    BuildResult build();

    ConfigBuilder clear();

    ConfigBuilder setConfig(BuilderConfig configSet);

    ConfigBuilder clearFilters();

    ConfigBuilder reset();

    ConfigBuilder prepare();

    ConfigBuilder finish();
}
