package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/** Stand-in for Minecraft's mutable text (class_5250): content, style and siblings. */
public class class_5250 implements class_2561 {
    private final String content;
    private class_2583 style = class_2583.EMPTY;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.withFormatting(formatting);
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    /** Stand-in: the text as drawn, its formatting shown as section-sign codes. */
    @Override
    public String toString() {
        // Minecraft's own toString prints a debug form, not section-sign codes; here siblings add
        // only their own codes, not this text's style.
        StringBuilder text = new StringBuilder(style.codes()).append(content);
        siblings.forEach(text::append);
        return text.toString();
    }
}
