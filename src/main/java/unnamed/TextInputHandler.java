/*
 * Declares text editing access: an editable object, and a replace of the start-to-end range with
 * new text and span data that returns a boolean.
 */
package unnamed;

public interface TextInputHandler {
    Object getEditable();

    boolean replaceText(CharSequence charSequence, int start, int end, SpanInfo spanInfo);
}
