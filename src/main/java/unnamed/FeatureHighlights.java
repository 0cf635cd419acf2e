/*
 * Declares five feature-highlight items as constants, each built once in the static block below.
 * Each item names a target view id, header and body string resources, its own preference key
 * string and a highlight threshold count. The thresholds are 1 for new project and comments, 3 for
 * new collection and inspect info, and 4 for diff. The keys are plain strings, so the five items
 * stay distinct only while these literals differ.
 */
package unnamed;

public final class FeatureHighlights {

    public static final FeatureHighlightItem NEW_PROJECT;

    public static final FeatureHighlightItem NEW_COLLECTION;

    public static final FeatureHighlightItem SHOW_COMMENTS;

    public static final FeatureHighlightItem SHOW_DIFF;

    /**
     * Its target is action_properties, and its key and strings describe inspect info.
     */
    public static final FeatureHighlightItem SHOW_INS;

    static {
        // Each builder is used for exactly one item. All setters run before build, and the
        // constant is assigned exactly once in this block.
        FeatureHighlightItemBuilder builder = FeatureHighlightItem.builder();
        builder.setTargetView(R.id.action_select);
        builder.setHeader(R.string.feature_highlight_new_project_header);
        builder.setBody(R.string.feature_highlight_new_project_body);
        // The key is written straight to a field rather than through a setter like the other
        // properties.
        builder.preferenceKey = "com.google.android.apps.improv.featurehighlight.newProject";
        builder.setHighlightThresholdCount(1);
        NEW_PROJECT = builder.build();
        FeatureHighlightItemBuilder builder2 = FeatureHighlightItem.builder();
        builder2.setTargetView(R.id.action_add);
        builder2.setHeader(R.string.feature_highlight_new_collection_header);
        builder2.setBody(R.string.feature_highlight_new_collection_body);
        builder2.preferenceKey = "com.google.android.apps.improv.featurehighlight.newCollection";
        builder2.setHighlightThresholdCount(3);
        NEW_COLLECTION = builder2.build();
        FeatureHighlightItemBuilder builder3 = FeatureHighlightItem.builder();
        builder3.setTargetView(R.id.action_scout);
        builder3.setHeader(R.string.feature_highlight_comments_header);
        builder3.setBody(R.string.feature_highlight_comments_body);
        builder3.preferenceKey = "com.google.android.apps.improv.featurehighlight.showComments";
        builder3.setHighlightThresholdCount(1);
        SHOW_COMMENTS = builder3.build();
        FeatureHighlightItemBuilder builder4 = FeatureHighlightItem.builder();
        builder4.setTargetView(R.id.action_compare_versions);
        builder4.setHeader(R.string.feature_highlight_compare_header);
        builder4.setBody(R.string.feature_highlight_compare_body);
        builder4.preferenceKey = "com.google.android.apps.improv.featurehighlight.showDiff";
        builder4.setHighlightThresholdCount(4);
        SHOW_DIFF = builder4.build();
        FeatureHighlightItemBuilder builder5 = FeatureHighlightItem.builder();
        builder5.setTargetView(R.id.action_properties);
        builder5.setHeader(R.string.feature_highlight_inspect_header);
        builder5.setBody(R.string.feature_highlight_inspect_body);
        builder5.preferenceKey = "com.google.android.apps.improv.featurehighlight.showInspectInfo";
        builder5.setHighlightThresholdCount(3);
        SHOW_INS = builder5.build();
    }
}
