/*
 * Lazily splits each ranked result into results holding a single item. Each source result gives
 * one result per in-app target, when notifyInApp is set, and one per field. The targets and fields
 * are queued per source result, and targets are emitted before fields. Every emitted result copies
 * the current source result, with field and target matches narrowed to entries whose container the
 * item contains. A source result with neither fields nor targets produces nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

final class ResultFieldIterator extends AbstractIterator {
    private static final UnknownContainerPredicate UNKNOWN_CONTAINER_FILTER = new UnknownContainerPredicate();
    /**
     * Copied from the config at construction; it decides both whether targets are queued and
     * whether emitted field results have their targets cleared.
     */
    private final boolean notifyInApp;
    private final ConfigParcelable options;
    /**
     * Source result whose queued items are being emitted; every emitted copy is built from it.
     */
    private RankedResult current;
    private Queue pendingFields;
    private Queue pendingTargets;
    private final Iterator<RankedResult> source;

    public ResultFieldIterator(ParcelableRef config, ConfigParcelable options, Iterator<RankedResult> source) {
        this.current = null;
        this.pendingFields = new LinkedList();
        this.pendingTargets = new LinkedList();
        this.notifyInApp = config.notifyInApp;
        this.options = options;
        this.source = source;
    }

    @Override
    protected final Object computeNext() {
        ChainedIterable fieldChain;
        ChainedIterable targetChain;
        RankedResult result;

        // Pulls the next source result only when both queues are empty, so results with no items
        // are skipped silently.
        while (true) {
            if (!this.pendingFields.isEmpty()) {
                break;
            }
            if (!this.pendingTargets.isEmpty()) {
                break;
            }
            boolean hasNext = this.source.hasNext();
            if (hasNext) {
                // Fresh queues are assigned rather than reusing the old ones.
                LinkedList freshFields = new LinkedList();
                this.pendingFields = freshFields;
                LinkedList freshTargets = new LinkedList();
                this.pendingTargets = freshTargets;

                Object nextResult = this.source.next();
                RankedResult resultCast = (RankedResult) nextResult;
                this.current = resultCast;
                boolean notify = this.notifyInApp;
                if (notify) {
                    freshTargets.addAll(resultCast.getTargets());
                }

                freshFields.addAll(this.current.getFields());

                continue;
            }

            endOfData();
            return null;
        }

        // Targets drain first. Example: fields f1 and f2 and target t1 with notifyInApp set yield
        // t1, then f1, then f2.
        boolean targetsEmpty = this.pendingTargets.isEmpty();
        if (targetsEmpty) {
            // Field branch
            int size = this.pendingFields.size();
            boolean hasFields = size > 0;
            // Always holds, because the loop exits only when one queue is non-empty and the target
            // queue is empty here.
            ActivityUtils.checkArgument(hasFields, "No fields were found to process.");

            Object fieldObj = this.pendingFields.poll();
            ResultItem field = (ResultItem) fieldObj;

            ChainedIterable fc = ChainedIterable.from(this.current.queryContext);
            ContainerMatchPredicate fcPred = new ContainerMatchPredicate(field.containers);
            fieldChain = fc.filter(fcPred);

            ChainedIterable tc = ChainedIterable.from(this.current.getTargetMatches());
            ContainerMatchPredicate tcPred = new ContainerMatchPredicate(field.containers);
            targetChain = tc.filter(tcPred);

            // If the field's name equals a descriptor name from the account options, matches are
            // further limited to entries passing UnknownContainerPredicate; the scan stops at the
            // first match.
            List options = this.options.fields;
            int count = options.size();
            int i = 0;
            while (i < count) {
                Object optionObj = options.get(i);
                FieldDescriptor descriptor = (FieldDescriptor) optionObj;
                String fieldName = descriptor.name();
                String targetName = field.name;
                boolean nameMatch = fieldName.equals(targetName);
                i = i + 1;
                if (nameMatch) {
                    UnknownContainerPredicate unknownPred = UNKNOWN_CONTAINER_FILTER;
                    ChainedIterable ufc = fieldChain.filter(unknownPred);
                    fieldChain = ufc;
                    ChainedIterable utc = targetChain.filter(unknownPred);
                    targetChain = utc;
                    break;
                }
            }

            RankedResultBuilder builder = RankedResultBuilder.newBuilder();
            builder.copyFrom(this.current);

            ImmutableList2 fieldList = ImmutableList2.of(field);
            builder.fields = fieldList;

            builder.fieldMatches = fieldChain.toList();

            builder.targetMatches = targetChain.toList();

            boolean notifyInApp = this.notifyInApp;
            // With notifyInApp the targets are emitted as results of their own, so field results
            // get an empty target list; without it they keep the source's targets.
            if (notifyInApp) {
                ImmutableList2 empties = ImmutableList2.empty();
                builder.targets = empties;
            }

            result = builder.build();
            return result;
        }

        // Target branch
        int size = this.pendingTargets.size();
        // Reached only with a non-empty target queue, so this check always holds.
        boolean hasTargets = size > 0;
        ActivityUtils.checkArgument(hasTargets, "No inAppNotificationTargets were found to process.");

        Object targetObj = this.pendingTargets.poll();
        ParcelableNote target = (ParcelableNote) targetObj;

        ChainedIterable fc = ChainedIterable.from(this.current.queryContext);
        ContainerLookup pnList = target.containers;
        ContainerMatchPredicate fcPred = new ContainerMatchPredicate(pnList);
        fieldChain = fc.filter(fcPred);

        ChainedIterable tc = ChainedIterable.from(this.current.getTargetMatches());
        ContainerLookup pnList2 = target.containers;
        ContainerMatchPredicate tcPred = new ContainerMatchPredicate(pnList2);
        targetChain = tc.filter(tcPred);

        // A target result has no fields and exactly this one target; no name-based container
        // filter is applied.
        RankedResultBuilder builder = RankedResultBuilder.newBuilder();
        builder.copyFrom(this.current);

        builder.fieldMatches = fieldChain.toList();

        builder.targetMatches = targetChain.toList();

        ImmutableList2 empties = ImmutableList2.empty();
        builder.fields = empties;

        ImmutableList2 targetList = ImmutableList2.of(target);
        builder.targets = targetList;

        result = builder.build();
        return result;
    }
}
