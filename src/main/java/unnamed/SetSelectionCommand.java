package unnamed;

/**
 * A command which attempts to set the selection region of the text.
 *
 * The region is expressed as indices of characters in UTF-16. If the value is out of
 * the range of the text, it will be coerced into the range.
 *
 * @param start  the character index where the selection should start.
 * @param end the character index where the selection should end.
 */
public final class SetSelectionCommand implements EditOperation {
    public final int start;

    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void apply(EditBuffer buffer) {
        // Both ends are clamped and then passed smaller first. For example, start 9 and end 2 on
        // text of length 5 clamp to 5 and 2, giving setSelection(2, 5).
        int max = Support.coerceIn(this.start, 0, buffer.text.length());
        int min = Support.coerceIn(this.end, 0, buffer.text.length());
        if (max < min) {
            buffer.setSelection(max, min);
        } else {
            buffer.setSelection(min, max);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) other;
        if (this.start != setSelectionCommand.start) {
            return false;
        }
        return this.end == setSelectionCommand.end;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal commands hash alike.
        return (this.start * 31) + this.end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
