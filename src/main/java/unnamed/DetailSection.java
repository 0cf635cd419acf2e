/*
 * Collects the display rows of one inspection section, each a PropertyAttribute with a name, a
 * value, a title flag and a color flag. Header, plain and color rows differ only in those flags
 * and in how the value is built, and rows keep the order they were added in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DetailSection {
    public final List<PropertyAttribute<String>> rows = new ArrayList();

    public DetailSection() {
        this(null);
    }

    /**
     * The byte array is ignored, so both constructors leave rows empty.
     */
    public DetailSection(byte[] bytes) {
    }

    final void addRow(String str, String str2) {
        PropertyAttributeBuilder<String> builder = PropertyAttribute.builder();
        builder.setName(str);
        builder.setValue(str2);
        builder.setTitle(false);
        builder.setColor(false);
        this.rows.add(builder.build());
    }

    final void addColorRow(String str, Vertex vertex) {
        String value;
        List<PropertyAttribute<String>> list = this.rows;
        PropertyAttributeBuilder builder = PropertyAttribute.builder();
        builder.setName(str);
        Vector vector = vertex.origin;
        // Packs alpha into the top byte, then y, z and x down to the low byte, each scaled by 255
        // with +0.5 before truncation; a missing alpha vector counts as 1.0. For example, alpha 1,
        // y 1, z 0.5 and x 0 give 0xffff8000.
        int i = (((int) (((vector != null ? vector.value : 1.0f) * 255.0f) + 0.5f)) << 24) | (((int) ((vertex.y * 255.0f) + 0.5f)) << 16) | (((int) ((vertex.z * 255.0f) + 0.5f)) << 8);
        int i3 = ((int) ((vertex.x * 255.0f) + 0.5f)) | i;
        // An opaque color has ff on top, so eight hex digits; dropping the first two turns the
        // example into #ff8000. Other alphas keep every digit toHexString emits.
        String hexString = String.valueOf((vector == null || vector.value == 1.0f) ? Integer.toHexString(i3).substring(2) : Integer.toHexString(i3));
        if (hexString.length() != 0) {
            value = "#".concat(hexString);
        } else {
            value = new String("#");
        }
        builder.setValue(value);
        builder.setTitle(false);
        builder.setColor(true);
        list.add(builder.build());
    }

    /**
     * The title serves as both name and value, with the title flag set.
     */
    final void addHeaderRow(String str) {
        PropertyAttributeBuilder<String> builder = PropertyAttribute.builder();
        builder.setName(str);
        builder.setValue(str);
        builder.setTitle(true);
        builder.setColor(false);
        this.rows.add(builder.build());
    }
}
