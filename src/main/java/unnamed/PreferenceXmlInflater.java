/*
 * Turns an XML pull parser into a tree of Preference objects. inflate skips to the first start tag
 * and makes the root from it. inflateChildren then walks the nested start tags depth-first: each
 * child is made by create and added to its parent before its own children are read. create fills
 * the shared constructorArgs array and tries candidate class names in order. Parser and I/O
 * failures come out as IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds a preference hierarchy from XML: each tag names a Preference class, in full or relative
 * to one of the default packages, made with its (Context, AttributeSet) constructor.
 */
public final class PreferenceXmlInflater {
    /** Inflation options; none are defined, so this stays 0. */
    public static int flags;

    private PreferenceXmlInflater() {}

    public static Preference inflate(XmlResourceParser parser, Context context, Object[] constructorArgs,
            PreferenceScreenManager manager, String[] defaultPackages) {
        try {
            int type;
            // The empty loop body skips prolog events such as comments and whitespace, stopping at
            // the first start tag or at the end of the document.
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            // A document with no element at all reaches END_DOCUMENT and is rejected here.
            if (type != XmlPullParser.START_TAG) {
                throw new IllegalArgumentException("No start tag found");
            }
            // One AttributeSet view of the parser serves every element and shows the tag the
            // parser is on now, so each create must run while the parser sits at that element's
            // start tag.
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Preference root = create(parser.getName(), context, attrs, constructorArgs, defaultPackages);
            inflateChildren(parser, context, attrs, root, constructorArgs, defaultPackages);
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Could not inflate preferences", e);
        }
    }

    private static void inflateChildren(XmlPullParser parser, Context context, AttributeSet attrs,
            Preference parent, Object[] constructorArgs, String[] defaultPackages)
            throws XmlPullParserException, IOException {
        // The loop ends at the END_TAG back at the parent's depth. For example, with the parent at
        // depth 1, closing tags at depth 2 or deeper keep it going, and the parent's own closing
        // tag stops it.
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            // Each child is added to its parent cast to PreferenceScreen, so any element that
            // contains other elements must inflate to a PreferenceScreen or the cast throws
            // ClassCastException.
            Preference child = create(parser.getName(), context, attrs, constructorArgs, defaultPackages);
            ((PreferenceScreen) parent).addPreference(child);
            // Recursing right after the add consumes the child's whole subtree, so this loop
            // resumes at the child's next sibling.
            inflateChildren(parser, context, attrs, child, constructorArgs, defaultPackages);
        }
    }

    private static Preference create(String name, Context context, AttributeSet attrs,
            Object[] constructorArgs, String[] defaultPackages) {
        // The caller's array is overwritten in place and passed straight to newInstance, so it
        // must hold exactly these two slots.
        constructorArgs[0] = context;
        constructorArgs[1] = attrs;
        // A dotted name is tried once as given, with an empty prefix. A plain name is appended to
        // each default package string in order, so those strings must end with a dot, and the
        // first class found wins.
        String[] candidates = name.indexOf('.') >= 0 ? new String[] {""} : defaultPackages;
        for (String prefix : candidates) {
            try {
                return (Preference) Class.forName(prefix + name, true, context.getClassLoader())
                        .getConstructor(Context.class, AttributeSet.class).newInstance(constructorArgs);
            } catch (ClassNotFoundException e) {
                // Try the next default package.
            } catch (ReflectiveOperationException e) {
                // A class that exists but lacks a public (Context, AttributeSet) constructor, or
                // whose constructor throws, ends the search instead of moving on to the next
                // package.
                throw new IllegalArgumentException("Could not make preference " + name, e);
            }
        }
        // Reached when no candidate class exists, which includes an empty defaultPackages array
        // for a plain name.
        throw new IllegalArgumentException("Unknown preference " + name);
    }
}
