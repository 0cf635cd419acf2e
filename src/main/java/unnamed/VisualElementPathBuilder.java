/*
 * Collects elements lazily into an ImmutableList2 builder and produces a VisualElementPath. build
 * uses that builder if anything was added and an empty list otherwise.
 */
package unnamed;

import java.util.List;

public final class VisualElementPathBuilder {
    private ImmutableListBuilder elementsBuilder;
    private ImmutableList2 elements;

    protected final ImmutableListBuilder<VisualElement> getElementsBuilder() {
        if (elementsBuilder == null) {
            elementsBuilder = ImmutableList2.builder();
        }
        return elementsBuilder;
    }

    /**
     * With no addAll call the path gets ImmutableList2.of(), which logVisualElements rejects
     * because it needs at least one element.
     */
    public final VisualElementPath build() {
        if (elementsBuilder != null) {
            elements = elementsBuilder.build();
        }
        else if (elements == null) {
            elements = ImmutableList2.of();
        }
        return new VisualElementPath(elements);
    }

    public final void addAll(List<VisualElement> elements) {
        getElementsBuilder().addAll(elements);
    }
}
