/*
 * Builds the inspection details for a group as an ordered list of DetailSection objects, and runs
 * as a Callable so it can be handed to an executor. The first section holds the origin's X, Y,
 * width and height. Then each element of the group, in order, is switched on its type to build one
 * section of labelled rows. Labels come from string resources, and numbers are rendered either
 * through the context's format method, Float.toString or, for text opacity, Formatter2. Cases that
 * leave their section null add nothing, and the list built at the end is the result.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only its two inputs; all work happens in call, which starts a new builder each time and so
 * rebuilds every section from the group as it is at that moment.
 */
public final class ComponentDetailsTask implements Callable {
    /**
     * Supplies the string resources, the config passed to Formatter2 for text opacity, and the
     * format method used for coordinates, sizes, radii and value data.
     */
    private final UnitFormatter context;
    /**
     * Group whose origin and elements are rendered; call reads its fields directly each time it
     * runs.
     */
    private final Group request;

    /**
     * Stores both arguments without checks, so a null group only fails once call dereferences it.
     */
    public ComponentDetailsTask(UnitFormatter componentContext, Group group) {
        this.context = componentContext;
        this.request = group;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The value case's lambda captures this local context to format each data item.
        UnitFormatter componentContext = this.context;
        Group group = this.request;
        // Sections go into a builder, and the list is built once at the end after every element
        // has been handled.
        ImmutableListBuilder listBuilder = ImmutableList2.builder();
        // A missing origin falls back to Transform.DEFAULT_INSTANCE, and a missing position to
        // Point.DEFAULT_INSTANCE, so the origin section is still produced with default values
        // instead of failing on null.
        Transform transform = group.origin != null ? group.origin : Transform.DEFAULT_INSTANCE;
        // The origin section has no header row, only its four measurement rows.
        DetailSection originSection = new DetailSection(null);
        Point position = transform.position != null ? transform.position : Point.DEFAULT_INSTANCE;
        // X and Y use literal labels, while width and height take theirs from resources; all four
        // values go through the context's format rather than Float.toString.
        originSection.addRow("X", componentContext.format(position.x));
        originSection.addRow("Y", componentContext.format(position.y));
        originSection.addRow(componentContext.resources.getString(R.string.inspect_width), componentContext.format(transform.width));
        originSection.addRow(componentContext.resources.getString(R.string.inspect_height), componentContext.format(transform.height));
        // Added before any element section, so index 0 of the result is always the origin section.
        listBuilder.add(originSection);
        // Each element yields at most one section, in element order.
        for (Element element : group.elements) {
            DetailSection detailSection;
            int type = element.type;
            // Types outside 0..14 are not recognized.
            if (type < 0 || type > 14) {
                // An out-of-range type ends the whole call with an exception, so no partial list
                // is returned.
                throw new NullPointerException();
            }
            // Type 0 passes the range check but falls to the default branch and produces no
            // section.
            switch (type) {
                case 1: {
                    // Inside this case the type test is always true, so content is always cast,
                    // and content of another class throws ClassCastException; every case below
                    // reads its content the same way.
                    ToggleSettings toggleSettings = element.type == 1 ? (ToggleSettings) element.content : ToggleSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_toggle);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_toggle));
                    // Booleans are written by Boolean.toString as true or false, not as localized
                    // text.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_toggle_enabled), Boolean.toString(toggleSettings.enabled));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_toggle_visible), Boolean.toString(toggleSettings.visible));
                    break;
                }
                case 2: {
                    SliderSettings flags = element.type == 2 ? (SliderSettings) element.content : SliderSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_flags);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_flags));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_flags_visible), Boolean.toString(flags.visible));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_flags_locked), Boolean.toString(flags.locked));
                    // The ratio uses Float.toString rather than the context's format, so 0.5 shows
                    // as 0.5.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_flags_ratio), Float.toString(flags.ratio));
                    break;
                }
                case 3: {
                    Movement movement = element.type == 3 ? (Movement) element.content : Movement.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_fill);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_fill));
                    String fillType;
                    // Maps the numeric kind to a constant name before HashUtil.convertCase; any
                    // number outside 0..5, such as -1 or 6, becomes UNRECOGNIZED instead of
                    // failing, and the other switches in this method follow the same rule.
                    switch (movement.kind) {
                        case 0:
                            fillType = "FILL_TYPE_UNSPECIFIED";
                            break;
                        case 1:
                            fillType = "FLAT_COLOR";
                            break;
                        case 2:
                            fillType = "GRADIENT";
                            break;
                        case 3:
                            fillType = "IMAGE";
                            break;
                        case 4:
                            fillType = "PATTERN";
                            break;
                        case 5:
                            fillType = "NOISE";
                            break;
                        default:
                            fillType = "UNRECOGNIZED";
                            break;
                    }
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_fill_type), HashUtil.convertCase(fillType));
                    // The color row appears only when a position is set, so the fallback inside
                    // the call is never reached here.
                    if (movement.position != null) {
                        detailSection.addColorRow(componentContext.resources.getString(R.string.inspect_color), movement.position != null ? movement.position : Vertex.DEFAULT_INSTANCE);
                    }
                    // The gradient row is written only when a tally is present, and its count
                    // picks the name; for example, 3 gives RADIAL.
                    if (movement.tally != null) {
                        Tally tally = movement.tally != null ? movement.tally : Tally.DEFAULT_INSTANCE;
                        String gradientType;
                        switch (tally.count) {
                            case 0:
                                gradientType = "GRADIENT_TYPE_UNSPECIFIED";
                                break;
                            case 1:
                                gradientType = "LINEAR";
                                break;
                            case 2:
                                gradientType = "ANGULAR";
                                break;
                            case 3:
                                gradientType = "RADIAL";
                                break;
                            default:
                                gradientType = "UNRECOGNIZED";
                                break;
                        }
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_fill_gradient_type), HashUtil.convertCase(gradientType));
                    }
                    if (movement.progress != null) {
                        // Blend mode and opacity rows appear only when progress is set; a kind of
                        // 0 from fromNumber is replaced by 1 before nameOf, so the row is never
                        // named after 0.
                        int kind = ProtoEnums.fromNumber((movement.progress != null ? movement.progress : SizeSettings.DEFAULT_INSTANCE).count);
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_fill_blend_mode), HashUtil.convertCase(ProtoEnums.nameOf(kind != 0 ? kind : 1)));
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_fill_opacity), Float.toString((movement.progress != null ? movement.progress : SizeSettings.DEFAULT_INSTANCE).ratio));
                    }
                    break;
                }
                case 4: {
                    BorderSettings placement = element.type == 4 ? (BorderSettings) element.content : BorderSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_border);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_border));
                    // Thickness is always shown, even at zero, while the color row below depends
                    // on a set position.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_border_thickness), Float.toString(placement.scale));
                    if (placement.position != null) {
                        detailSection.addColorRow(componentContext.resources.getString(R.string.inspect_color), placement.position != null ? placement.position : Vertex.DEFAULT_INSTANCE);
                    }
                    String borderPosition;
                    // Mode 0 still writes a row with the unspecified name, unlike the text and
                    // icon enums further down, which omit unspecified values.
                    switch (placement.mode) {
                        case 0:
                            borderPosition = "BORDER_POSITION_TYPE_UNSPECIFIED";
                            break;
                        case 1:
                            borderPosition = "CENTER";
                            break;
                        case 2:
                            borderPosition = "INSIDE";
                            break;
                        case 3:
                            borderPosition = "OUTSIDE";
                            break;
                        default:
                            borderPosition = "UNRECOGNIZED";
                            break;
                    }
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_border_position), HashUtil.convertCase(borderPosition));
                    break;
                }
                case 5: {
                    SizeSettings progressInfo = element.type == 5 ? (SizeSettings) element.content : SizeSettings.DEFAULT_INSTANCE;
                    // The whole section is dropped when fromNumber gives 2, or gives 3 with a
                    // ratio of exactly 1.0f; for example, kind 3 with ratio 0.5 still produces a
                    // section, while kind 3 with ratio 1.0 produces none.
                    if (ProtoEnums.fromNumber(progressInfo.count) == 2 || (ProtoEnums.fromNumber(progressInfo.count) == 3 && progressInfo.ratio == 1.0f)) {
                        detailSection = null;
                    } else {
                        componentContext.resources.getString(R.string.inspect_section_progress);
                        detailSection = new DetailSection(null);
                        detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_progress));
                        int kind = ProtoEnums.fromNumber(progressInfo.count);
                        // As in the fill case, a kind of 0 is shown under the name for 1.
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_progress_kind), HashUtil.convertCase(ProtoEnums.nameOf(kind != 0 ? kind : 1)));
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_progress_ratio), Float.toString(progressInfo.ratio));
                    }
                    break;
                }
                case 6: {
                    // Blur type comes from the flags field, and the rows follow in the order type,
                    // top, then the optional right, bottom and left.
                    BlurSettings bounds2 = element.type == 6 ? (BlurSettings) element.content : BlurSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_blur);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_blur));
                    String blurType;
                    switch (bounds2.flags) {
                        case 0:
                            blurType = "BLUR_TYPE_UNSPECIFIED";
                            break;
                        case 1:
                            blurType = "GAUSSIAN";
                            break;
                        case 2:
                            blurType = "MOTION";
                            break;
                        case 3:
                            blurType = "ZOOM";
                            break;
                        case 4:
                            blurType = "BACKGROUND";
                            break;
                        default:
                            blurType = "UNRECOGNIZED";
                            break;
                    }
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_type), HashUtil.convertCase(blurType));
                    // Top is always listed, but right, bottom and left only when nonzero, so a
                    // blur with only top set yields just the type and top rows.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_blur_top), Float.toString(bounds2.top));
                    if (bounds2.right != 0.0f) {
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_blur_right), Float.toString(bounds2.right));
                    }
                    if (bounds2.bottom != 0.0f) {
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_blur_bottom), Float.toString(bounds2.bottom));
                    }
                    if (bounds2.left != 0.0f) {
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_blur_left), Float.toString(bounds2.left));
                    }
                    break;
                }
                case 7: {
                    StrokeSettings rect2 = element.type == 7 ? (StrokeSettings) element.content : StrokeSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_shadow);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_shadow));
                    String positionType;
                    // Kinds above 2 or below 0 print UNRECOGNIZED rather than failing.
                    switch (rect2.kind) {
                        case 0:
                            positionType = "POSITION_TYPE_UNSPECIFIED";
                            break;
                        case 1:
                            positionType = "OUTER";
                            break;
                        case 2:
                            positionType = "INNER";
                            break;
                        default:
                            positionType = "UNRECOGNIZED";
                            break;
                    }
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_type), HashUtil.convertCase(positionType));
                    if (rect2.origin != null) {
                        detailSection.addColorRow(componentContext.resources.getString(R.string.inspect_color), rect2.origin != null ? rect2.origin : Vertex.DEFAULT_INSTANCE);
                    }
                    // Width, height, x and y are always printed with Float.toString after the
                    // optional color row, including when they are zero.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_shadow_width), Float.toString(rect2.width));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_shadow_height), Float.toString(rect2.height));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_shadow_x), Float.toString(rect2.x));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_shadow_y), Float.toString(rect2.y));
                    break;
                }
                case 8: {
                    Color2 color2 = element.type == 8 ? (Color2) element.content : Color2.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_color);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_color));
                    // Color2's fields carry rectangle names; they are its red, green, alpha and blue
                    // channels in declaration order.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_color_red), Float.toString(color2.right));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_color_green), Float.toString(color2.bottom));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_color_alpha), Float.toString(color2.top));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_color_blue), Float.toString(color2.left));
                    break;
                }
                case 9: {
                    TextSettings style = element.type == 9 ? (TextSettings) element.content : TextSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_text_style);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_text_style));
                    // Font family and the combined color string both pass through HashUtil.decode
                    // before display.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_font_family), HashUtil.decode(style.fontFamily));
                    // Fill and stroke colors are joined with one space before decoding, so values
                    // rendering as a and b give "a b"; the builder is sized to both lengths plus
                    // one.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_colors), HashUtil.decode(new StringBuilder(String.valueOf(style.fillColor).length() + 1 + String.valueOf(style.strokeColor).length()).append(style.fillColor).append(" ").append(style.strokeColor).toString()));
                    // StyleEnums maps the raw field to a value in which 2 is the unspecified case,
                    // so an unspecified transformation writes no row; the same test guards
                    // decoration, both alignments, and the icon category and style.
                    if (StyleEnums.transformationType(style.blue) != 2) {
                        String transformationType;
                        switch (StyleEnums.transformationType(style.blue)) {
                            case 2:
                                transformationType = "TRANSFORMATION_TYPE_UNSPECIFIED";
                                break;
                            case 3:
                                transformationType = "UPPERCASE";
                                break;
                            case 4:
                                transformationType = "LOWERCASE";
                                break;
                            case 5:
                                transformationType = "CAPITALIZE";
                                break;
                            default:
                                transformationType = "UNRECOGNIZED";
                                break;
                        }
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_transform), HashUtil.convertCase(transformationType));
                    }
                    if (StyleEnums.decorationType(style.alpha) != 2) {
                        String decorationType;
                        switch (StyleEnums.decorationType(style.alpha)) {
                            case 2:
                                decorationType = "DECORATION_TYPE_UNSPECIFIED";
                                break;
                            case 3:
                                decorationType = "UNDER_LINE";
                                break;
                            case 4:
                                decorationType = "OVER_LINE";
                                break;
                            case 5:
                                decorationType = "LINE_THROUGH";
                                break;
                            default:
                                decorationType = "UNRECOGNIZED";
                                break;
                        }
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_decoration), HashUtil.convertCase(decorationType));
                    }
                    // Opacity alone is formatted with Formatter2, using the context's config and
                    // false as the last argument.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_opacity), Formatter2.format(style.opacity, componentContext.config, false));
                    if (style.offset != null) {
                        detailSection.addColorRow(componentContext.resources.getString(R.string.inspect_color), style.offset != null ? style.offset : Vertex.DEFAULT_INSTANCE);
                    }
                    // A zero radius shows the localized none string instead of a formatted 0,
                    // while the blur and spread rows below are left out entirely at zero.
                    if (style.radius == 0.0f) {
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_radius), componentContext.resources.getString(R.string.inspect_value_none));
                    } else {
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_radius), componentContext.format(style.radius));
                    }
                    if (style.blur != 0.0f) {
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_blur), componentContext.format(style.blur));
                    }
                    if (style.spread != 0.0f) {
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_spread), componentContext.format(style.spread));
                    }
                    if (StyleEnums.verticalAlignment(style.green) != 2) {
                        String verticalAlignment;
                        switch (StyleEnums.verticalAlignment(style.green)) {
                            case 2:
                                verticalAlignment = "VERTICAL_ALIGNMENT_UNSPECIFIED";
                                break;
                            case 3:
                                verticalAlignment = "TOP";
                                break;
                            case 4:
                                verticalAlignment = "MIDDLE";
                                break;
                            case 5:
                                verticalAlignment = "BOTTOM";
                                break;
                            default:
                                verticalAlignment = "UNRECOGNIZED";
                                break;
                        }
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_vertical_alignment), HashUtil.convertCase(verticalAlignment));
                    }
                    if (StyleEnums.horizontalAlignment(style.red) != 2) {
                        String horizontalAlignment;
                        // Horizontal alignment has one more named value than vertical, so 6 maps
                        // to JUSTIFY; mapped values 0, 1 and anything above 6 pass the guard and
                        // print UNRECOGNIZED.
                        switch (StyleEnums.horizontalAlignment(style.red)) {
                            case 2:
                                horizontalAlignment = "HORIZONTAL_ALIGNMENT_UNSPECIFIED";
                                break;
                            case 3:
                                horizontalAlignment = "LEFT";
                                break;
                            case 4:
                                horizontalAlignment = "RIGHT";
                                break;
                            case 5:
                                horizontalAlignment = "CENTER";
                                break;
                            case 6:
                                horizontalAlignment = "JUSTIFY";
                                break;
                            default:
                                horizontalAlignment = "UNRECOGNIZED";
                                break;
                        }
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_text_horizontal_alignment), HashUtil.convertCase(horizontalAlignment));
                    }
                    break;
                }
                case 10: {
                    ColorSettings label = element.type == 10 ? (ColorSettings) element.content : ColorSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_label);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_label));
                    // The section title doubles as the row label, so the title string appears both
                    // as the header and as the name of the text row.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_section_label), HashUtil.decode(label.text));
                    break;
                }
                case 11: {
                    ScaleSettings scaleSettings = element.type == 11 ? (ScaleSettings) element.content : ScaleSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_scale);
                    // This section gets no header row; when bounds is unset it stays empty but,
                    // being non-null, is still added to the result.
                    detailSection = new DetailSection(null);
                    if (scaleSettings.bounds != null) {
                        detailSection.addColorRow(componentContext.resources.getString(R.string.inspect_color), scaleSettings.bounds != null ? scaleSettings.bounds : Vertex.DEFAULT_INSTANCE);
                    }
                    break;
                }
                case 12: {
                    LabelSettings font = element.type == 12 ? (LabelSettings) element.content : LabelSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_font);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_font));
                    String fontType;
                    switch (font.size) {
                        case 0:
                            fontType = "TYPE_UNSPECIFIED";
                            break;
                        case 1:
                            fontType = "COMPONENT";
                            break;
                        case 2:
                            fontType = "TEXT";
                            break;
                        default:
                            fontType = "UNRECOGNIZED";
                            break;
                    }
                    // The type row is always written, and family and style follow as decoded
                    // strings.
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_font_type), HashUtil.convertCase(fontType));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_font_family), HashUtil.decode(font.family));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_font_style), HashUtil.decode(font.style));
                    break;
                }
                case 13: {
                    Value value = element.type == 13 ? (Value) element.content : Value.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_value);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_value));
                    // The lambda runs each data item through the context's format, and the
                    // resulting list's toString becomes the single row value.
                    List list = Iterables.transform(value.data, item -> componentContext.format(item));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_value_data), list.toString());
                    break;
                }
                case 14: {
                    ActionSettings bounds3 = element.type == 14 ? (ActionSettings) element.content : ActionSettings.DEFAULT_INSTANCE;
                    componentContext.resources.getString(R.string.inspect_section_icon);
                    detailSection = new DetailSection(null);
                    detailSection.addHeaderRow(componentContext.resources.getString(R.string.inspect_section_icon));
                    detailSection.addRow(componentContext.resources.getString(R.string.inspect_icon_name), HashUtil.decode(bounds3.label));
                    // Unspecified categories write no row; mapped values 3 through 18 name a
                    // category, and anything else except 2 prints UNRECOGNIZED.
                    if (StyleEnums.category(bounds3.x) != 2) {
                        String category;
                        switch (StyleEnums.category(bounds3.x)) {
                            case 2:
                                category = "CATEGORY_UNSPECIFIED";
                                break;
                            case 3:
                                category = "ACTION";
                                break;
                            case 4:
                                category = "ALERT";
                                break;
                            case 5:
                                category = "AV";
                                break;
                            case 6:
                                category = "COMMUNICATION";
                                break;
                            case 7:
                                category = "CONTENT";
                                break;
                            case 8:
                                category = "DEVICE";
                                break;
                            case 9:
                                category = "EDITOR";
                                break;
                            case 10:
                                category = "FILE";
                                break;
                            case 11:
                                category = "HARDWARE";
                                break;
                            case 12:
                                category = "IMAGE";
                                break;
                            case 13:
                                category = "MAPS";
                                break;
                            case 14:
                                category = "NAVIGATION";
                                break;
                            case 15:
                                category = "NOTIFICATION";
                                break;
                            case 16:
                                category = "PLACES";
                                break;
                            case 17:
                                category = "SOCIAL";
                                break;
                            case 18:
                                category = "TOGGLE";
                                break;
                            default:
                                category = "UNRECOGNIZED";
                                break;
                        }
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_icon_category), HashUtil.convertCase(category));
                    }
                    if (bounds3.rotation != null) {
                        // Rotation is shown only when set, as its degrees run through the
                        // context's format.
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_icon_rotation), componentContext.format((bounds3.rotation != null ? bounds3.rotation : ActionIcon.DEFAULT_INSTANCE).degrees));
                    }
                    if (StyleEnums.iconStyle(bounds3.y) != 2) {
                        String iconStyle;
                        switch (StyleEnums.iconStyle(bounds3.y)) {
                            case 2:
                                iconStyle = "STYLE_UNSPECIFIED";
                                break;
                            case 3:
                                iconStyle = "TWO_TONE";
                                break;
                            case 4:
                                iconStyle = "SHARP";
                                break;
                            case 5:
                                iconStyle = "ROUNDED";
                                break;
                            case 6:
                                iconStyle = "OUTLINED";
                                break;
                            case 7:
                                iconStyle = "FILLED";
                                break;
                            default:
                                iconStyle = "UNRECOGNIZED";
                                break;
                        }
                        detailSection.addRow(componentContext.resources.getString(R.string.inspect_icon_style), HashUtil.convertCase(iconStyle));
                    }
                    break;
                }
                default:
                    // Reached only for type 0, since the range check above has already thrown for
                    // everything outside 0..14.
                    detailSection = null;
                    break;
            }
            // A null section comes from type 0 or from a progress element dropped by the test in
            // case 5.
            if (detailSection != null) {
                listBuilder.add(detailSection);
            }
        }
        // The result holds the origin section followed by the element sections in order, returned
        // as a plain Object because this Callable is raw.
        return listBuilder.build();
    }
}
