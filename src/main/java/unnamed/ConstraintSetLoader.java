/*
 * Reads a constraint-set XML resource into a map of ConstraintData keyed by view id. load walks
 * the parser's events. For each start tag it resolves the tag's attributes against the
 * ConstraintAttrs.CONSTRAINT_SET styleable and turns each attribute index into a case code through
 * ATTR_MAP. The switch then copies the typed value into the matching ConstraintData field.
 * Elements named Guideline are flagged, and each element's data is stored under its viewId. The
 * map is never cleared, so it builds up across calls to load on the same instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.Xml;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConstraintSetLoader {
    /**
     * Turns the XML visibility index 0, 1 or 2 into 0, 4 or 8, the values of View.VISIBLE,
     * View.INVISIBLE and View.GONE.
     */
    private static final int[] VISIBILITY_MODES;
    /**
     * Maps a styleable attribute index, as returned by TypedArray.getIndex, to the case code that
     * the switch in load handles. An index that is not present reads back as 0, which no case
     * matches, so it falls to the Unknown attribute warning.
     */
    private static final SparseIntArray ATTR_MAP;
    /**
     * Filled by load. Each key is the element's parsed viewId, which keeps ConstraintData's own
     * initial value when the element has no id attribute.
     */
    public final HashMap<Integer, ConstraintData> constraints;

    static {
        VISIBILITY_MODES = new int[]{0, 4, 8};
        ATTR_MAP = new SparseIntArray();
        // Read only so that the attribute class is initialized before the table is filled.
        final int[] attrs = ConstraintAttrs.ATTRS;
        // Each append pairs an attribute index with a case code. SparseIntArray.append is fastest
        // for ascending keys but still places out-of-order keys correctly. Changing a pair sends
        // that attribute to a different field or to one of the warning branches.
        ConstraintSetLoader.ATTR_MAP.append(80, 25);
        ConstraintSetLoader.ATTR_MAP.append(81, 26);
        ConstraintSetLoader.ATTR_MAP.append(83, 29);
        ConstraintSetLoader.ATTR_MAP.append(84, 30);
        ConstraintSetLoader.ATTR_MAP.append(90, 36);
        ConstraintSetLoader.ATTR_MAP.append(89, 35);
        ConstraintSetLoader.ATTR_MAP.append(62, 4);
        ConstraintSetLoader.ATTR_MAP.append(61, 3);
        ConstraintSetLoader.ATTR_MAP.append(59, 1);
        ConstraintSetLoader.ATTR_MAP.append(98, 6);
        ConstraintSetLoader.ATTR_MAP.append(99, 7);
        ConstraintSetLoader.ATTR_MAP.append(69, 17);
        ConstraintSetLoader.ATTR_MAP.append(70, 18);
        ConstraintSetLoader.ATTR_MAP.append(71, 19);
        ConstraintSetLoader.ATTR_MAP.append(0, 27);
        ConstraintSetLoader.ATTR_MAP.append(85, 32);
        ConstraintSetLoader.ATTR_MAP.append(86, 33);
        ConstraintSetLoader.ATTR_MAP.append(68, 10);
        ConstraintSetLoader.ATTR_MAP.append(67, 9);
        ConstraintSetLoader.ATTR_MAP.append(102, 13);
        ConstraintSetLoader.ATTR_MAP.append(105, 16);
        ConstraintSetLoader.ATTR_MAP.append(103, 14);
        ConstraintSetLoader.ATTR_MAP.append(100, 11);
        ConstraintSetLoader.ATTR_MAP.append(104, 15);
        ConstraintSetLoader.ATTR_MAP.append(101, 12);
        ConstraintSetLoader.ATTR_MAP.append(93, 40);
        ConstraintSetLoader.ATTR_MAP.append(78, 39);
        ConstraintSetLoader.ATTR_MAP.append(77, 41);
        ConstraintSetLoader.ATTR_MAP.append(92, 42);
        ConstraintSetLoader.ATTR_MAP.append(76, 20);
        ConstraintSetLoader.ATTR_MAP.append(91, 37);
        ConstraintSetLoader.ATTR_MAP.append(66, 5);
        // These five indices all map to 60, which load only logs as an unused attribute without
        // storing anything.
        ConstraintSetLoader.ATTR_MAP.append(79, 60);
        ConstraintSetLoader.ATTR_MAP.append(88, 60);
        ConstraintSetLoader.ATTR_MAP.append(82, 60);
        ConstraintSetLoader.ATTR_MAP.append(60, 60);
        ConstraintSetLoader.ATTR_MAP.append(58, 60);
        ConstraintSetLoader.ATTR_MAP.append(5, 24);
        ConstraintSetLoader.ATTR_MAP.append(7, 28);
        ConstraintSetLoader.ATTR_MAP.append(25, 31);
        ConstraintSetLoader.ATTR_MAP.append(26, 8);
        ConstraintSetLoader.ATTR_MAP.append(6, 34);
        ConstraintSetLoader.ATTR_MAP.append(8, 2);
        ConstraintSetLoader.ATTR_MAP.append(3, 23);
        ConstraintSetLoader.ATTR_MAP.append(4, 21);
        ConstraintSetLoader.ATTR_MAP.append(2, 22);
        ConstraintSetLoader.ATTR_MAP.append(15, 43);
        ConstraintSetLoader.ATTR_MAP.append(28, 44);
        ConstraintSetLoader.ATTR_MAP.append(23, 45);
        ConstraintSetLoader.ATTR_MAP.append(24, 46);
        ConstraintSetLoader.ATTR_MAP.append(20, 47);
        ConstraintSetLoader.ATTR_MAP.append(21, 48);
        ConstraintSetLoader.ATTR_MAP.append(16, 49);
        ConstraintSetLoader.ATTR_MAP.append(17, 50);
        ConstraintSetLoader.ATTR_MAP.append(18, 51);
        ConstraintSetLoader.ATTR_MAP.append(19, 52);
        ConstraintSetLoader.ATTR_MAP.append(27, 53);
        ConstraintSetLoader.ATTR_MAP.append(94, 54);
        ConstraintSetLoader.ATTR_MAP.append(72, 55);
        ConstraintSetLoader.ATTR_MAP.append(95, 56);
        ConstraintSetLoader.ATTR_MAP.append(73, 57);
        ConstraintSetLoader.ATTR_MAP.append(96, 58);
        ConstraintSetLoader.ATTR_MAP.append(74, 59);
        ConstraintSetLoader.ATTR_MAP.append(1, 38);
    }

    /**
     * Reads a constraint target that may be either a view id reference or a plain integer.
     * getResourceId returns n2 when the attribute is not a reference, and only a result of -1
     * makes it read again with getInt. For example, with the field still at -1 and a literal 0 in
     * the XML, getResourceId yields -1 and getInt yields 0. If the field held any other value,
     * that value would come back unchanged.
     */
    private static int readResourceOrInt(final TypedArray typedArray, final int n, final int n2) {
        final int resourceId = typedArray.getResourceId(n, n2);
        if (resourceId == -1) {
            return typedArray.getInt(n, -1);
        }
        return resourceId;
    }

    public ConstraintSetLoader() {
        this.constraints = new HashMap<Integer, ConstraintData>();
    }

    /**
     * Parses XML resource n, adding entries to constraints or replacing them. Parser and I/O
     * errors go to ErrorReporter instead of being thrown, so entries stored before a failure stay
     * in the map and the rest of the file is skipped.
     */
    public final void load(final Context context, final int n) {
        final Resources resources = context.getResources();
        // The parser is released in the finally block whether parsing completes or fails.
        final XmlResourceParser xml = resources.getXml(n);
        try {
            // Event 1 is XmlPullParser.END_DOCUMENT, which ends the walk. Each pass moves forward
            // with next().
            for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        final String name = xml.getName();
                        final AttributeSet attributeSet = Xml.asAttributeSet(xml);
                        final ConstraintData constraintData = new ConstraintData();
                        // Resolves only the attributes in the CONSTRAINT_SET styleable.
                        // getIndexCount then counts only those with a value on this tag, so absent
                        // attributes leave the ConstraintData defaults in place.
                        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ConstraintAttrs.CONSTRAINT_SET);
                        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                            final int index = obtainStyledAttributes.getIndex(i);
                            // Dispatches on the case code looked up in ATTR_MAP. The raw index is
                            // used only for the reads and the log messages.
                            switch (ConstraintSetLoader.ATTR_MAP.get(index)) {
                                // The dimension ratio is kept as the raw string and is not parsed
                                // here.
                                case 5: {
                                    constraintData.dimensionRatio = obtainStyledAttributes.getString(index);
                                    break;
                                }
                                // Logs the index in hex together with its code, then drops the
                                // value.
                                case 60: {
                                    Log.w("ConstraintSet", "unused attribute 0x" + Integer.toHexString(index) + "   " + ConstraintSetLoader.ATTR_MAP.get(index));
                                    break;
                                }
                                // Cases 1, 3, 4, 9, 10, 25, 26, 29, 30, 32, 33, 35 and 36 are
                                // anchor targets. Each is read through readResourceOrInt with the
                                // field's current value as the default.
                                case 1: {
                                    constraintData.baselineToBaseline = readResourceOrInt(obtainStyledAttributes, index, constraintData.baselineToBaseline);
                                    break;
                                }
                                // Margins here, and the gone margins in cases 11 to 16, use
                                // getDimensionPixelSize, which rounds and keeps any non-zero
                                // dimension at least one pixel. The field's current value is the
                                // fallback.
                                case 2: {
                                    constraintData.bottomMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.bottomMargin);
                                    break;
                                }
                                case 3: {
                                    constraintData.bottomToBottom = readResourceOrInt(obtainStyledAttributes, index, constraintData.bottomToBottom);
                                    break;
                                }
                                case 4: {
                                    constraintData.bottomToTop = readResourceOrInt(obtainStyledAttributes, index, constraintData.bottomToTop);
                                    break;
                                }
                                // Editor positions and guideline offsets use
                                // getDimensionPixelOffset, which truncates to whole pixels instead
                                // of rounding.
                                case 6: {
                                    constraintData.editorAbsoluteX = obtainStyledAttributes.getDimensionPixelOffset(index, constraintData.editorAbsoluteX);
                                    break;
                                }
                                case 7: {
                                    constraintData.editorAbsoluteY = obtainStyledAttributes.getDimensionPixelOffset(index, constraintData.editorAbsoluteY);
                                    break;
                                }
                                case 8: {
                                    constraintData.endMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.endMargin);
                                    break;
                                }
                                case 9: {
                                    constraintData.endToEnd = readResourceOrInt(obtainStyledAttributes, index, constraintData.endToEnd);
                                    break;
                                }
                                case 10: {
                                    constraintData.endToStart = readResourceOrInt(obtainStyledAttributes, index, constraintData.endToStart);
                                    break;
                                }
                                // Gone margins are kept in fields separate from the plain margins
                                // of cases 2, 8, 24, 28, 31 and 34, so an element can set both.
                                case 11: {
                                    constraintData.goneBottomMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.goneBottomMargin);
                                    break;
                                }
                                case 12: {
                                    constraintData.goneEndMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.goneEndMargin);
                                    break;
                                }
                                case 13: {
                                    constraintData.goneLeftMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.goneLeftMargin);
                                    break;
                                }
                                case 14: {
                                    constraintData.goneRightMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.goneRightMargin);
                                    break;
                                }
                                case 15: {
                                    constraintData.goneStartMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.goneStartMargin);
                                    break;
                                }
                                case 16: {
                                    constraintData.goneTopMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.goneTopMargin);
                                    break;
                                }
                                case 17: {
                                    constraintData.guideBegin = obtainStyledAttributes.getDimensionPixelOffset(index, constraintData.guideBegin);
                                    break;
                                }
                                case 18: {
                                    constraintData.guideEnd = obtainStyledAttributes.getDimensionPixelOffset(index, constraintData.guideEnd);
                                    break;
                                }
                                // guidePercent is read as a raw float with no range check, so
                                // values outside 0 to 1 are stored as given.
                                case 19: {
                                    constraintData.guidePercent = obtainStyledAttributes.getFloat(index, constraintData.guidePercent);
                                    break;
                                }
                                case 20: {
                                    constraintData.horizontalBias = obtainStyledAttributes.getFloat(index, constraintData.horizontalBias);
                                    break;
                                }
                                // getLayoutDimension accepts either a dimension or the
                                // match_parent and wrap_content constants, which come back as
                                // negative values.
                                case 21: {
                                    constraintData.height = obtainStyledAttributes.getLayoutDimension(index, constraintData.height);
                                    break;
                                }
                                // An index outside 0 to 2 makes the VISIBILITY_MODES lookup throw
                                // ArrayIndexOutOfBoundsException. No catch clause here handles it,
                                // so load stops with the parser closed.
                                case 22: {
                                    constraintData.visibility = obtainStyledAttributes.getInt(index, constraintData.visibility);
                                    // Replaces the index with its View constant: 0 stays 0, 1
                                    // becomes 4 and 2 becomes 8.
                                    constraintData.visibility = ConstraintSetLoader.VISIBILITY_MODES[constraintData.visibility];
                                    break;
                                }
                                case 23: {
                                    constraintData.width = obtainStyledAttributes.getLayoutDimension(index, constraintData.width);
                                    break;
                                }
                                case 24: {
                                    constraintData.leftMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.leftMargin);
                                    break;
                                }
                                case 25: {
                                    constraintData.leftToLeft = readResourceOrInt(obtainStyledAttributes, index, constraintData.leftToLeft);
                                    break;
                                }
                                case 26: {
                                    constraintData.leftToRight = readResourceOrInt(obtainStyledAttributes, index, constraintData.leftToRight);
                                    break;
                                }
                                // orientation is stored as the raw int without translation, unlike
                                // visibility.
                                case 27: {
                                    constraintData.orientation = obtainStyledAttributes.getInt(index, constraintData.orientation);
                                    break;
                                }
                                case 28: {
                                    constraintData.rightMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.rightMargin);
                                    break;
                                }
                                case 29: {
                                    constraintData.rightToLeft = readResourceOrInt(obtainStyledAttributes, index, constraintData.rightToLeft);
                                    break;
                                }
                                case 30: {
                                    constraintData.rightToRight = readResourceOrInt(obtainStyledAttributes, index, constraintData.rightToRight);
                                    break;
                                }
                                case 31: {
                                    constraintData.startMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.startMargin);
                                    break;
                                }
                                case 32: {
                                    constraintData.startToEnd = readResourceOrInt(obtainStyledAttributes, index, constraintData.startToEnd);
                                    break;
                                }
                                case 33: {
                                    constraintData.startToStart = readResourceOrInt(obtainStyledAttributes, index, constraintData.startToStart);
                                    break;
                                }
                                case 34: {
                                    constraintData.topMargin = obtainStyledAttributes.getDimensionPixelSize(index, constraintData.topMargin);
                                    break;
                                }
                                case 35: {
                                    constraintData.topToBottom = readResourceOrInt(obtainStyledAttributes, index, constraintData.topToBottom);
                                    break;
                                }
                                case 36: {
                                    constraintData.topToTop = readResourceOrInt(obtainStyledAttributes, index, constraintData.topToTop);
                                    break;
                                }
                                case 37: {
                                    constraintData.verticalBias = obtainStyledAttributes.getFloat(index, constraintData.verticalBias);
                                    break;
                                }
                                // viewId uses plain getResourceId rather than readResourceOrInt,
                                // so a literal integer leaves the current value in place and the
                                // element is keyed by that value.
                                case 38: {
                                    constraintData.viewId = obtainStyledAttributes.getResourceId(index, constraintData.viewId);
                                    break;
                                }
                                // Chain weights and chain styles are copied as raw floats and
                                // ints.
                                case 39: {
                                    constraintData.horizontalWeight = obtainStyledAttributes.getFloat(index, constraintData.horizontalWeight);
                                    break;
                                }
                                case 40: {
                                    constraintData.verticalWeight = obtainStyledAttributes.getFloat(index, constraintData.verticalWeight);
                                    break;
                                }
                                case 41: {
                                    constraintData.horizontalChainStyle = obtainStyledAttributes.getInt(index, constraintData.horizontalChainStyle);
                                    break;
                                }
                                case 42: {
                                    constraintData.verticalChainStyle = obtainStyledAttributes.getInt(index, constraintData.verticalChainStyle);
                                    break;
                                }
                                // Cases 43 to 53 fill alpha, elevation and the transform fields.
                                // Only elevation also sets a flag.
                                case 43: {
                                    constraintData.alpha = obtainStyledAttributes.getFloat(index, constraintData.alpha);
                                    break;
                                }
                                case 44: {
                                    // applyElevation is set only here. It marks that the element
                                    // gave an elevation at all, even one equal to the default.
                                    constraintData.applyElevation = true;
                                    constraintData.elevation = obtainStyledAttributes.getDimension(index, constraintData.elevation);
                                    break;
                                }
                                case 45: {
                                    constraintData.rotationX = obtainStyledAttributes.getFloat(index, constraintData.rotationX);
                                    break;
                                }
                                case 46: {
                                    constraintData.rotationY = obtainStyledAttributes.getFloat(index, constraintData.rotationY);
                                    break;
                                }
                                case 47: {
                                    constraintData.scaleX = obtainStyledAttributes.getFloat(index, constraintData.scaleX);
                                    break;
                                }
                                case 48: {
                                    constraintData.scaleY = obtainStyledAttributes.getFloat(index, constraintData.scaleY);
                                    break;
                                }
                                // Pivots and translations use getDimension, which keeps fractional
                                // pixels as a float.
                                case 49: {
                                    constraintData.transformPivotX = obtainStyledAttributes.getDimension(index, constraintData.transformPivotX);
                                    break;
                                }
                                case 50: {
                                    constraintData.transformPivotY = obtainStyledAttributes.getDimension(index, constraintData.transformPivotY);
                                    break;
                                }
                                case 51: {
                                    constraintData.translationX = obtainStyledAttributes.getDimension(index, constraintData.translationX);
                                    break;
                                }
                                case 52: {
                                    constraintData.translationY = obtainStyledAttributes.getDimension(index, constraintData.translationY);
                                    break;
                                }
                                case 53: {
                                    constraintData.translationZ = obtainStyledAttributes.getDimension(index, constraintData.translationZ);
                                    break;
                                }
                                // Reached by any index missing from ATTR_MAP, which looks up as 0,
                                // and by any mapped code without a case. Both log the attribute
                                // and skip its value.
                                default: {
                                    Log.w("ConstraintSet", "Unknown attribute 0x" + Integer.toHexString(index) + "   " + ConstraintSetLoader.ATTR_MAP.get(index));
                                    break;
                                }
                            }
                        }
                        // Recycled after the attribute loop and before the map write. The
                        // TypedArray must not be read after this.
                        obtainStyledAttributes.recycle();
                        // The name match ignores case, so guideline and GUIDELINE are flagged too.
                        if (name.equalsIgnoreCase("Guideline")) {
                            constraintData.isGuideline = true;
                        }
                        // Every start tag is stored, including the root element. A repeated viewId
                        // overwrites the earlier entry.
                        this.constraints.put(constraintData.viewId, constraintData);
                    }
                    // START_TAG falls through to here, which only leaves the switch.
                    default: {
                        break;
                    }
                    case XmlPullParser.START_DOCUMENT: {
                        xml.getName();
                        break;
                    }
                }
            }
        } catch (XmlPullParserException ex) {
            // Failures are reported and not rethrown, so callers cannot tell a partial load from a
            // complete one.
            ErrorReporter.report(ex);
        } catch (IOException ex2) {
            ErrorReporter.report(ex2);
        } finally {
            xml.close();
        }
    }
}
